/*
 * Carries out device operations for API 21 OEM hardware in two ways. Most methods forward directly
 * to an HHTSourceManager (input sources, touch, mute, panel details) or to an HHTSystemManager
 * (TVOS commands, environment values, power schedules, CEC, cameras, sensors). UI features such as
 * sound-only mode, screen freeze, whiteboard and annotation are instead triggered by broadcast
 * intents. Both managers are created in the constructor and held in inherited fields that every
 * forwarding method depends on. Source switching is also sent as a broadcast carrying the source
 * ordinal.
 */
package com.renroria.setting.lib;

import android.content.Context;
import android.content.Intent;

import com.renroria.middleware.OnSourceSignalListener;
import com.renroria.middleware.entity.EntitySourceInformation;
import com.renroria.middleware.model.HHTTime;
import com.renroria.middleware.tools.log.Logger;
import com.renroria.sdk.source.HHTSourceManager;
import com.renroria.sdk.source.OnSourceCompleteListener;
import com.renroria.sdk.system.HHTSystemManager;
import com.renroria.sdk.system.OnSystemCompleteListener;
import com.renroria.setting.lib.i.HHTDeviceCallBack;
import com.renroria.setting.lib.tools.source.SourceManager;
import com.renroria.setting.lib.utils.SystemSettingsUtils;

import java.util.List;

/**
 * API 21 系统设备通用实现
 */

public class OEMDeviceDelegateImplV21 extends HHTDeviceDelegateImplV21 {

    /**
     * The base constructor has made the source and system managers already; they are made again
     * here, after super() returns.
     */
    OEMDeviceDelegateImplV21(Context context, HHTDeviceCallBack callBack) {
        super(context, callBack);
        // Both fields are reassigned only after super() returns, because the managers are built
        // from mContext; forwarding methods called later use these new instances.
        mHHTSourceManager = new HHTSourceManager(mContext);
        mHHTSystemManager= new HHTSystemManager(mContext);
    }

    /**
     * The source manager invokes the listener itself; the system counterpart below is used this
     * way by the RS subclass, which waits for the service interface before sending a command.
     */
    public void asyncSourceAPI(OnSourceCompleteListener listener){
        mHHTSourceManager.asyncSourceAPI(listener);
    }

    public void asyncSystemAPI(OnSystemCompleteListener listener){
        mHHTSystemManager.asyncSystemAPI(listener);

    }

    /**
     * Builds an implicit broadcast with only an action set. FLAG_INCLUDE_STOPPED_PACKAGES makes
     * Android also deliver it to receivers in apps in the stopped state, which broadcasts
     * otherwise skip. The action is logged on each call.
     */
    private Intent getIntent(String action){
        Logger.i( "action = "+action);
        Intent startIntent = new Intent();
        startIntent.setAction(action);
        startIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        return startIntent;
    }

    @Override
    void openSoundOnly() {
        // On and off are separate actions and no current state is read, so repeating a call just
        // resends the same broadcast.
        mContext.sendBroadcast(getIntent("COM.IST.SINGLE.MODE.ON"));
    }

    @Override
    void closeSoundOnly() {
        mContext.sendBroadcast(getIntent("COM.IST.SINGLE.MODE.OFF"));
    }


    @Override
    void openFreezeScreen() {
        // 定格屏幕
        // 先判断系统当前状态
        if (!SystemSettingsUtils.isFrozenScreen(mContext)) {
            // Opening and closing send the same action, so it acts as a toggle: without the check,
            // calling this while already frozen would unfreeze the screen.
            mContext.sendBroadcast(getIntent("android.intent.action.view.shot.change"));
        }
    }

    @Override
    void closeFreezeScreen() {
        // 取消定格屏幕
        // 先判断系统当前状态
        if (SystemSettingsUtils.isFrozenScreen(mContext)) {
            // Mirror of openFreezeScreen: the toggle goes out only when the screen is frozen, so
            // calling this on a live screen does nothing.
            mContext.sendBroadcast(getIntent("android.intent.action.view.shot.change"));
        }
    }

    @Override
    void openWhiteBoard() {
        mContext.sendBroadcast(getIntent("com.renroria.floatbar.whiteboard"));
    }

    @Override
    void openAnnotation() {
        // Annotation opens through the glass board action but closes through the end-meeting
        // action in closeAnnotation, not through a glass board off action.
        mContext.sendBroadcast(getIntent("com.renroria.floatbar.glassboard"));
    }

    @Override
    void closeAnnotation() {
        mContext.sendBroadcast(getIntent("com.renroria.action.END_METTING"));
    }

    @Override
    void clearWhiteBoardScreenShotImg() {
        mContext.sendBroadcast(getIntent("com.renroria.action.CLEAR_WHITEBOARD_SCREENSHOT_ONCE"));
    }


    @Override
    int getTopSourceOrdinal(){
        return mHHTSourceManager.getTopSourceOrdinal();
    }

    @Override
    boolean hasSourceSignal(int ordinal){
        // The ordinal is logged before the manager query, so the log shows the request even if the
        // query throws.
        Logger.i( "ordinal = "+ordinal);
        return mHHTSourceManager.hasSourceSignal(ordinal);
    }

    @Override
    void openSource(String sourceType){
        // The type name is first turned into a source enum ordinal, then sent like the int
        // overload under the "source_flag" extra. Unlike getIntent broadcasts, this one carries no
        // FLAG_INCLUDE_STOPPED_PACKAGES and is not logged.
        int enumValue = SourceManager.getSourceEnumOrdinalBySourceType(sourceType);
        Intent startIntent = new Intent("com.renroria.action.Source.FULL_SOURCE");
        startIntent.putExtra("source_flag", enumValue);
        mContext.sendBroadcast(startIntent);
    }

    @Override
    List<String> getSourceTypeList(){
        // OEM API 21 devices use the 828 OEM source list; subclasses such as RS return their own
        // list instead.
        return SourceManager.get828OEMSourceList();
    }

    @Override
    void openSource(int sourceOrdinal){
        // Skips the name lookup, so the caller must already hold the ordinal the receiver expects
        // in "source_flag".
        Intent startIntent = new Intent("com.renroria.action.Source.FULL_SOURCE");
        startIntent.putExtra("source_flag", sourceOrdinal);
        mContext.sendBroadcast(startIntent);
    }

    @Override
    boolean changeTPSource(int ordinal,int displayId) {
        // The second argument is logged under the label pid, while it is passed on as the display
        // id.
        Logger.i( "ordinal = "+ordinal+" pid = "+displayId);
        return mHHTSourceManager.changeTPSource(ordinal,displayId);
    }

    @Override
    boolean changeUSBSource(int ordinal){
        Logger.i( "ordinal = "+ordinal);
        return mHHTSourceManager.changeUSBSource(ordinal);
    }

    @Override
    EntitySourceInformation getSourceInformation(int ordinal){
        Logger.i( "ordinal = "+ordinal);
        return mHHTSourceManager.getSourceInformation(ordinal);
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

    @Override
    void setPreviewSource(int left, int top, int right, int bottom){
        // Logs the preview rectangle edges before handing them to the manager; setFullScreenSource
        // above takes no bounds.
        Logger.i( " left = "+left+" top = " + top+" right = " + right+" bottom = " + bottom);
        mHHTSourceManager.setPreviewSource(left, top, right, bottom);
    }

    @Override
    void setSourceEnableTouch(int pid){
        // Touch is enabled or disabled per pid, passed straight through to the source manager.
        mHHTSourceManager.setSourceEnableTouch(pid);
    }

    @Override
    void setSourceDisableTouch(int pid){
        mHHTSourceManager.setSourceDisableTouch(pid);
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


    @Override
    int[] setTvosCommonCommand(String commander){
        // The command string goes to the system manager unchanged and its int array result is
        // returned as is; the RS subclass builds such strings in the "StartApp <name>" form.
        return mHHTSystemManager.setTvosCommonCommand(commander);
    }

    @Override
    boolean setTvosInterfaceCommand(String commander){
        return mHHTSystemManager.setTvosInterfaceCommand(commander);
    }

    @Override
    String getEnvironment(String key){
        return mHHTSystemManager.getEnvironment(key);
    }

    @Override
    void setEnvironment(String key ,String value){
        mHHTSystemManager.setEnvironment(key,value);
    }

    @Override
    HHTTime getAutoPowerOnTime(){
        return mHHTSystemManager.getAutoPowerOnTime();
    }

    @Override
    HHTTime getAutoPowerOffTime(){
        return mHHTSystemManager.getAutoPowerOffTime();
    }

    @Override
    void setAutoPowerOnTime(HHTTime time,boolean[] weekdayArr){
        // The weekday flags travel with the time; turning the schedule on is a separate call,
        // setAutoPowerOnTimeEnable.
        mHHTSystemManager.setAutoPowerOnTime(time, weekdayArr);
    }

    @Override
    void setAutoPowerOffTime(HHTTime time,boolean[] weekdayArr){
        mHHTSystemManager.setAutoPowerOffTime(time, weekdayArr);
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
        // The parameter is named off and passed unchanged; isMicOff below reads the state back.
        mHHTSystemManager.setMicOnOff(off);

    }

    @Override
    boolean isMicOff(){
        return mHHTSystemManager.isMicOff();
    }
    
    @Override
    void updateSystemPrepare() {
        mHHTSystemManager.updateSystemPrepare();
    }

    @Override
    boolean getCecAutoPowerOn() {
        return mHHTSystemManager.getCecAutoPowerOn();
    }

    @Override
    boolean getCecAutoPowerOff(){
        return mHHTSystemManager.getCecAutoPowerOff();
    }

    @Override
    void setCecAutoPowerOn(boolean open) {
        mHHTSystemManager.setCecAutoPowerOn(open);
    }

    @Override
    void setCecAutoPowerOff(boolean open){
        mHHTSystemManager.setCecAutoPowerOff(open);
    }
    @Override
    int getCECAutoSwitchSource(){
        return mHHTSystemManager.getCECAutoSwichtSource();
    }

    @Override
    void setCECAutoSwitchSource(int ordinal){
        mHHTSystemManager.setCECAutoSwichtSource(ordinal);
    }

    @Override
    int getEyeWarmStatus(){
        return mHHTSystemManager.getEyeWarmStatus();
    }

    @Override
    void setEyeWarm(int value){
        mHHTSystemManager.setEyeWarm(value);
    }

    @Override
    int getEyeWriteStatus(){
        return mHHTSystemManager.getEyeWriteStatus();
    }

    @Override
    void setEyeWrite(int value){
        mHHTSystemManager.setEyeWrite(value);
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

    @Override
    void setMuteOn(){
        // Mute is set here by two calls with no argument, separate from the boolean setSourceMute
        // used for source audio above.
        mHHTSystemManager.setMuteOn();
    }
    @Override
    void  setMuteOff(){
        mHHTSystemManager.setMuteOff();
    }

    @Override
    void setHDMIOutType(String type){
        mHHTSystemManager.setHDMIOutType(type);
    }

    @Override
    int getAmbientLightValue(){
        // The light, temperature and CO2 readings come back as raw ints from the system manager,
        // with no scaling here.
        return mHHTSystemManager.getAmbientLightValue();
    }

    @Override
    int getAmbientTempValue(){
        return mHHTSystemManager.getAmbientTempValue();
    }

    @Override
    int getAmbientCO2Value(){
        return mHHTSystemManager.getAmbientCO2Value();
    }
}
