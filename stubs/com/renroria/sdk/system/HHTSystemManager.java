// Stand-in for the panel's middleware SDK (not served by any registry): the system manager. It keeps
// what it is told and answers from that; what the panel's hardware reports is read from the system
// properties below. The getters marked "not in the SDK" let a test see what reached the panel.
package com.renroria.sdk.system;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemProperties;

import com.renroria.middleware.ISystemAidl;
import com.renroria.middleware.model.HHTTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HHTSystemManager implements ISystemAidl {

    public static final String PROP_OPS_USB_STATUS = "renroria.ops.usb_status";
    public static final String PROP_OPS_PLUGGED = "renroria.ops.plugged";
    public static final String PROP_NL_STATUS = "renroria.nl.status";
    public static final String PROP_AMBIENT_LIGHT = "renroria.sensor.light";
    public static final String PROP_AMBIENT_TEMP = "renroria.sensor.temp";
    public static final String PROP_AMBIENT_CO2 = "renroria.sensor.co2";

    private final Context mContext;
    private final Map<String, String> mEnvironment = new HashMap<>();
    private final List<String> mCommands = new ArrayList<>();
    private HHTTime mPowerOnTime;
    private HHTTime mPowerOffTime;
    private boolean mPowerOnEnable;
    private boolean mPowerOffEnable;
    private boolean mGpioClosed;
    private boolean mTopCamera;
    private boolean mNetWakeUp;
    private boolean mMicOff;
    private boolean mUpdatePrepared;
    private boolean mCecPowerOn;
    private boolean mCecPowerOff;
    private int mCecSource;
    private int mEyeWarm;
    private int mEyeWrite;
    private String mHdmiOutType;

    public HHTSystemManager(Context context) {
        mContext = context;
    }

    public void asyncSystemAPI(OnSystemCompleteListener listener) {
        listener.onInitComplete(this);
    }

    /** The panel answers with the command's result; the stand-in carries none out and echoes its characters. */
    @Override
    public int[] setTvosCommonCommand(String cmd) {
        mCommands.add(cmd);
        return cmd.codePoints().toArray();
    }

    public boolean setTvosInterfaceCommand(String cmd) {
        mCommands.add(cmd);
        return !cmd.isEmpty();
    }

    /** Not in the SDK: the commands received, oldest first. */
    public List<String> getCommands() {
        return mCommands;
    }

    public String getEnvironment(String name) {
        return mEnvironment.get(name);
    }

    public void setEnvironment(String name, String value) {
        mEnvironment.put(name, value);
    }

    private static HHTTime withDays(HHTTime time, boolean[] workDays) {
        HHTTime kept = new HHTTime(time.hour, time.minute);
        kept.workDays = workDays.clone();
        return kept;
    }

    public HHTTime getAutoPowerOnTime() {
        return mPowerOnTime;
    }

    public HHTTime getAutoPowerOffTime() {
        return mPowerOffTime;
    }

    public void setAutoPowerOnTime(HHTTime time, boolean[] workDays) {
        mPowerOnTime = withDays(time, workDays);
    }

    public void setAutoPowerOffTime(HHTTime time, boolean[] workDays) {
        mPowerOffTime = withDays(time, workDays);
    }

    public void setAutoPowerOnTimeEnable(boolean enable) {
        mPowerOnEnable = enable;
    }

    public void setAutoPowerOffTimeEnable(boolean enable) {
        mPowerOffEnable = enable;
    }

    public boolean getAutoPowerOnTimeEnable() {
        return mPowerOnEnable;
    }

    public boolean getAutoPowerOffTimeEnable() {
        return mPowerOffEnable;
    }

    public void closeGpioDeviceStatus() {
        mGpioClosed = true;
    }

    /** Not in the SDK. */
    public boolean isGpioClosed() {
        return mGpioClosed;
    }

    public boolean isTopCamera() {
        return mTopCamera;
    }

    public void setTopCamera() {
        mTopCamera = true;
    }

    public void setBottomCamera() {
        mTopCamera = false;
    }

    public void setNetWakeUpStatus(boolean isWakeUp) {
        mNetWakeUp = isWakeUp;
    }

    public boolean isNetWakeUp() {
        return mNetWakeUp;
    }

    public void setMicOnOff(boolean off) {
        mMicOff = off;
    }

    public boolean isMicOff() {
        return mMicOff;
    }

    public void updateSystemPrepare() {
        mUpdatePrepared = true;
    }

    /** Not in the SDK. */
    public boolean isUpdatePrepared() {
        return mUpdatePrepared;
    }

    public boolean getCecAutoPowerOn() {
        return mCecPowerOn;
    }

    public boolean getCecAutoPowerOff() {
        return mCecPowerOff;
    }

    public void setCecAutoPowerOn(boolean on) {
        mCecPowerOn = on;
    }

    public void setCecAutoPowerOff(boolean off) {
        mCecPowerOff = off;
    }

    public int getCECAutoSwichtSource() {
        return mCecSource;
    }

    public void setCECAutoSwichtSource(int ordinal) {
        mCecSource = ordinal;
    }

    public int getEyeWarmStatus() {
        return mEyeWarm;
    }

    public void setEyeWarm(int value) {
        mEyeWarm = value;
    }

    public int getEyeWriteStatus() {
        return mEyeWrite;
    }

    public void setEyeWrite(int value) {
        mEyeWrite = value;
    }

    public int getOPSUsbStatus() {
        return SystemProperties.getInt(PROP_OPS_USB_STATUS, 0);
    }

    public int getNLStatus() {
        return SystemProperties.getInt(PROP_NL_STATUS, 0);
    }

    public int getOpsPlugged() {
        return SystemProperties.getInt(PROP_OPS_PLUGGED, 0);
    }

    public void setMuteOn() {
        mContext.getSystemService(AudioManager.class).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
    }

    public void setMuteOff() {
        mContext.getSystemService(AudioManager.class).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
    }

    public void setHDMIOutType(String type) {
        mHdmiOutType = type;
    }

    /** Not in the SDK. */
    public String getHDMIOutType() {
        return mHdmiOutType;
    }

    public int getAmbientLightValue() {
        return SystemProperties.getInt(PROP_AMBIENT_LIGHT, 0);
    }

    public int getAmbientTempValue() {
        return SystemProperties.getInt(PROP_AMBIENT_TEMP, 0);
    }

    public int getAmbientCO2Value() {
        return SystemProperties.getInt(PROP_AMBIENT_CO2, 0);
    }
}
