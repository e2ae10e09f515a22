/*
 * Carries out the device requests of the API 21 delegate. Sound and brightness go through
 * AudioManager, PowerManager and Settings.System, screen size and locale through the default
 * Display and the resources configuration, panel apps through broadcasts, and sources and system
 * settings through HHTSourceManager and HHTSystemManager. The constructor binds at once: it
 * creates both middleware managers and the platform services, then registers a volume and mute
 * receiver and a brightness observer whose events go to whatever callback is current. Use follows
 * a fixed order: construction, any number of requests, then releaseRes, which unregisters the
 * listeners and clears both middleware managers.
 */
package com.renroria.setting.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Display;

import com.renroria.middleware.OnSourceSignalListener;
import com.renroria.middleware.entity.EntitySourceInformation;
import com.renroria.middleware.model.HHTTime;
import com.renroria.middleware.tools.log.Logger;
import com.renroria.sdk.source.HHTSourceManager;
import com.renroria.sdk.system.HHTSystemManager;
import com.renroria.setting.lib.i.HHTDeviceCallBack;
import com.renroria.setting.lib.tools.source.SourceManager;
import com.renroria.setting.lib.utils.SettingConstant;
import com.renroria.setting.lib.utils.SystemSettingsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * API 21 系统设备通用实现: Android services for sound, brightness, display and locale, broadcasts
 * for the panel's apps, and the middleware managers for sources and system settings.
 */
public class HHTDeviceDelegateImplV21 extends HHTDeviceDelegate {

    /**
     * Float bar actions go out as implicit broadcasts through getIntent, so each one also carries
     * FLAG_INCLUDE_STOPPED_PACKAGES.
     */
    private static final String ACTION_FLOATBAR_START = "com.renroria.floatbar.action.start";
    private static final String ACTION_FLOATBAR_STOP = "com.renroria.floatbar.action.stop";
    private static final String ACTION_FLOATBAR_SHOW = "com.renroria.floatbar.action.show";
    private static final String ACTION_FLOATBAR_HIDE = "com.renroria.floatbar.action.hide";
    private static final String ACTION_BLUE_LIGHT_FILTER_OPEN = "com.renroria.action.BLUE_LIGHT_FILTER_OPEN";
    private static final String ACTION_BLUE_LIGHT_FILTER_CLOSE = "com.renroria.action.BLUE_LIGHT_FILTER_CLOSE";
    private static final String ACTION_BLUE_LIGHT_FILTER_LEVEL = "com.renroria.action.BLUE_LIGHT_FILTER_LEVEL";
    /**
     * Extra key under which updatedBlueLightFilterLevel sends the level as an int.
     */
    private static final String EXTRA_BLUE_LIGHT_FILTER_LEVEL = "level";
    private static final String ACTION_CHILD_LOCK_OPEN = "com.renroria.action.CHILD_LOCK_OPEN";
    private static final String ACTION_CHILD_LOCK_CLOSE = "com.renroria.action.CHILD_LOCK_CLOSE";
    private static final String ACTION_KILL_WHITEBOARD = "com.renroria.action.KILL_WHITEBOARD";

    /**
     * Context given to the constructor, and the one bind registers on. releaseRes unbinds through
     * it, so both use the same context.
     */
    protected Context mContext;
    /**
     * Replaced by a new instance each time initHHTMiddlerwareService runs, and set to null by
     * releaseRes. Every source call below goes straight to this field.
     */
    protected HHTSourceManager mHHTSourceManager;
    protected HHTSystemManager mHHTSystemManager;
    /**
     * The receiver and observer read this field at each event rather than capturing it. That is
     * why setHHTDeviceCallBack redirects events without registering again.
     */
    private HHTDeviceCallBack mCallBack;
    private AudioManager mAudioManager;
    private PowerManager mPowerManager;
    private Display mDisplay;
    /**
     * Set only while bind has registered listeners. unbindHHTMiddleware treats a non-null value as
     * the sign that both the receiver and the observer are registered.
     */
    private BroadcastReceiver mVolumeReceiver;
    private ContentObserver mBrightnessObserver;

    /**
     * Binds with regist true, so each new instance registers its own receiver and observer on the
     * context. These stay registered until unbind or releaseRes.
     */
    HHTDeviceDelegateImplV21(Context context, HHTDeviceCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
        bindHHTMiddleware(context, true);
    }

    /**
     * With regist, volume, mute and brightness changes are reported to the callback until
     * unbindHHTMiddleware.
     */
    @Override
    void bindHHTMiddleware(Context context, boolean regist) {
        // Services are recreated even when regist is false, so a bind without registration only
        // refreshes the managers.
        initHHTMiddlerwareService(context);
        if (!regist) {
            return;
        }
        // The values come from AudioManager at event time, not from the intent's extras. The mute
        // action reports getMuteStatus; any other action in the filter, which is only the volume
        // action, reports the music stream volume.
        mVolumeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SettingConstant.ACTION_STREAM_MUTE.equals(intent.getAction())) {
                    mCallBack.onMuteChange(getMuteStatus());
                } else {
                    mCallBack.onVolumeChange(getVolume());
                }
            }
        };
        IntentFilter filter = new IntentFilter(SettingConstant.ACTION_VOLUME_CHANGED);
        filter.addAction(SettingConstant.ACTION_STREAM_MUTE);
        context.registerReceiver(mVolumeReceiver, filter);
        // The Handler puts onChange on the main thread. Changes therefore reach the callback only
        // once the main looper runs.
        mBrightnessObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                mCallBack.onBrightnessChange(getBright());
            }
        };
        // notifyForDescendants is false, so only the exact SCREEN_BRIGHTNESS URI triggers the
        // observer. Each change is reported as a percentage through getBright.
        context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, mBrightnessObserver);
    }

    @Override
    void unbindHHTMiddleware(Context context) {
        // A second unbind, or an unbind after a bind without registration, finds null here and
        // does nothing. Context.unregisterReceiver throws IllegalArgumentException for a receiver
        // that is not registered.
        if (mVolumeReceiver != null) {
            context.unregisterReceiver(mVolumeReceiver);
            context.getContentResolver().unregisterContentObserver(mBrightnessObserver);
            // Clearing both fields marks the delegate as unregistered, so later calls take the
            // guarded path.
            mVolumeReceiver = null;
            mBrightnessObserver = null;
        }
    }

    @Override
    void initHHTMiddlerwareService(Context context) {
        // Runs on every bind. Each init only assigns its own fields, and none depends on another.
        initHHTSourceManager(context);
        initHHTSystemManager(context);
        initHHTAudioManager(context);
        initHHTDisplayManager(context);
        initHHTNetworkManager(context);
    }

    @Override
    void initHHTSourceManager(Context context) {
        mHHTSourceManager = new HHTSourceManager(context);
    }

    @Override
    void initHHTSystemManager(Context context) {
        mHHTSystemManager = new HHTSystemManager(context);
    }

    @Override
    void initHHTAudioManager(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    void initHHTDisplayManager(Context context) {
        // The default display is kept for getRealSize. PowerManager provides the brightness bounds
        // as well as sleep and wakeup.
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        mDisplay = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    @Override
    void initHHTNetworkManager(Context context) {
    }

    @Override
    void setHHTDeviceCallBack(HHTDeviceCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    void setVolume(int volume) {
        // Defaults to STREAM_MUSIC with flags 0, so no volume UI appears. setVolume(5) becomes
        // setVolume(STREAM_MUSIC, 5), then setVolume(STREAM_MUSIC, 5, 0).
        setVolume(AudioManager.STREAM_MUSIC, volume);
    }

    @Override
    void setVolume(int streamType, int volume) {
        setVolume(streamType, volume, 0);
    }

    @Override
    void setVolume(int streamType, int volume, int flags) {
        mAudioManager.setStreamVolume(streamType, volume, flags);
    }

    @Override
    int getVolume() {
        return getVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    int getVolume(int streamType) {
        return mAudioManager.getStreamVolume(streamType);
    }

    @Override
    int getMaxVolume(int streamType) {
        return mAudioManager.getStreamMaxVolume(streamType);
    }

    @Override
    void setVolumeUp(int streamType, boolean showUi) {
        // ADJUST_RAISE moves one step. showUi chooses between FLAG_SHOW_UI and no flags; the
        // lowering variant below does the same.
        mAudioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_RAISE,
                showUi ? AudioManager.FLAG_SHOW_UI : 0);
    }

    @Override
    void setVolumeDown(int streamType, boolean showUi) {
        mAudioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_LOWER,
                showUi ? AudioManager.FLAG_SHOW_UI : 0);
    }

    @Override
    void setVolumeUp(boolean showUi) {
        setVolumeUp(AudioManager.STREAM_MUSIC, showUi);
    }

    @Override
    void setVolumeDown(boolean showUi) {
        setVolumeDown(AudioManager.STREAM_MUSIC, showUi);
    }

    @Override
    boolean getMuteStatus() {
        // Only the music stream's mute state is read. Both setMute and the volume receiver's mute
        // report depend on it.
        return mAudioManager.isStreamMute(AudioManager.STREAM_MUSIC);
    }

    @Override
    void setMute(boolean isMute) {
        // Mute and unmute are sent as adjustments to the music stream with no flags, so no UI is
        // shown.
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                isMute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
    }

    @Override
    boolean getBeepSoundEnable() {
        // A missing setting reads as 0. Only a stored value of exactly 1 counts as enabled.
        return Settings.System.getInt(mContext.getContentResolver(), SettingConstant.BEEP_SOUND_ENABLE, 0) == 1;
    }

    @Override
    void setBeepSoundEnable(boolean enable) {
        Settings.System.putInt(mContext.getContentResolver(), SettingConstant.BEEP_SOUND_ENABLE, enable ? 1 : 0);
    }

    @Override
    void setNotificationSoundEnable(boolean enable) {
        Settings.System.putInt(mContext.getContentResolver(), SettingConstant.NOTIFICATION_SOUND_ENABLE, enable ? 1 : 0);
    }

    @Override
    void setTouchSoundEnable(boolean enable) {
        // Touch sound writes the platform key SOUND_EFFECTS_ENABLED, while beep and notification
        // sound use the keys from SettingConstant.
        Settings.System.putInt(mContext.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, enable ? 1 : 0);
    }

    @Override
    int getBright() {
        // Both bounds are read from PowerManager on every call through the two overridable getters
        // below.
        int min = getSystemMinimumScreenBright(mPowerManager);
        int max = getSystemMaximumScreenBright(mPowerManager);
        // If the setting is missing it defaults to max, which maps to 100.
        int value = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, max);
        // Maps the raw setting onto 0..100, rounded. For example, with min 10, max 255 and value
        // 133: 123 * 100 / 245 = 50.2, which rounds to 50.
        return Math.round((value - min) * 100f / (max - min));
    }

    @Override
    void setBright(int b) {
        int min = getSystemMinimumScreenBright(mPowerManager);
        int max = getSystemMaximumScreenBright(mPowerManager);
        // The inverse of getBright. With min 10, max 255 and b 50: 50 * 245 / 100 = 122.5 rounds
        // to 123, and 10 + 123 gives 133, which getBright turns back into 50.
        Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                min + Math.round(b * (max - min) / 100f));
    }

    @Override
    int getSystemMaximumScreenBright(PowerManager powerManager) {
        return powerManager.getMaximumScreenBrightnessSetting();
    }

    @Override
    int getSystemMinimumScreenBright(PowerManager powerManager) {
        return powerManager.getMinimumScreenBrightnessSetting();
    }

    /**
     * A new Point is filled on every call, so the size reflects the display now rather than at
     * bind time. getRealSize includes the area taken by system decorations.
     */
    private Point getRealSize() {
        Point size = new Point();
        mDisplay.getRealSize(size);
        return size;
    }

    @Override
    String getScreenResolution() {
        Point size = getRealSize();
        // Width first, then height, for example "1920x1080".
        return size.x + "x" + size.y;
    }

    @Override
    int getScreenWidthResolution() {
        return getRealSize().x;
    }

    @Override
    int getScreenHeightResolution() {
        return getRealSize().y;
    }

    @Override
    Locale getLocale() {
        // Read from the current resources configuration on every call, so the locale getters below
        // follow configuration changes without rebinding.
        return mContext.getResources().getConfiguration().locale;
    }

    @Override
    String getLanguage() {
        return getLocale().getLanguage();
    }

    @Override
    String getDisplayLanguage() {
        return getLocale().getDisplayLanguage();
    }

    @Override
    String getCountry() {
        return getLocale().getCountry();
    }

    @Override
    String getDisplayCountry() {
        return getLocale().getDisplayCountry();
    }

    @Override
    String getDisplayName() {
        return getLocale().getDisplayName();
    }

    @Override
    String getLanguageTag() {
        // BCP 47 form, for example "fr-FR" for Locale.FRANCE.
        return getLocale().toLanguageTag();
    }

    /**
     * Logs the action and builds an implicit broadcast. FLAG_INCLUDE_STOPPED_PACKAGES lets
     * receivers in packages that are in the stopped state get it; without the flag Android leaves
     * them out. Every broadcast here except openFullSource is built this way.
     */
    private Intent getIntent(String action) {
        Logger.i("action = " + action);
        Intent startIntent = new Intent();
        startIntent.setAction(action);
        startIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        return startIntent;
    }

    @Override
    void startFloatBar() {
        mContext.sendBroadcast(getIntent(ACTION_FLOATBAR_START));
    }

    @Override
    void stopFloatBar() {
        mContext.sendBroadcast(getIntent(ACTION_FLOATBAR_STOP));
    }

    @Override
    void showFloatBar() {
        mContext.sendBroadcast(getIntent(ACTION_FLOATBAR_SHOW));
    }

    @Override
    void hideFloatBar() {
        mContext.sendBroadcast(getIntent(ACTION_FLOATBAR_HIDE));
    }

    @Override
    void openSoundOnly() {
        mContext.sendBroadcast(getIntent("COM.IST.SINGLE.MODE.ON"));
    }

    @Override
    void closeSoundOnly() {
        mContext.sendBroadcast(getIntent("COM.IST.SINGLE.MODE.OFF"));
    }

    /**
     * One toggle action opens and closes, so it is sent only while the screen is not frozen.
     */
    @Override
    void openFreezeScreen() {
        // The frozen mark in Settings.System decides whether to send. When the mark is 0,
        // closeFreezeScreen sends nothing and openFreezeScreen sends one toggle; when it is 1, the
        // reverse holds.
        if (!SystemSettingsUtils.isFrozenScreen(mContext)) {
            mContext.sendBroadcast(getIntent("android.intent.action.view.shot.change"));
        }
    }

    @Override
    void closeFreezeScreen() {
        if (SystemSettingsUtils.isFrozenScreen(mContext)) {
            mContext.sendBroadcast(getIntent("android.intent.action.view.shot.change"));
        }
    }

    @Override
    void openBlueLightFilter() {
        mContext.sendBroadcast(getIntent(ACTION_BLUE_LIGHT_FILTER_OPEN));
    }

    @Override
    void closeBlueLightFilter() {
        mContext.sendBroadcast(getIntent(ACTION_BLUE_LIGHT_FILTER_CLOSE));
    }

    @Override
    void updatedBlueLightFilterLevel(int level) {
        // The level goes out as given, with no range check, as the "level" int extra.
        Intent intent = getIntent(ACTION_BLUE_LIGHT_FILTER_LEVEL);
        intent.putExtra(EXTRA_BLUE_LIGHT_FILTER_LEVEL, level);
        mContext.sendBroadcast(intent);
    }

    @Override
    void openChildLock() {
        mContext.sendBroadcast(getIntent(ACTION_CHILD_LOCK_OPEN));
    }

    @Override
    void closeChildLock() {
        mContext.sendBroadcast(getIntent(ACTION_CHILD_LOCK_CLOSE));
    }

    @Override
    void openWhiteBoard() {
        mContext.sendBroadcast(getIntent("com.renroria.floatbar.whiteboard"));
    }

    @Override
    void openAnnotation() {
        mContext.sendBroadcast(getIntent("com.renroria.floatbar.glassboard"));
    }

    @Override
    void closeAnnotation() {
        mContext.sendBroadcast(getIntent("com.renroria.action.END_METTING"));
    }

    @Override
    void killWhiteBoard() {
        mContext.sendBroadcast(getIntent(ACTION_KILL_WHITEBOARD));
    }

    /**
     * The platform's hidden SurfaceControl.screenshot(width, height); null where there is none.
     */
    @Override
    Bitmap screenShot() {
        // The screenshot is taken at the display's real size, so it covers the whole panel. Any
        // failure during lookup or invocation is logged and produces null.
        Point size = getRealSize();
        try {
            return (Bitmap) Class.forName("android.view.SurfaceControl")
                    .getMethod("screenshot", int.class, int.class)
                    .invoke(null, size.x, size.y);
        } catch (Exception e) {
            Logger.e(e);
            return null;
        }
    }

    @Override
    void clearWhiteBoardScreenShotImg() {
        mContext.sendBroadcast(getIntent("com.renroria.action.CLEAR_WHITEBOARD_SCREENSHOT_ONCE"));
    }

    @Override
    void openFullSource(int ordinal) {
        // Built without getIntent, so it is not logged and carries no stopped-packages flag. The
        // ordinal goes unchanged into "source_flag", including -1 when openSource receives an
        // unknown type.
        Intent startIntent = new Intent("com.renroria.action.Source.FULL_SOURCE");
        startIntent.putExtra("source_flag", ordinal);
        mContext.sendBroadcast(startIntent);
    }

    @Override
    void sleep() {
        // PowerManager.goToSleep and wakeUp take a timestamp on the uptimeMillis time base, hence
        // SystemClock.uptimeMillis rather than wall-clock time.
        mPowerManager.goToSleep(SystemClock.uptimeMillis());
    }

    @Override
    void wakeup() {
        mPowerManager.wakeUp(SystemClock.uptimeMillis());
    }

    @Override
    int getTopSourceOrdinal() {
        return mHHTSourceManager.getTopSourceOrdinal();
    }

    @Override
    String getTopSourceType() {
        // Converts the middleware's top ordinal into the Source enum's type string. An ordinal
        // outside 0..length-1, such as -1, gives null instead of an index error.
        int ordinal = getTopSourceOrdinal();
        SourceManager.Source[] sources = SourceManager.Source.values();
        return ordinal >= 0 && ordinal < sources.length ? sources[ordinal].type : null;
    }

    @Override
    boolean hasSourceSignal(int ordinal) {
        return mHHTSourceManager.hasSourceSignal(ordinal);
    }

    @Override
    void openSource(String sourcekind) {
        // The type is looked up in Source. An unknown type becomes -1 and is still broadcast.
        openFullSource(SourceManager.getSourceEnumOrdinalBySourceType(sourcekind));
    }

    @Override
    void openSource(int ordinal) {
        openFullSource(ordinal);
    }

    @Override
    List<String> getSourceTypeList() {
        // Lists every Source in declaration order, so position i holds the type of ordinal i.
        List<String> types = new ArrayList<>();
        for (SourceManager.Source source : SourceManager.Source.values()) {
            types.add(source.type);
        }
        return types;
    }

    @Override
    boolean changeTPSource(int SourceID, int displayId) {
        return mHHTSourceManager.changeTPSource(SourceID, displayId);
    }

    @Override
    boolean changeUSBSource(int sourceID) {
        return mHHTSourceManager.changeUSBSource(sourceID);
    }

    @Override
    EntitySourceInformation getSourceInformation(int SourceID) {
        return mHHTSourceManager.getSourceInformation(SourceID);
    }

    @Override
    void registerSourceSignalListener(OnSourceSignalListener listener) {
        mHHTSourceManager.registerSourceSignalListener(listener);
    }

    @Override
    void unregisterSourceSignalListener(OnSourceSignalListener listener) {
        mHHTSourceManager.unregisterSourceSignalListener(listener);
    }

    @Override
    void setFullScreenSource() {
        mHHTSourceManager.setFullScreenSource();
    }

    @Override
    void setPreviewSource(int left, int top, int right, int bottom) {
        mHHTSourceManager.setPreviewSource(left, top, right, bottom);
    }

    @Override
    void setSourceEnableTouch(int SourceNum) {
        mHHTSourceManager.setSourceEnableTouch(SourceNum);
    }

    @Override
    void setSourceDisableTouch(int SourceNum) {
        mHHTSourceManager.setSourceDisableTouch(SourceNum);
    }

    @Override
    boolean setSourceMute(boolean mute) {
        return mHHTSourceManager.setSourceMute(mute);
    }

    @Override
    boolean getSourceMuteState() {
        return mHHTSourceManager.getSourceMuteState();
    }

    @Override
    boolean adjustVGAImage() {
        return mHHTSourceManager.adjustVGAImage();
    }

    @Override
    int[] getPanelSize() {
        return mHHTSourceManager.getPanelSize();
    }

    @Override
    void applyEyeMode() {
        mHHTSourceManager.applyEyeMode();
    }

    @Override
    boolean hasAnySourceConnection() {
        // Only types in getSourceTypeList are checked, each converted back to its Source ordinal.
        // A signal on a source that is missing from the list, such as DP on a list without it,
        // does not count.
        for (String type : getSourceTypeList()) {
            if (hasSourceSignal(SourceManager.getSourceEnumOrdinalBySourceType(type))) {
                return true;
            }
        }
        return false;
    }

    @Override
    void startOpsApp(String appName) {
        // Sent as a middleware command, for example "StartApp Foo" for appName "Foo".
        setTvosCommonCommand("StartApp " + appName);
    }

    @Override
    int[] setTvosCommonCommand(String cmd) {
        return mHHTSystemManager.setTvosCommonCommand(cmd);
    }

    @Override
    boolean setTvosInterfaceCommand(String cmd) {
        return mHHTSystemManager.setTvosInterfaceCommand(cmd);
    }

    @Override
    String getEnvironment(String name) {
        return mHHTSystemManager.getEnvironment(name);
    }

    @Override
    void setEnvironment(String name, String value) {
        mHHTSystemManager.setEnvironment(name, value);
    }

    @Override
    HHTTime getAutoPowerOnTime() {
        return mHHTSystemManager.getAutoPowerOnTime();
    }

    @Override
    HHTTime getAutoPowerOffTime() {
        return mHHTSystemManager.getAutoPowerOffTime();
    }

    @Override
    void setAutoPowerOnTime(HHTTime hhtTime, boolean[] workDays) {
        mHHTSystemManager.setAutoPowerOnTime(hhtTime, workDays);
    }

    @Override
    void setAutoPowerOffTime(HHTTime hhtTime, boolean[] workDays) {
        mHHTSystemManager.setAutoPowerOffTime(hhtTime, workDays);
    }

    @Override
    void setAutoPowerOnTimeEnable(boolean enable) {
        mHHTSystemManager.setAutoPowerOnTimeEnable(enable);
    }

    @Override
    void setAutoPowerOffTimeEnable(boolean enable) {
        mHHTSystemManager.setAutoPowerOffTimeEnable(enable);
    }

    @Override
    boolean getAutoPowerOnTimeEnable() {
        return mHHTSystemManager.getAutoPowerOnTimeEnable();
    }

    @Override
    boolean getAutoPowerOffTimeEnable() {
        return mHHTSystemManager.getAutoPowerOffTimeEnable();
    }

    @Override
    void closeGpioDeviceStatus() {
        mHHTSystemManager.closeGpioDeviceStatus();
    }

    @Override
    boolean isTopCamera() {
        return mHHTSystemManager.isTopCamera();
    }

    @Override
    void setTopCamera() {
        mHHTSystemManager.setTopCamera();
    }

    @Override
    void setBottomCamera() {
        mHHTSystemManager.setBottomCamera();
    }

    @Override
    void setNetWakeUpStatus(boolean isWakeUp) {
        mHHTSystemManager.setNetWakeUpStatus(isWakeUp);
    }

    @Override
    boolean isNetWakeUp() {
        return mHHTSystemManager.isNetWakeUp();
    }

    @Override
    void setMicOnOff(boolean off) {
        mHHTSystemManager.setMicOnOff(off);
    }

    @Override
    boolean isMicOff() {
        return mHHTSystemManager.isMicOff();
    }

    @Override
    void updateSystemPrepare() {
        mHHTSystemManager.updateSystemPrepare();
    }

    /**
     * The plug type of the sticky battery broadcast; null without one.
     */
    @Override
    String getPowerOSource() {
        // Registering a null receiver only returns the current sticky ACTION_BATTERY_CHANGED
        // intent and registers nothing. It returns null when no such broadcast has been sent.
        Intent battery = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return null;
        }
        // A missing EXTRA_PLUGGED reads as 0, and 0 falls into the default case, so it returns
        // null.
        switch (battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                return "AC";
            case BatteryManager.BATTERY_PLUGGED_USB:
                return "USB";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                return "WIRELESS";
            default:
                return null;
        }
    }

    @Override
    boolean getCecAutoPowerOn() {
        return mHHTSystemManager.getCecAutoPowerOn();
    }

    @Override
    boolean getCecAutoPowerOff() {
        return mHHTSystemManager.getCecAutoPowerOff();
    }

    @Override
    void setCecAutoPowerOn(boolean cecon) {
        mHHTSystemManager.setCecAutoPowerOn(cecon);
    }

    @Override
    void setCecAutoPowerOff(boolean cecoff) {
        mHHTSystemManager.setCecAutoPowerOff(cecoff);
    }

    @Override
    int getCECAutoSwitchSource() {
        return mHHTSystemManager.getCECAutoSwichtSource();
    }

    @Override
    void setCECAutoSwitchSource(int cecsource) {
        mHHTSystemManager.setCECAutoSwichtSource(cecsource);
    }

    @Override
    int getEyeWarmStatus() {
        return mHHTSystemManager.getEyeWarmStatus();
    }

    @Override
    void setEyeWarm(int light) {
        mHHTSystemManager.setEyeWarm(light);
    }

    @Override
    int getEyeWriteStatus() {
        return mHHTSystemManager.getEyeWriteStatus();
    }

    @Override
    void setEyeWrite(int write) {
        mHHTSystemManager.setEyeWrite(write);
    }

    @Override
    int getOPSUsbStatus() {
        return mHHTSystemManager.getOPSUsbStatus();
    }

    @Override
    int getNLStatus() {
        return mHHTSystemManager.getNLStatus();
    }

    @Override
    int getOpsPlugged() {
        return mHHTSystemManager.getOpsPlugged();
    }

    @Override
    void setMuteOn() {
        mHHTSystemManager.setMuteOn();
    }

    @Override
    void setMuteOff() {
        mHHTSystemManager.setMuteOff();
    }

    @Override
    void setHDMIOutType(String type) {
        mHHTSystemManager.setHDMIOutType(type);
    }

    @Override
    int getAmbientLightValue() {
        return mHHTSystemManager.getAmbientLightValue();
    }

    @Override
    int getAmbientTempValue() {
        return mHHTSystemManager.getAmbientTempValue();
    }

    @Override
    int getAmbientCO2Value() {
        return mHHTSystemManager.getAmbientCO2Value();
    }

    @Override
    void releaseRes() {
        // Unbinds before the managers are cleared, using the same context that the constructor's
        // bind registered on.
        unbindHHTMiddleware(mContext);
        mHHTSourceManager = null;
        mHHTSystemManager = null;
    }
}
