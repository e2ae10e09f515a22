/*
 * Implements the device delegate that HHTDeviceDelegate.create builds for platform type 50, by
 * extending the Android O implementation and overriding part of it. Whiteboard, annotation,
 * floatbar, single-sound mode, freeze screen and full-screen source switching are triggered by
 * broadcasting intents through the inherited mContext. Some are explicit intents aimed at named
 * receiver components; others are implicit actions. Each call returns once the intent is sent and
 * does not wait for a reply. Source queries go to the inherited mHHTSourceManager, and system
 * settings such as power timers, cameras, CEC and sensor readings go to mHHTSystemManager, so
 * results depend on whatever state those managers hold.
 */
package com.renroria.setting.lib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.renroria.middleware.OnSourceSignalListener;
import com.renroria.middleware.entity.EntitySourceInformation;
import com.renroria.middleware.model.HHTTime;
import com.renroria.middleware.tools.log.Logger;
import com.renroria.sdk.source.OnSourceCompleteListener;
import com.renroria.sdk.system.OnSystemCompleteListener;
import com.renroria.setting.lib.i.HHTDeviceCallBack;
import com.renroria.setting.lib.tools.source.SourceManager;
import com.renroria.setting.lib.utils.SystemSettingsUtils;

import java.util.List;

/**
 * Only the type 50 branch of HHTDeviceDelegate.create builds this class; every abstract method not
 * overridden here is handled by HHTDeviceDelegateImplO.
 */
public class OEMDeviceDelegateImplO  extends  HHTDeviceDelegateImplO{
    /**
     * Package-private, so outside code obtains an instance only through HHTDeviceDelegate.create;
     * the context and callback go to the parent, which supplies mContext and the two managers used
     * below.
     */
    OEMDeviceDelegateImplO(Context context, HHTDeviceCallBack callBack){
        super(context,callBack);
    }

    /**
     * Sends the same whiteboard action to two receiver components as two explicit broadcasts. A
     * separate Intent is built for each because setComponent changes an intent in place, so
     * reusing one object would retarget the first.
     */
    @Override
    void openWhiteBoard() {
        Logger.d("start SZ Whiteboard by broadcast");
        Intent intent0 = new Intent("com.renroria.floatbar.whiteboard");
        intent0.setComponent(new ComponentName("tw.com.hitevision.whiteboard",
                "tw.com.hitevision.whiteboard.android.receivers.WhiteboardBroadcastReceiver"));
        mContext.sendBroadcast(intent0);
        Intent intent1 = new Intent("com.renroria.floatbar.whiteboard");
        intent1.setComponent(new ComponentName("com.paike.zjc",
                "com.paike.zjc.broadcast.ZBroadcastReceiver"));
        mContext.sendBroadcast(intent1);
    }

    /**
     * Works like openWhiteBoard but sends the glassboard action to the same two components. Its
     * log text is identical to openWhiteBoard's, so the log alone does not show which of the two
     * was called.
     */
    @Override
    void openAnnotation() {
        Logger.d("start SZ Whiteboard by broadcast");
        Intent intent0 = new Intent("com.renroria.floatbar.glassboard");
        intent0.setComponent(new ComponentName("tw.com.hitevision.whiteboard",
                "tw.com.hitevision.whiteboard.android.receivers.WhiteboardBroadcastReceiver"));
        mContext.sendBroadcast(intent0);
        Intent intent1 = new Intent("com.renroria.floatbar.glassboard");
        intent1.setComponent(new ComponentName("com.paike.zjc",
                "com.paike.zjc.broadcast.ZBroadcastReceiver"));
        mContext.sendBroadcast(intent1);
    }

    /**
     * Builds an implicit broadcast, with no component set, so any receiver matching the action can
     * get it. FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped packages (never launched or
     * force-stopped) match as well. Single-sound mode and screenshot clearing use it.
     */
    private Intent getIntent(String action) {
        Logger.i("action = " + action);
        Intent intent = new Intent();
        intent.setAction(action);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        return intent;
    }
    /**
     * Public pass-through that hands the listener to the inherited source manager; nothing here
     * waits for or checks completion, and asyncSystemAPI below does the same with the system
     * manager.
     */
    public void asyncSourceAPI(OnSourceCompleteListener onSourceCompleteListener){
        mHHTSourceManager.asyncSourceAPI(onSourceCompleteListener);
    }
    public void asyncSystemAPI(OnSystemCompleteListener onSystemCompleteListener){
        mHHTSystemManager.asyncSystemAPI(onSystemCompleteListener);
    }
    /**
     * Start and stop target one receiver component and differ only in their action string.
     */
    private final static String HHT_BROADCAST_FLOATBAR_START = "com.renroria.floatbar.action.start";
    private final static String HHT_BROADCAST_FLOATBAR_STOP = "com.renroria.floatbar.action.stop";
    private final static String HHT_BROADCAST_FLOATBAR_COMPONENT_NAME = "com.renroria.floatbar";
    private final static String HHT_BROADCAST_FLOATBAR_COMPONENT_RECEIVER_NAME = "com.renroria.floatbar.receiver.FloatbarReceiver";

    /**
     * Explicit broadcast to the floatbar receiver; unlike getIntent, it adds no stopped-packages
     * flag.
     */
    @Override
    void startFloatBar() {
        Intent intent = new Intent(HHT_BROADCAST_FLOATBAR_START);
        intent.setComponent(new ComponentName(HHT_BROADCAST_FLOATBAR_COMPONENT_NAME,
                HHT_BROADCAST_FLOATBAR_COMPONENT_RECEIVER_NAME));
        mContext.sendBroadcast(intent);
    }

    @Override
    void stopFloatBar() {
        Intent intent = new Intent(HHT_BROADCAST_FLOATBAR_STOP);
        intent.setComponent(new ComponentName(HHT_BROADCAST_FLOATBAR_COMPONENT_NAME,
                HHT_BROADCAST_FLOATBAR_COMPONENT_RECEIVER_NAME));
        mContext.sendBroadcast(intent);
    }
    /**
     * The action string itself carries on or off, and the current mode is not read first, so every
     * call sends a broadcast.
     */
    @Override
    void openSoundOnly() {
        mContext.sendBroadcast(getIntent("COM.IST.SINGLE.MODE.ON"));
    }

    @Override
    void closeSoundOnly() {
        mContext.sendBroadcast(getIntent("COM.IST.SINGLE.MODE.OFF"));
    }

    /**
     * Freezing and unfreezing share this one action, which carries no on or off value, so the
     * direction comes only from the state checks in the two methods below.
     */
    private static final String HHT_BROADCAST_FREEZE_CHANGE = "android.intent.action.view.shot.change";
    private static final String HHT_FREEZE_COMPONENT_NAME = "com.renroria.freezescreen";
    private static final String HHT_FREEZE_COMPONENT_RECEIVER_NAME = "com.renroria.freezescreen.FreezeScreenReceiver";

    /**
     * Nothing is sent when isFrozenScreen already reports true. For example, two openFreezeScreen
     * calls in a row send one broadcast; the second does not send the shared action that would
     * otherwise reverse the freeze.
     */
    @Override
    void openFreezeScreen() {
        if (!SystemSettingsUtils.isFrozenScreen(mContext)) {
            Intent intent = new Intent(HHT_BROADCAST_FREEZE_CHANGE);
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.setComponent(new ComponentName(HHT_FREEZE_COMPONENT_NAME, HHT_FREEZE_COMPONENT_RECEIVER_NAME));
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Sends only when the screen is reported frozen, which is the reverse of openFreezeScreen's
     * check.
     */
    @Override
    void closeFreezeScreen() {
        if (SystemSettingsUtils.isFrozenScreen(mContext)) {
            Intent intent = new Intent(HHT_BROADCAST_FREEZE_CHANGE);
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.setComponent(new ComponentName(HHT_FREEZE_COMPONENT_NAME, HHT_FREEZE_COMPONENT_RECEIVER_NAME));
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Sends the END_METTING action, spelled as it stands, to the same two components that
     * openAnnotation targets, as one explicit broadcast each.
     */
    @Override
    void closeAnnotation() {
        // 关闭台湾批注
        Logger.d("close Taiwan Annotation by broadcast");
        Intent intent0 = new Intent("com.renroria.action.END_METTING");
        intent0.setComponent(new ComponentName("tw.com.hitevision.whiteboard",
                "tw.com.hitevision.whiteboard.android.receivers.WhiteboardBroadcastReceiver"));
        mContext.sendBroadcast(intent0);

        // 关闭SZ批注
        Logger.d("close SZ Annotation by broadcast");
        Intent intent1 = new Intent("com.renroria.action.END_METTING");
        intent1.setComponent(new ComponentName("com.paike.zjc",
                "com.paike.zjc.broadcast.ZBroadcastReceiver"));
        mContext.sendBroadcast(intent1);
    }

    /**
     * Goes through getIntent, so it is implicit and also reaches receivers in stopped packages.
     */
    @Override
   void clearWhiteBoardScreenShotImg() {
        mContext.sendBroadcast(getIntent("com.renroria.action.CLEAR_WHITEBOARD_SCREENSHOT_ONCE"));
    }

    /**
     * Source queries and controls from here on forward to the inherited mHHTSourceManager; several
     * log their arguments first for tracing.
     */
    @Override
    int getTopSourceOrdinal() {
        return mHHTSourceManager.getTopSourceOrdinal();
    }
    @Override
    boolean hasSourceSignal(int sid) {
        Logger.i("ordinal = " + sid);
        return mHHTSourceManager.hasSourceSignal(sid);
    }
    /**
     * Converts the type string to an ordinal with SourceManager.getSourceEnumOrdinalBySourceType,
     * then sends the same FULL_SOURCE broadcast as openSource(int), with that ordinal in
     * source_flag. The broadcast is implicit and lacks the stopped-packages flag.
     */
    @Override
    void openSource(String sourceType) {
        int sid = SourceManager.getSourceEnumOrdinalBySourceType(sourceType);
        Intent intent = new Intent("com.renroria.action.Source.FULL_SOURCE");
        intent.putExtra("source_flag", sid);
        mContext.sendBroadcast(intent);
    }

    /**
     * Sends the ordinal unchanged; no check is made that it names a known source.
     */
    @Override
    void openSource(int sid) {
        Intent intent = new Intent("com.renroria.action.Source.FULL_SOURCE");
        intent.putExtra("source_flag", sid);
        mContext.sendBroadcast(intent);
    }

    /**
     * Returns the list from SourceManager's static get848OEMSourceList rather than querying the
     * source manager instance.
     */
    @Override
    List<String> getSourceTypeList() {
        return SourceManager.get848OEMSourceList();
    }
    @Override
    boolean changeTPSource(int SourceID, int displayId){
        Logger.i("ordinal = " + SourceID + " pid = " + displayId);
        return mHHTSourceManager.changeTPSource(SourceID, displayId);
    }
    @Override
    boolean changeUSBSource(int sourceID){
        Logger.i("ordinal = " + sourceID);
        return mHHTSourceManager.changeUSBSource(sourceID);
    }
    @Override
    EntitySourceInformation getSourceInformation(int sourceID){
        Logger.i("ordinal = " + sourceID);
        return mHHTSourceManager.getSourceInformation(sourceID);
    }
    @Override
    void registerSourceSignalListener(OnSourceSignalListener listener){
        mHHTSourceManager.registerSourceSignalListener(listener);
    }
    @Override
    void unregisterSourceSignalListener(OnSourceSignalListener listener){
        mHHTSourceManager.unregisterSourceSignalListener(listener);
    }
    @Override
    void setFullScreenSource(){
        mHHTSourceManager.setFullScreenSource();
    }
    /**
     * Coordinates are logged and passed on unchecked; this layer does not verify that left is
     * below right or that top is below bottom.
     */
    @Override
    void setPreviewSource(int left, int top, int right, int bottom){
        Logger.i( " left = " + left + " top = " + top + " right = " + right + " bottom = " + bottom);
        mHHTSourceManager.setPreviewSource(left, top, right, bottom);
    }
    @Override
    void setSourceEnableTouch(int SourceNum){
        mHHTSourceManager.setSourceEnableTouch(SourceNum);
    }
    @Override
    void setSourceDisableTouch(int SourceNum){
        mHHTSourceManager.setSourceDisableTouch(SourceNum);
    }
    @Override
    boolean setSourceMute(boolean mute){
        return mHHTSourceManager.setSourceMute(mute);
    }
    @Override
    boolean getSourceMuteState(){
        return mHHTSourceManager.getSourceMuteState();
    }
    @Override
    boolean adjustVGAImage(){
        return mHHTSourceManager.adjustVGAImage();
    }
    @Override
    int[] getPanelSize(){
        return mHHTSourceManager.getPanelSize();
    }
    @Override
    void applyEyeMode(){
        mHHTSourceManager.applyEyeMode();
    }
    /**
     * System commands from here to the end forward to the inherited mHHTSystemManager and return
     * its result as is.
     */
    @Override
    int[] setTvosCommonCommand(String cmd){
    return mHHTSystemManager.setTvosCommonCommand(cmd);
    }
    @Override
    boolean setTvosInterfaceCommand(String cmd){
        return mHHTSystemManager.setTvosInterfaceCommand(cmd);
    }
    @Override
    String getEnvironment(String name){
        return mHHTSystemManager.getEnvironment(name);
    }
    @Override
    void setEnvironment(String name, String value){
        mHHTSystemManager.setEnvironment(name, value);
    }
    @Override
    HHTTime getAutoPowerOnTime(){
        return mHHTSystemManager.getAutoPowerOnTime();
    }
    @Override
    HHTTime getAutoPowerOffTime(){
        return mHHTSystemManager.getAutoPowerOffTime();
    }
    /**
     * workDays is passed through untouched; its length and day order are whatever
     * mHHTSystemManager expects.
     */
    @Override
    void setAutoPowerOnTime(HHTTime hhtTime, boolean[] workDays){
        mHHTSystemManager.setAutoPowerOnTime(hhtTime, workDays);
    }
    @Override
    void setAutoPowerOffTime(HHTTime hhtTime, boolean[] workDays){
        mHHTSystemManager.setAutoPowerOffTime(hhtTime, workDays);
    }
    @Override
    void setAutoPowerOnTimeEnable(boolean enable){
        mHHTSystemManager.setAutoPowerOnTimeEnable(enable);
    }
    @Override
    void setAutoPowerOffTimeEnable(boolean enable){
        mHHTSystemManager.setAutoPowerOffTimeEnable(enable);
    }
    @Override
    boolean getAutoPowerOnTimeEnable(){
        return mHHTSystemManager.getAutoPowerOnTimeEnable();
    }
    @Override
    boolean getAutoPowerOffTimeEnable(){
        return mHHTSystemManager.getAutoPowerOffTimeEnable();
    }
    @Override
    void closeGpioDeviceStatus(){
        mHHTSystemManager.closeGpioDeviceStatus();
    }
    @Override
    boolean isTopCamera(){
        return mHHTSystemManager.isTopCamera();
    }
    @Override
    void setTopCamera(){
        mHHTSystemManager.setTopCamera();

    }
    @Override
    void setBottomCamera(){
        mHHTSystemManager.setBottomCamera();
    }
    @Override
    void setNetWakeUpStatus(boolean isWakeUp){
        mHHTSystemManager.setNetWakeUpStatus(isWakeUp);
    }
    @Override
    boolean isNetWakeUp(){
        return mHHTSystemManager.isNetWakeUp();
    }
    @Override
    void setMicOnOff(boolean off){
        mHHTSystemManager.setMicOnOff(off);
    }
    @Override
    boolean isMicOff(){
        return mHHTSystemManager.isMicOff();
    }
    @Override
    void updateSystemPrepare(){
        mHHTSystemManager.updateSystemPrepare();
    }
    @Override boolean getCecAutoPowerOn(){
        return mHHTSystemManager.getCecAutoPowerOn();}

    @Override boolean getCecAutoPowerOff(){
        return mHHTSystemManager.getCecAutoPowerOff();}

    @Override void  setCecAutoPowerOn(boolean cecon){mHHTSystemManager.setCecAutoPowerOn(cecon);}

    @Override void  setCecAutoPowerOff(boolean cecoff){mHHTSystemManager.setCecAutoPowerOff(cecoff);}

    /**
     * Calls the manager method spelled getCECAutoSwichtSource, and the setter below uses the
     * matching spelling, so search for both spellings when tracing.
     */
    @Override
    int  getCECAutoSwitchSource(){return mHHTSystemManager.getCECAutoSwichtSource();}

    @Override void setCECAutoSwitchSource(int cecsource){mHHTSystemManager.setCECAutoSwichtSource(cecsource);}

    @Override
    int getEyeWarmStatus(){
        return mHHTSystemManager.getEyeWarmStatus();
    }

    @Override
    void setEyeWarm(int light){
        mHHTSystemManager.setEyeWarm(light);
    }

    @Override
    int getEyeWriteStatus(){
        return  mHHTSystemManager.getEyeWriteStatus();
    }

    @Override
    void setEyeWrite(int write){
        mHHTSystemManager.setEyeWrite(write);
    }

    @Override
    int getOPSUsbStatus(){
        return mHHTSystemManager.getOPSUsbStatus();
    }

    @Override
    int getNLStatus(){
        return mHHTSystemManager.getNLStatus();
    }

    @Override
    int getOpsPlugged(){
        return mHHTSystemManager.getOpsPlugged();
    }

    /**
     * Muting uses two separate calls into the system manager rather than a boolean argument like
     * setMute.
     */
    @Override void setMuteOn() {mHHTSystemManager.setMuteOn();}
    @Override void setMuteOff(){mHHTSystemManager.setMuteOff();}

    @Override void setHDMIOutType(String type){mHHTSystemManager.setHDMIOutType(type);}

    /**
     * Sensor readings come back as plain ints from the system manager, with no scaling or caching
     * here.
     */
    @Override int getAmbientLightValue(){return mHHTSystemManager.getAmbientLightValue();}
    //获取传感器上报的环境温度值
    @Override int getAmbientTempValue(){return mHHTSystemManager.getAmbientTempValue();}
    //获取传感器上报的CO2浓度
    @Override int getAmbientCO2Value(){return mHHTSystemManager.getAmbientCO2Value();}
}
