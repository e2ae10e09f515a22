/*
 * Robolectric tests that build delegates through HHTDeviceDelegate.create, choosing the platform
 * by writing the platform2 system property, and then check each request's effect where it lands.
 * Those places are the AudioManager shadow, Settings.System, the application's recorded
 * broadcasts, or the middleware managers' readable state and SystemProperties inputs. sent() turns
 * the recorded broadcasts into comparable strings and clears them, so each assertion covers only
 * the calls just made. Many tests repeat the same checks for every value in PLATFORMS.
 * SystemProperties, the shared Recorder and the static lastFlags keep their values across the
 * create calls within a test.
 */
package com.renroria.setting.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.Display;

import com.renroria.middleware.entity.EntitySourceInformation;
import com.renroria.middleware.model.HHTTime;
import com.renroria.sdk.source.HHTSourceManager;
import com.renroria.sdk.system.HHTSystemManager;
import com.renroria.setting.lib.i.HHTDeviceCallBack;
import com.renroria.setting.lib.tools.source.SourceType;
import com.renroria.setting.lib.utils.HHTPlatformUtils;
import com.renroria.setting.lib.utils.SettingConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HHTDeviceDelegateTest.FlagRecordingAudioManager.class)
public class HHTDeviceDelegateTest {

    /** The base (X), OEM V21 and OEM O classes each hold their own copy of the middleware calls. */
    private static final int[] PLATFORMS = {1, 20, 50};
    /**
     * The suffix sent() appends when a broadcast carries FLAG_INCLUDE_STOPPED_PACKAGES.
     * Expectations without it mean the flag must be absent.
     */
    private static final String STOPPED = " +stopped";
    /**
     * The form sent() gives an openFullSource broadcast: the action, a space, then source_flag and
     * the ordinal. FULL_SOURCE + 4 matches an ordinal of 4.
     */
    private static final String FULL_SOURCE = "com.renroria.action.Source.FULL_SOURCE source_flag=";

    /** Robolectric's AudioManager keeps no flags; this one remembers the last. */
    @Implements(AudioManager.class)
    public static class FlagRecordingAudioManager extends ShadowAudioManager {
        /**
         * Static, so it holds the flags of the most recent set or adjust on any AudioManager. Each
         * assertion reads it right after the call it checks.
         */
        static int lastFlags;

        @Implementation
        @Override
        protected void setStreamVolume(int streamType, int index, int flags) {
            lastFlags = flags;
            // Calling super keeps Robolectric's own volume bookkeeping, so getStreamVolume still
            // sees the change.
            super.setStreamVolume(streamType, index, flags);
        }

        @Implementation
        @Override
        protected void adjustStreamVolume(int streamType, int direction, int flags) {
            lastFlags = flags;
            super.adjustStreamVolume(streamType, direction, flags);
        }
    }

    /**
     * Keeps each callback event as text in order of arrival, so a test can compare the exact
     * sequence, for example "volume 7", "mute true", "bright 100".
     */
    static class Recorder implements HHTDeviceCallBack {
        final List<String> events = new ArrayList<>();

        public void onMuteChange(boolean mute) {
            events.add("mute " + mute);
        }

        public void onVolumeChange(int volume) {
            events.add("volume " + volume);
        }

        public void onBrightnessChange(int brightness) {
            events.add("bright " + brightness);
        }
    }

    private final Application context = RuntimeEnvironment.getApplication();
    private final Recorder callBack = new Recorder();
    private AudioManager audio;

    @Before
    public void setUp() {
        // The real display size is fixed at 1920x1080 for the resolution and panel-size tests.
        audio = context.getSystemService(AudioManager.class);
        Display display = context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        shadowOf(display).setRealWidth(1920);
        shadowOf(display).setRealHeight(1080);
    }

    private HHTDeviceDelegate create(int platform) {
        // create reads this property to choose a class. Each call binds a new delegate on the same
        // application, and earlier ones stay registered unless they are released.
        SystemProperties.set(HHTPlatformUtils.PROP_PLATFORM2_TYPE, String.valueOf(platform));
        return HHTDeviceDelegate.create(context, callBack);
    }

    private static HHTSystemManager system(HHTDeviceDelegate delegate) {
        // Reads the protected manager field directly. The cast requires the delegate to be an
        // HHTDeviceDelegateImplV21 or a subclass of it.
        return ((HHTDeviceDelegateImplV21) delegate).mHHTSystemManager;
    }

    /** The broadcasts sent since the last call: action, receiver, extras and the stopped-packages flag. */
    private List<String> sent() {
        List<String> sent = new ArrayList<>();
        for (Intent intent : shadowOf(context).getBroadcastIntents()) {
            String s = intent.getAction();
            if (intent.getComponent() != null) {
                // An explicit receiver appears as " to " followed by its class name. Implicit
                // broadcasts have nothing here.
                s += " to " + intent.getComponent().getClassName();
            }
            if (intent.getExtras() != null) {
                // Extras follow the Bundle's key order. The broadcasts checked here carry at most
                // one extra, so the order never matters.
                for (String key : intent.getExtras().keySet()) {
                    s += " " + key + "=" + intent.getExtras().get(key);
                }
            }
            if ((intent.getFlags() & Intent.FLAG_INCLUDE_STOPPED_PACKAGES) != 0) {
                s += STOPPED;
            }
            sent.add(s);
        }
        // Clearing makes the next sent() return only broadcasts sent after this point.
        shadowOf(context).clearBroadcastIntents();
        return sent;
    }

    @Test
    public void createPicksTheClassOfThePlatform() {
        // Each pair is a platform2 value and the class create must return for it. Values 20 to 23
        // all give the OEM V21 class, and 7 gives HHTDeviceDelegateImplO.
        Object[][] cases = {{1, XDeviceDelegateImplV21.class}, {10, VNDeviceDelegateImplV21.class},
                {20, OEMDeviceDelegateImplV21.class}, {21, OEMDeviceDelegateImplV21.class},
                {22, OEMDeviceDelegateImplV21.class}, {23, OEMDeviceDelegateImplV21.class},
                {30, RSDeviceDelegateImplV21.class}, {50, OEMDeviceDelegateImplO.class},
                {60, RSDeviceDelegateImplO.class}, {7, HHTDeviceDelegateImplO.class}};
        for (Object[] c : cases) {
            assertEquals(c[1], create((Integer) c[0]).getClass());
        }
        // With platform2 at 99, the default HHTPlatformUtils uses for an unset property, create
        // reads the platform type instead. A value of 30 there gives the same class as 30 in
        // platform2.
        SystemProperties.set(HHTPlatformUtils.PROP_PLATFORM_TYPE, "30");
        assertEquals(RSDeviceDelegateImplV21.class, create(99).getClass());
    }

    @Test
    public void volumeIsSetAndStepped() {
        HHTDeviceDelegate d = create(1);
        d.setVolume(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(5, d.getVolume());
        d.setVolume(AudioManager.STREAM_ALARM, 3);
        assertEquals(3, d.getVolume(AudioManager.STREAM_ALARM));
        // Zero, because the two-argument setVolume passes flags 0.
        assertEquals(0, FlagRecordingAudioManager.lastFlags);
        d.setVolume(AudioManager.STREAM_RING, 2, AudioManager.FLAG_SHOW_UI);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(AudioManager.FLAG_SHOW_UI, FlagRecordingAudioManager.lastFlags);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING), d.getMaxVolume(AudioManager.STREAM_RING));

        // Robolectric's adjustment moves every stream to the adjusted stream's volume plus or minus one.
        d.setVolumeUp(true);
        // Music was at 5; a raise with showUi gives 6 and FLAG_SHOW_UI.
        assertEquals(6, d.getVolume());
        assertEquals(AudioManager.FLAG_SHOW_UI, FlagRecordingAudioManager.lastFlags);
        d.setVolumeDown(false);
        assertEquals(5, d.getVolume());
        assertEquals(0, FlagRecordingAudioManager.lastFlags);
        d.setVolume(AudioManager.STREAM_ALARM, 2);
        d.setVolumeUp(AudioManager.STREAM_ALARM, false);
        // The alarm stream was reset to 2 first, so one raise without UI leaves 3 and flags 0.
        assertEquals(3, d.getVolume(AudioManager.STREAM_ALARM));
        assertEquals(0, FlagRecordingAudioManager.lastFlags);
        d.setVolume(AudioManager.STREAM_ALARM, 2);
        d.setVolumeDown(AudioManager.STREAM_ALARM, true);
        assertEquals(1, d.getVolume(AudioManager.STREAM_ALARM));
        assertEquals(AudioManager.FLAG_SHOW_UI, FlagRecordingAudioManager.lastFlags);
    }

    @Test
    public void muteFollowsSetMuteAndTheOemMuteCalls() {
        HHTDeviceDelegate d = create(1);
        d.setMute(true);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertTrue(d.getMuteStatus());
        d.setMute(false);
        assertFalse(d.getMuteStatus());
        // getMuteStatus reads AudioManager. These assertions therefore require setMuteOn and
        // setMuteOff on platforms 20 and 50 to change the music stream's mute state.
        for (int platform : new int[]{20, 50}) {
            d = create(platform);
            d.setMuteOn();
            assertTrue(d.getMuteStatus());
            d.setMuteOff();
            assertFalse(d.getMuteStatus());
        }
    }

    private void changeVolumeMuteAndBrightness(int brightness) {
        // Each change is made before its broadcast, so the receiver reads 7 and then true. The
        // brightness write queues an observer callback on the main looper.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        context.sendBroadcast(new Intent(SettingConstant.ACTION_VOLUME_CHANGED));
        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        context.sendBroadcast(new Intent(SettingConstant.ACTION_STREAM_MUTE));
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        // Idling the main looper delivers the queued broadcasts and observer callback in order:
        // volume, mute, brightness.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changesReachTheCallbackUntilUnbound() {
        HHTDeviceDelegate d = create(1);
        PowerManager power = context.getSystemService(PowerManager.class);
        // The maximum raw brightness maps to 100 percent.
        changeVolumeMuteAndBrightness(power.getMaximumScreenBrightnessSetting());
        assertEquals(Arrays.asList("volume 7", "mute true", "bright 100"), callBack.events);

        Recorder other = new Recorder();
        d.setHHTDeviceCallBack(other);
        callBack.events.clear();
        // After the swap only the new recorder receives events, and the minimum raw brightness
        // maps to 0.
        changeVolumeMuteAndBrightness(power.getMinimumScreenBrightnessSetting());
        assertEquals(Arrays.asList("volume 7", "mute true", "bright 0"), other.events);
        assertTrue(callBack.events.isEmpty());

        d.unbindHHTMiddleware(context);
        other.events.clear();
        // A second delegate binds with the shared recorder and is released at once. The empty
        // lists afterwards show that both unbind and releaseRes stop delivery.
        create(1).releaseRes();
        changeVolumeMuteAndBrightness(power.getMaximumScreenBrightnessSetting());
        assertTrue(other.events.isEmpty());
        assertTrue(callBack.events.isEmpty());
    }

    @Test
    public void soundSwitchesAreSystemSettings() {
        HHTDeviceDelegate d = create(1);
        d.setBeepSoundEnable(true);
        assertTrue(d.getBeepSoundEnable());
        // The default of -1 would reveal a missing write, since the setter must store exactly 1 or
        // 0.
        assertEquals(1, Settings.System.getInt(context.getContentResolver(), SettingConstant.BEEP_SOUND_ENABLE, -1));
        d.setBeepSoundEnable(false);
        assertFalse(d.getBeepSoundEnable());
        d.setNotificationSoundEnable(true);
        assertEquals(1, Settings.System.getInt(context.getContentResolver(), SettingConstant.NOTIFICATION_SOUND_ENABLE, -1));
        d.setNotificationSoundEnable(false);
        assertEquals(0, Settings.System.getInt(context.getContentResolver(), SettingConstant.NOTIFICATION_SOUND_ENABLE, -1));
        d.setTouchSoundEnable(false);
        assertEquals(0, Settings.System.getInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, -1));
        d.setTouchSoundEnable(true);
        assertEquals(1, Settings.System.getInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, -1));
    }

    @Test
    public void brightnessMapsPercentOntoTheSystemRange() {
        HHTDeviceDelegate d = create(1);
        PowerManager power = context.getSystemService(PowerManager.class);
        int min = d.getSystemMinimumScreenBright(power);
        int max = d.getSystemMaximumScreenBright(power);
        assertEquals(power.getMinimumScreenBrightnessSetting(), min);
        assertEquals(power.getMaximumScreenBrightnessSetting(), max);
        // Every percentage from 0 to 100 must come back unchanged. The loop ends at 100, so the
        // raw setting is then exactly max.
        for (int b = 0; b <= 100; b++) {
            d.setBright(b);
            assertEquals(b, d.getBright());
        }
        assertEquals(max, Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        d.setBright(0);
        assertEquals(min, Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    @Test
    public void resolutionIsTheRealDisplaySize() {
        HHTDeviceDelegate d = create(1);
        assertEquals(1920, d.getScreenWidthResolution());
        assertEquals(1080, d.getScreenHeightResolution());
        assertEquals("1920x1080", d.getScreenResolution());
    }

    @Test
    public void localeGettersFollowTheConfiguration() {
        HHTDeviceDelegate d = create(1);
        for (Locale locale : new Locale[]{Locale.FRANCE, Locale.GERMANY}) {
            // Changing the qualifiers changes the configuration. The delegate must follow it
            // without being created again.
            RuntimeEnvironment.setQualifiers(locale.getLanguage() + "-r" + locale.getCountry());
            assertEquals(locale, d.getLocale());
            assertEquals(locale.getLanguage(), d.getLanguage());
            assertEquals(locale.getDisplayLanguage(), d.getDisplayLanguage());
            assertEquals(locale.getCountry(), d.getCountry());
            assertEquals(locale.getDisplayCountry(), d.getDisplayCountry());
            assertEquals(locale.getDisplayName(), d.getDisplayName());
            assertEquals(locale.toLanguageTag(), d.getLanguageTag());
        }
    }

    @Test
    public void floatBarBroadcasts() {
        HHTDeviceDelegate d = create(1);
        d.startFloatBar();
        d.stopFloatBar();
        d.showFloatBar();
        d.hideFloatBar();
        assertEquals(Arrays.asList("com.renroria.floatbar.action.start" + STOPPED, "com.renroria.floatbar.action.stop" + STOPPED,
                "com.renroria.floatbar.action.show" + STOPPED, "com.renroria.floatbar.action.hide" + STOPPED), sent());
        // On platforms 50 and 60, start and stop go to an explicit receiver without the
        // stopped-packages flag, while hide stays implicit with the flag.
        for (int platform : new int[]{50, 60}) {
            d = create(platform);
            d.startFloatBar();
            d.stopFloatBar();
            d.hideFloatBar();
            String receiver = " to com.renroria.floatbar.receiver.FloatbarReceiver";
            assertEquals(Arrays.asList("com.renroria.floatbar.action.start" + receiver, "com.renroria.floatbar.action.stop" + receiver,
                    "com.renroria.floatbar.action.hide" + STOPPED), sent());
        }
    }

    @Test
    public void soundOnlyModeOnAndOff() {
        for (int platform : PLATFORMS) {
            // Both sound-only actions are implicit and flagged on all three PLATFORMS.
            HHTDeviceDelegate d = create(platform);
            d.openSoundOnly();
            d.closeSoundOnly();
            assertEquals(Arrays.asList("COM.IST.SINGLE.MODE.ON" + STOPPED, "COM.IST.SINGLE.MODE.OFF" + STOPPED), sent());
        }
    }

    @Test
    public void freezeScreenTogglesOnlyFromTheOtherState() {
        // The entries line up with PLATFORMS. Only platform 50 addresses its toggle to a named
        // receiver, and every toggle still carries the flag.
        String[] sentBy = {"", "", " to com.renroria.freezescreen.FreezeScreenReceiver"};
        for (int i = 0; i < PLATFORMS.length; i++) {
            HHTDeviceDelegate d = create(PLATFORMS[i]);
            String toggle = "android.intent.action.view.shot.change" + sentBy[i] + STOPPED;
            // With the mark at 0 only open sends; with it at 1 only close sends. Each pair of
            // calls therefore produces exactly one toggle.
            Settings.System.putInt(context.getContentResolver(), SettingConstant.MARK_IS_FROZEN, 0);
            d.closeFreezeScreen();
            d.openFreezeScreen();
            assertEquals(Arrays.asList(toggle), sent());
            Settings.System.putInt(context.getContentResolver(), SettingConstant.MARK_IS_FROZEN, 1);
            d.openFreezeScreen();
            d.closeFreezeScreen();
            assertEquals(Arrays.asList(toggle), sent());
        }
    }

    @Test
    public void eyeCare() {
        HHTDeviceDelegate d = create(1);
        d.openBlueLightFilter();
        d.updatedBlueLightFilterLevel(3);
        d.closeBlueLightFilter();
        assertEquals(Arrays.asList("com.renroria.action.BLUE_LIGHT_FILTER_OPEN" + STOPPED,
                "com.renroria.action.BLUE_LIGHT_FILTER_LEVEL level=3" + STOPPED,
                "com.renroria.action.BLUE_LIGHT_FILTER_CLOSE" + STOPPED), sent());
        for (int platform : PLATFORMS) {
            d = create(platform);
            // Source 2 is switched to just before applyEyeMode, and the assertion then expects
            // eyeMode set on source 2's information.
            d.changeTPSource(2, 0);
            d.applyEyeMode();
            assertTrue(d.getSourceInformation(2).eyeMode);
            d.setEyeWarm(3);
            d.setEyeWrite(2);
            assertEquals(3, d.getEyeWarmStatus());
            assertEquals(2, d.getEyeWriteStatus());
        }
    }

    @Test
    public void childLockOnAndOff() {
        HHTDeviceDelegate d = create(1);
        d.openChildLock();
        d.closeChildLock();
        assertEquals(Arrays.asList("com.renroria.action.CHILD_LOCK_OPEN" + STOPPED,
                "com.renroria.action.CHILD_LOCK_CLOSE" + STOPPED), sent());
    }

    private void whiteboardCalls(HHTDeviceDelegate d) {
        d.openWhiteBoard();
        d.openAnnotation();
        d.closeAnnotation();
        d.clearWhiteBoardScreenShotImg();
        d.killWhiteBoard();
    }

    @Test
    public void whiteboardAndAnnotation() {
        // Platforms 1 and 20 send all five whiteboard actions as implicit, flagged broadcasts.
        List<String> implicit = Arrays.asList("com.renroria.floatbar.whiteboard" + STOPPED,
                "com.renroria.floatbar.glassboard" + STOPPED, "com.renroria.action.END_METTING" + STOPPED,
                "com.renroria.action.CLEAR_WHITEBOARD_SCREENSHOT_ONCE" + STOPPED,
                "com.renroria.action.KILL_WHITEBOARD" + STOPPED);
        whiteboardCalls(create(1));
        assertEquals(implicit, sent());
        whiteboardCalls(create(20));
        assertEquals(implicit, sent());

        // Platform 50 sends each of the first three actions twice, once to each of two explicit
        // receivers and without the flag. Clear and kill stay implicit.
        whiteboardCalls(create(50));
        String first = " to tw.com.hitevision.whiteboard.android.receivers.WhiteboardBroadcastReceiver";
        String second = " to com.paike.zjc.broadcast.ZBroadcastReceiver";
        assertEquals(Arrays.asList("com.renroria.floatbar.whiteboard" + first, "com.renroria.floatbar.whiteboard" + second,
                "com.renroria.floatbar.glassboard" + first, "com.renroria.floatbar.glassboard" + second,
                "com.renroria.action.END_METTING" + first, "com.renroria.action.END_METTING" + second,
                implicit.get(3), implicit.get(4)), sent());
    }

    @Test
    public void inputSources() {
        for (int platform : PLATFORMS) {
            HHTDeviceDelegate d = create(platform);
            // VGA is ordinal 4 in Source. 3 and 6 pass through unchanged, and the unknown type
            // becomes -1.
            d.openSource(SourceType.VGA);
            d.openSource(3);
            d.openFullSource(6);
            d.openSource("unknown");
            assertEquals(Arrays.asList(FULL_SOURCE + 4, FULL_SOURCE + 3, FULL_SOURCE + 6, FULL_SOURCE + -1), sent());

            // Before any switch the top ordinal matches no Source, so the type is null.
            assertNull(d.getTopSourceType());
            d.changeTPSource(4, 0);
            assertEquals(4, d.getTopSourceOrdinal());
            assertEquals(SourceType.VGA, d.getTopSourceType());

            // Ordinal 7 is DP in the Source enum, and its signal is read from this property.
            SystemProperties.set(HHTSourceManager.PROP_SOURCE_SIGNAL + 7, "0");
            assertFalse(d.hasSourceSignal(7));
            assertFalse(d.hasAnySourceConnection());
            SystemProperties.set(HHTSourceManager.PROP_SOURCE_SIGNAL + 7, "1");
            assertTrue(d.hasSourceSignal(7));
            // Only the 848 panel (OEM O) has DP, source 7.
            assertEquals(platform == 50, d.hasAnySourceConnection());
        }

        // The six platforms must give six different lists. Those at 50 and above drop VGA and
        // carry both TYPE_C and DP.
        Set<List<String>> lists = new HashSet<>();
        for (int platform : new int[]{1, 10, 20, 30, 50, 60}) {
            List<String> list = create(platform).getSourceTypeList();
            boolean panel848 = platform >= 50;
            assertEquals(!panel848, list.contains(SourceType.VGA));
            assertEquals(panel848, list.contains(SourceType.TYPE_C) && list.contains(SourceType.DP));
            lists.add(list);
        }
        assertEquals(6, lists.size());
        // Platform 7 uses the base list, which holds all eight types in enum order.
        assertEquals(Arrays.asList(SourceType.OPS, SourceType.HDMI1, SourceType.HDMI2, SourceType.HDMI3, SourceType.VGA,
                SourceType.HDMI_FRONT, SourceType.TYPE_C, SourceType.DP), create(7).getSourceTypeList());
    }

    @Test
    public void sourceControl() {
        for (int platform : PLATFORMS) {
            HHTDeviceDelegate d = create(platform);
            List<String> heard = new ArrayList<>();
            com.renroria.middleware.OnSourceSignalListener listener = (ordinal, signal) -> heard.add(ordinal + " " + signal);
            d.registerSourceSignalListener(listener);
            // Source 1 has a signal and source 2 has none, as seen through these properties.
            SystemProperties.set(HHTSourceManager.PROP_SOURCE_SIGNAL + 1, "1");
            SystemProperties.set(HHTSourceManager.PROP_SOURCE_SIGNAL + 2, "0");
            // Switching touch source 1 onto display 2 notifies the listener once with source 1's
            // signal.
            assertTrue(d.changeTPSource(1, 2));
            assertEquals(Arrays.asList("1 true"), heard);
            EntitySourceInformation first = d.getSourceInformation(1);
            assertTrue(first.hasSignal);
            assertEquals(2, first.tpDisplayId);
            d.unregisterSourceSignalListener(listener);
            // After unregistering there are no more events, and switching to source 2 resets
            // source 1's display id to -1.
            d.changeTPSource(2, 0);
            assertEquals(1, heard.size());
            assertEquals(-1, d.getSourceInformation(1).tpDisplayId);

            assertTrue(d.changeUSBSource(3));
            assertTrue(d.getSourceInformation(3).usbSource);
            d.setPreviewSource(10, 20, 30, 40);
            // The preview window is stored on source 2, the current top source, and
            // setFullScreenSource clears it again.
            assertArrayEquals(new int[]{10, 20, 30, 40}, d.getSourceInformation(2).window);
            d.setFullScreenSource();
            assertNull(d.getSourceInformation(2).window);
            d.setSourceEnableTouch(3);
            assertTrue(d.getSourceInformation(3).touchEnabled);
            d.setSourceDisableTouch(3);
            assertFalse(d.getSourceInformation(3).touchEnabled);
            assertTrue(d.setSourceMute(true));
            assertTrue(d.getSourceMuteState());
            assertTrue(d.setSourceMute(false));
            assertFalse(d.getSourceMuteState());
            // The result follows source 2's signal property: false while it is "0", true once it
            // is "1".
            assertFalse(d.adjustVGAImage());
            SystemProperties.set(HHTSourceManager.PROP_SOURCE_SIGNAL + 2, "1");
            assertTrue(d.adjustVGAImage());
            // Matches the 1920x1080 display set in setUp.
            assertArrayEquals(new int[]{1920, 1080}, d.getPanelSize());
        }
    }

    @Test
    public void opsAppsAndStatus() {
        HHTDeviceDelegate d = create(1);
        d.startOpsApp("Foo");
        // Platform 1 only issues the middleware command and sends no broadcast.
        assertEquals(Arrays.asList("StartApp Foo"), system(d).getCommands());
        assertTrue(sent().isEmpty());
        d = create(30);
        d.startOpsApp("Foo");
        // Platform 30 also broadcasts FULL_SOURCE with a source_flag of 111 before its middleware
        // command.
        assertEquals(Arrays.asList(FULL_SOURCE + 111), sent());
        assertEquals(Arrays.asList("StartApp Foo"), system(d).getCommands());

        // Status values come from these properties, and every platform reads them the same way.
        SystemProperties.set(HHTSystemManager.PROP_OPS_USB_STATUS, "2");
        SystemProperties.set(HHTSystemManager.PROP_OPS_PLUGGED, "1");
        SystemProperties.set(HHTSystemManager.PROP_NL_STATUS, "3");
        for (int platform : PLATFORMS) {
            d = create(platform);
            assertEquals(2, d.getOPSUsbStatus());
            assertEquals(1, d.getOpsPlugged());
            assertEquals(3, d.getNLStatus());
        }
    }

    @Test
    public void tvosCommandsReachTheMiddleware() {
        for (int platform : PLATFORMS) {
            HHTDeviceDelegate d = create(platform);
            // The common command returns the code points of the command text. The interface
            // command returns true for "Reset" and false for the empty string. All three are
            // recorded in order.
            assertArrayEquals("Volume 3".codePoints().toArray(), d.setTvosCommonCommand("Volume 3"));
            assertTrue(d.setTvosInterfaceCommand("Reset"));
            assertFalse(d.setTvosInterfaceCommand(""));
            assertEquals(Arrays.asList("Volume 3", "Reset", ""), system(d).getCommands());
        }
    }

    @Test
    public void environmentValuesAreReadBack() {
        for (int platform : PLATFORMS) {
            HHTDeviceDelegate d = create(platform);
            d.setEnvironment("logo", "on");
            assertEquals("on", d.getEnvironment("logo"));
            // A name that was never set reads as null.
            assertNull(d.getEnvironment("other"));
        }
    }

    @Test
    public void scheduledPowerOnAndOff() {
        // Two seven-entry arrays with opposite patterns, so a swapped or shared array would fail
        // the checks.
        boolean[] workdays = {false, true, true, true, true, true, false};
        boolean[] weekend = {true, false, false, false, false, false, true};
        for (int platform : PLATFORMS) {
            HHTDeviceDelegate d = create(platform);
            d.setAutoPowerOnTime(new HHTTime(7, 30), workdays);
            d.setAutoPowerOffTime(new HHTTime(18, 5), weekend);
            HHTTime on = d.getAutoPowerOnTime();
            HHTTime off = d.getAutoPowerOffTime();
            // Hour and minute are joined without padding, so 18 and 5 read as "18:5".
            assertEquals("7:30", on.hour + ":" + on.minute);
            assertArrayEquals(workdays, on.workDays);
            assertEquals("18:5", off.hour + ":" + off.minute);
            assertArrayEquals(weekend, off.workDays);
            // The on and off switches are always set to opposite values, which shows they are
            // stored independently.
            for (boolean enable : new boolean[]{true, false}) {
                d.setAutoPowerOnTimeEnable(enable);
                d.setAutoPowerOffTimeEnable(!enable);
                assertEquals(enable, d.getAutoPowerOnTimeEnable());
                assertEquals(!enable, d.getAutoPowerOffTimeEnable());
            }
        }
    }

    @Test
    public void deviceSwitches() {
        for (int platform : PLATFORMS) {
            HHTDeviceDelegate d = create(platform);
            d.closeGpioDeviceStatus();
            // Both effects are read back from the system manager's own state, because the delegate
            // has no getter for them.
            assertTrue(system(d).isGpioClosed());
            d.updateSystemPrepare();
            assertTrue(system(d).isUpdatePrepared());
            d.setTopCamera();
            assertTrue(d.isTopCamera());
            d.setBottomCamera();
            assertFalse(d.isTopCamera());
            // Net wake-up and mic-off are set to opposite values in each round, so the two are
            // checked independently.
            for (boolean on : new boolean[]{true, false}) {
                d.setNetWakeUpStatus(on);
                d.setMicOnOff(!on);
                assertEquals(on, d.isNetWakeUp());
                assertEquals(!on, d.isMicOff());
            }
        }
    }

    @Test
    public void powerSourceComesFromTheBatteryBroadcast() {
        HHTDeviceDelegate d = create(1);
        // No sticky battery broadcast has been sent yet, so the result is null.
        assertNull(d.getPowerOSource());
        Object[][] cases = {{BatteryManager.BATTERY_PLUGGED_AC, "AC"}, {BatteryManager.BATTERY_PLUGGED_USB, "USB"},
                {BatteryManager.BATTERY_PLUGGED_WIRELESS, "WIRELESS"}};
        for (Object[] c : cases) {
            // Each sticky broadcast replaces the previous one, so every case reads back its own
            // plug type.
            context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_PLUGGED, (Integer) c[0]));
            assertEquals(c[1], d.getPowerOSource());
        }
    }

    @Test
    public void cecSwitchesAndSource() {
        for (int platform : PLATFORMS) {
            HHTDeviceDelegate d = create(platform);
            // Auto power-on and power-off are set to opposite values on each pass, so each getter
            // must return its own switch.
            for (boolean on : new boolean[]{true, false}) {
                d.setCecAutoPowerOn(on);
                d.setCecAutoPowerOff(!on);
                assertEquals(on, d.getCecAutoPowerOn());
                assertEquals(!on, d.getCecAutoPowerOff());
            }
            d.setCECAutoSwitchSource(3);
            assertEquals(3, d.getCECAutoSwitchSource());
        }
    }

    @Test
    public void hdmiOutTypeReachesTheMiddleware() {
        for (int platform : PLATFORMS) {
            HHTDeviceDelegate d = create(platform);
            d.setHDMIOutType("4K");
            // The type is checked on the system manager itself, since the delegate offers no
            // getter for it.
            assertEquals("4K", system(d).getHDMIOutType());
        }
    }

    @Test
    public void ambientSensors() {
        // Sensor readings come from these properties, and every platform reads them the same way.
        SystemProperties.set(HHTSystemManager.PROP_AMBIENT_LIGHT, "300");
        SystemProperties.set(HHTSystemManager.PROP_AMBIENT_TEMP, "25");
        SystemProperties.set(HHTSystemManager.PROP_AMBIENT_CO2, "800");
        for (int platform : PLATFORMS) {
            HHTDeviceDelegate d = create(platform);
            assertEquals(300, d.getAmbientLightValue());
            assertEquals(25, d.getAmbientTempValue());
            assertEquals(800, d.getAmbientCO2Value());
        }
    }

    @Test
    public void asyncApisCallBackWithWorkingInterfaces() {
        List<Object> got = new ArrayList<>();
        OEMDeviceDelegateImplV21 v21 = (OEMDeviceDelegateImplV21) create(20);
        // The assertions right after these calls require both callbacks to have run already. The
        // source callback receives the delegate's own source manager, and the system callback's
        // command lands in that delegate's system manager.
        v21.asyncSourceAPI(got::add);
        v21.asyncSystemAPI(aidl -> aidl.setTvosCommonCommand("Ping"));
        OEMDeviceDelegateImplO o = (OEMDeviceDelegateImplO) create(50);
        o.asyncSourceAPI(got::add);
        o.asyncSystemAPI(aidl -> aidl.setTvosCommonCommand("Ping"));
        assertEquals(Arrays.asList(v21.mHHTSourceManager, o.mHHTSourceManager), got);
        assertEquals(Arrays.asList("Ping"), system(v21).getCommands());
        assertEquals(Arrays.asList("Ping"), system(o).getCommands());
    }
}
