package com.renroria.setting.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.PowerManager;

import com.renroria.middleware.OnSourceSignalListener;
import com.renroria.middleware.entity.EntitySourceInformation;
import com.renroria.middleware.model.HHTTime;
import com.renroria.setting.lib.i.HHTDeviceCallBack;
import com.renroria.setting.lib.utils.DefaultLogger;
import com.renroria.setting.lib.utils.HHTPlatformUtils;

import java.util.List;
import java.util.Locale;

/**
 * Abstract entry point for device control: volume, brightness, locale, input sources, float bar,
 * freeze screen, scheduled power on/off, camera, CEC and sensors. Callers get an instance only
 * through create, which picks the subclass for the running platform.
 */
public abstract class HHTDeviceDelegate {

    /**
     * Never returns null. An unknown platform code is logged and still gets a generic
     * implementation, so callers can't tell from the result that the platform was not recognised.
     */
    public static HHTDeviceDelegate create(Context context, HHTDeviceCallBack callBack) {
        int devPlatform = HHTPlatformUtils.getHHTPlatform2Type();
        // When the first platform lookup returns 99, the second lookup decides instead. Any other
        // value from the first lookup is used as is, even one with no case below.
        if(devPlatform == 99) {
            devPlatform = HHTPlatformUtils.getHHTPlatformType();
        }
        // Each code maps to exactly one subclass. Codes 20 to 23 share one subclass. A new
        // platform code must be added here, or it silently falls through to the default branch.
        switch (devPlatform) {
            case 1:
                return new XDeviceDelegateImplV21(context, callBack);
            case 10:
                return new VNDeviceDelegateImplV21(context,callBack);
            case 20:
            case 21:
            case 22:
            case 23:
                return new OEMDeviceDelegateImplV21(context,callBack);
            case 30:
                return new RSDeviceDelegateImplV21(context,callBack);
            case 50:
                return new OEMDeviceDelegateImplO(context,callBack);
            case 60:
                return new RSDeviceDelegateImplO(context,callBack);
            default:
                DefaultLogger.warning("undefined type " + devPlatform);
                // The fallback chooses by Android API level alone. Level 26 (O) and above get the
                // O implementation, anything lower gets the V21 one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return new HHTDeviceDelegateImplO(context, callBack);
                } else {
                    return new HHTDeviceDelegateImplV21(context, callBack);
                }
        }
    }

    /**
     * 初始化HHTMiddleware
     *
     * @param context 上下文
     */
    abstract void bindHHTMiddleware(Context context,boolean regist);

    /**
     * Counterpart of bindHHTMiddleware. Call it with the same context that was used to bind.
     */
    abstract void unbindHHTMiddleware(Context context);

    /**
     * 连接 HHTService
     *
     * @param context 上下文
     */
    abstract void initHHTMiddlerwareService(Context context);

    /**
     * The init methods each set up one manager. Any call that forwards to a manager needs that
     * manager initialised first.
     */
    abstract void initHHTSourceManager(Context context);

    abstract void initHHTSystemManager(Context context);

    abstract void initHHTAudioManager(Context context);

    abstract void initHHTDisplayManager(Context context);

    abstract void initHHTNetworkManager(Context context);

    /**
     * 设置回调
     *
     * @param callBack callback
     */
    abstract void setHHTDeviceCallBack(HHTDeviceCallBack callBack);

    /**
     * 更改当前声音
     *
     * @param volume  音量大小
     */
    abstract void setVolume(int volume);

    /**
     * 更改当前声音
     *
     * @param streamType  类型
     * @param volume  音量大小
     */
    abstract void setVolume(int streamType, int volume);

    /**
     * 更改当前声音
     *
     * @param streamType  类型
     * @param volume  音量大小
     * @param flags  其他标示
     */
    abstract void setVolume(int streamType, int volume, int flags);

    /**
     * 获取当前声音
     */
    abstract int getVolume();
    /**
     * 获取指定类型的音量
     * @param streamType 音量输出类型
     * 类型如下：
     * AudioManager.STREAM_RING         // 铃声
     * AudioManager.STREAM_VOICE_CALL   // 通话
     * AudioManager.STREAM_SYSTEM       // 系统
     * AudioManager.STREAM_MUSIC        // 音乐、视频
     * AudioManager.STREAM_ALARM        // 闹钟
     * AudioManager.STREAM_NOTIFICATION // 通知
     */
    abstract int getVolume(int streamType);
    /**
     * 获取指定类型的最大音量
     * @param streamType 音量输出类型
     * 类型如下：
     * AudioManager.STREAM_RING 　　　　 // 铃声
     * AudioManager.STREAM_VOICE_CALL 　 // 通话
     * AudioManager.STREAM_SYSTEM 　　　 // 系统
     * AudioManager.STREAM_MUSIC 　　　  // 音乐、视频
     * AudioManager.STREAM_ALARM 　　　  // 闹钟
     * AudioManager.STREAM_NOTIFICATION  // 通知
     */
    abstract int getMaxVolume(int streamType);

    /**
     * 增大当前声音
     *
     * @param showUi 是否提示
     */
    abstract void setVolumeUp(int streamType, boolean showUi);

    /**
     * 减小当前声音
     *
     * @param showUi 是否提示
     */
    abstract void setVolumeDown(int streamType, boolean showUi);
    /**
     * 增大当前声音
     *
     * @param showUi 是否提示
     */
    abstract void setVolumeUp(boolean showUi);

    /**
     * 减小当前声音
     *
     * @param showUi 是否提示
     */
    abstract void setVolumeDown(boolean showUi);

    /**
     * 获取当是否是静音
     *
     * @return 是否静音
     */
    abstract boolean getMuteStatus();

    /**
     * 设置当前是否静音
     *
     * @param isMute
     */
    abstract void setMute(boolean isMute);

    /**
     * 获取系统按键声音是否打开
     *
     * @return
     */
    abstract boolean getBeepSoundEnable();

    /**
     * 设置系统按键声音是否打开
     *
     * @param enable 是否打开声音
     */
    abstract void setBeepSoundEnable(boolean enable);

    /**
     * 设置工具栏声音是否开启
     *
     * @param enable 是否开启
     */
    abstract void setNotificationSoundEnable(boolean enable);

    /**
     * 设置表面点击声音是否开启
     *
     * @param enable 是否开启
     */
    abstract void setTouchSoundEnable(boolean enable);

    /****
     * 获取当前屏幕亮度(0~100)的亮度
     * @return
     */
    abstract int getBright();

    /***
     * 设置当前屏幕亮度(0~100)的亮度
     * @param b
     */
    abstract void setBright(int b);

    /**
     * 获取系统设置中的最大的屏幕亮度值
     *
     * @param powerManager
     * @return
     */
    abstract int getSystemMaximumScreenBright(PowerManager powerManager);


    /**
     * 获取系统设置中的最小的屏幕亮度值
     *
     * @param powerManager
     * @return
     */
    abstract int getSystemMinimumScreenBright(PowerManager powerManager);

    /**
     * 获取当前屏幕分辩率
     *
     * @return
     */
    abstract String getScreenResolution();

    /**
     * 获取屏幕 横向像素点个数
     *
     * @return
     */
    abstract int getScreenWidthResolution();

    /**
     * 获取屏幕 纵向像素点个数
     *
     * @return
     */
    abstract int getScreenHeightResolution();

    /**
     * 获取当前系统语言
     *
     * @return 语言地区
     */
    abstract Locale getLocale();

    /**
     * The following getters return parts of the current locale as separate strings, next to
     * getLocale.
     */
    abstract String getLanguage();

    abstract String getDisplayLanguage();

    abstract String getCountry();

    abstract String getDisplayCountry();

    abstract String getDisplayName();

    abstract String getLanguageTag();

    /**
     * 开启floatbar
     */
    abstract void startFloatBar();

    /**
     * 关闭floatbar
     */
    abstract void stopFloatBar();

    /**
     * 显示floatbar
     */
    abstract void showFloatBar();

    /**
     * 隐藏floatbar
     */
    abstract void hideFloatBar();

    /**
     * 开启单音模式
     */
    abstract void openSoundOnly();

    /**
     * 关闭单音模式
     */
    abstract void closeSoundOnly();

    /**
     * 开启冻屏
     */
    abstract void openFreezeScreen();

    /**
     * 关闭冻屏
     */
    abstract void closeFreezeScreen();

    /**
     * 开启护眼
     */
    abstract void openBlueLightFilter();

    /**
     * 关闭护眼
     */
    abstract void closeBlueLightFilter();


    /*
     * @param level 护眼级别
     */
    abstract void updatedBlueLightFilterLevel(int level);

    /**
     * 开启儿童锁
     */
    abstract void openChildLock();

    /**
     * 关闭儿童锁
     */
    abstract void closeChildLock();

    /**
     * 打开白板
     */
    abstract void openWhiteBoard();

    /**
     * 打开批注
     */
    abstract void openAnnotation();

    /**
     * 关闭批注
     */
    abstract void closeAnnotation();

    /**
     * 关闭白板批注
     */
    abstract void killWhiteBoard();

    /**
     * 截屏
     */
    abstract Bitmap screenShot();

    /**
     * 清除截图
     */
    abstract void clearWhiteBoardScreenShotImg();

    /**
     * 打开全屏信号源
     */

    abstract void openFullSource(int ordinal);

    /**
     * 睡眠
     */
    abstract void sleep();

    /**
     * 唤醒
     */
    abstract void wakeup();

    /**
     * 获取顶层信号源
     *
     * @return int
     */
    abstract int getTopSourceOrdinal();
    /**
     * 获取顶层信号源
     *
     * @return STRING
     */
    abstract String getTopSourceType();

    /**
     * 判断信号源是否链接
     *
     * @param ordinal 信号源ordinal
     * @return
     */
    abstract boolean hasSourceSignal(int ordinal);

    /**
     * 打开指定信号源
     */
    abstract void openSource(String sourcekind);

    /**
     * Takes the source ordinal, while the overload above takes a source kind string.
     */
    abstract void openSource(int ordinal);

    /**
     * 获取信号源类型
     *
     * @return SourceList
     */
    abstract List<String> getSourceTypeList();

    /**
     * 切换TP信号源
     *
     * @param SourceID 源ID
     * @return
     */
    abstract boolean changeTPSource(int SourceID, int displayId);

    /**
     * 切换USB信号源
     *
     * @param sourceID 源ID
     * @return
     */
    abstract boolean changeUSBSource(int sourceID);

    /**
     * 获取信号源信息
     *
     * @param SourceID 源ID
     * @return
     */
    abstract EntitySourceInformation getSourceInformation(int SourceID);

    /**
     * 注册监听
     *
     * @param listener
     */
    abstract void registerSourceSignalListener(OnSourceSignalListener listener);

    /**
     * Removes a listener added with registerSourceSignalListener. Pass the same instance that was
     * registered.
     */
    abstract void unregisterSourceSignalListener(OnSourceSignalListener listener);

    /**
     * 打开全屏预览接口
     */
    abstract void setFullScreenSource();

    /**
     * 打开预览窗口
     *
     * @param left   窗口左边
     * @param top    窗口顶端
     * @param right  窗口右边
     * @param bottom 窗口底端
     */
    abstract void setPreviewSource(int left, int top, int right, int bottom);

    /**
     * 开启触摸
     *
     * @param SourceNum
     */
    abstract void setSourceEnableTouch(int SourceNum);

    /**
     * 关闭触摸
     *
     * @param SourceNum
     */
    abstract void setSourceDisableTouch(int SourceNum);

    /**
     * 设置源静音
     *
     * @param mute 是否静音
     * @return
     */
    abstract boolean setSourceMute(boolean mute);

    /**
     * 获取静音状态
     *
     * @return
     */
    abstract boolean getSourceMuteState();

    /**
     * 自动添加VGA图像
     *
     * @return
     */
    abstract boolean adjustVGAImage();

    /**
     * 获取输出大小
     *
     * @return
     */
    abstract int[] getPanelSize();

    /**
     * 眼保护模式
     */
    abstract void applyEyeMode();

    /**
     * 开机检查所有接口是否插妥
     */
    abstract boolean hasAnySourceConnection();

    /**
     * 启动应用
     *
     * @param appName 应用名
     */
    abstract void startOpsApp(String appName);

    /***************************************SystemManager**************************************/

    /**
     * 通用TVOS指令消息发送接口
     *
     * @param cmd 命令
     * @return 返回
     */
    abstract int[] setTvosCommonCommand(String cmd);

    /**
     * TvOs指令消息发送接口
     *
     * @param cmd 命令
     * @return 返回
     */
    abstract boolean setTvosInterfaceCommand(String cmd);

    /**
     * Reads a named environment value through the system manager. Its pair setEnvironment writes
     * it.
     */
    abstract String getEnvironment(String name);

    /**
     * Writes a named environment value. It can be read back with getEnvironment.
     */
    abstract void setEnvironment(String name, String value);

    /**
     * 获取自动开机时间
     *
     * @return
     */
    abstract HHTTime getAutoPowerOnTime();

    /**
     * 获取自动关机时间
     *
     * @return
     */
    abstract HHTTime getAutoPowerOffTime();

    /**
     * 设置自动开机时间和属性
     *
     * @param hhtTime
     * @param workDays
     */
    abstract void setAutoPowerOnTime(HHTTime hhtTime, boolean[] workDays);

    /**
     * 设置自动关机时间和属性
     *
     * @param hhtTime
     * @param workDays
     */
    abstract void setAutoPowerOffTime(HHTTime hhtTime, boolean[] workDays);

    /**
     * 设置自动开机使能
     */
    abstract void setAutoPowerOnTimeEnable(boolean enable);

    /**
     * 设置自动关机使能
     */
    abstract void setAutoPowerOffTimeEnable(boolean enable);

    /**
     * 获取自动开机使能
     *
     * @return
     */
    abstract boolean getAutoPowerOnTimeEnable();

    /**
     * 获取自动关机使能
     *
     * @return
     */
    abstract boolean getAutoPowerOffTimeEnable();

    /**
     * Forwards a GPIO device-status request to the system manager.
     */
    abstract void closeGpioDeviceStatus();

    /**
     * 获取摄像头状态
     *
     * @return true 上摄像头   false  下摄像头
     */
    abstract boolean isTopCamera();

    /**
     * 设置上摄像头
     */
    abstract void setTopCamera();

    /**
     * 设置下摄像头
     */
    abstract void setBottomCamera();

    /**
     * 设置网络唤醒开关
     *
     * @param isWakeUp true 开启    false  关闭
     */
    abstract void setNetWakeUpStatus(boolean isWakeUp);

    /**
     * 获取网络唤醒开关
     *
     * @return true 开启    false  关闭
     */
    abstract boolean isNetWakeUp();

    /**
     * 设置麦克风开关
     *
     * @param off true 静音   false  打开
     */
    abstract void setMicOnOff(boolean off);

    /**
     * 麦克风是否禁音
     *
     * @return true 静音   false  打开
     */
    abstract boolean isMicOff();

    /**
     * 更新系统之前准备
     */
    abstract void updateSystemPrepare();

    /**
     * 获取当前电源输入
     */
    abstract String getPowerOSource();

    /*******cec 开关广播*****/
    /**
     * 获取CEC自动开机
     * @return boolean
     */
    abstract boolean getCecAutoPowerOn();

    /***
     * 获取CEC自动停机
     * @return boolean
     */
    abstract boolean getCecAutoPowerOff();
    /*******cec 开关设置******/
    /***
     * 设置CEC自动开机
     */
    abstract void setCecAutoPowerOn(boolean cecon);

    /***
     * 设置CEC自动停机
     */
    abstract void setCecAutoPowerOff(boolean cecoff);

    /**
     * 获取CEC信号源切换
     * @return int
     */
    abstract int getCECAutoSwitchSource();

    /**
     * 设置CEC信号源切换
     */
    abstract void setCECAutoSwitchSource(int cecsource);

    /********护眼伴写状态********/

    abstract int getEyeWarmStatus();

    /**
     * Setter paired with getEyeWarmStatus.
     */
    abstract void setEyeWarm(int light);

    /**
     * Reads the eye-care writing state. Its pair setEyeWrite changes it.
     */
    abstract int getEyeWriteStatus();

    /**
     * Setter paired with getEyeWriteStatus.
     */
    abstract void setEyeWrite(int write);



    /**
     * Reads OPS USB state as a raw int, passed through without checks.
     */
    abstract int getOPSUsbStatus();

    /**
     * Reads a status value as an int, passed through without checks.
     */
    abstract int getNLStatus();

    /**
     * Reads whether OPS is plugged, as an int and not a boolean.
     */
    abstract int getOpsPlugged();


    /**
     * Switches mute on as a separate call, apart from setMute(boolean).
     */
    abstract void setMuteOn();

    /**
     * Switches mute off. This is the counterpart of setMuteOn.
     */
    abstract void setMuteOff();

    /**
     * Passes the HDMI output type string on unchanged.
     */
    abstract void setHDMIOutType(String type);

    //获取传感器上报的环境亮度值
    abstract int getAmbientLightValue();
    //获取传感器上报的环境温度值
    abstract int getAmbientTempValue();
    //获取传感器上报的CO2浓度
    abstract int getAmbientCO2Value();

    /**
     * 释放相关资源
     */
    abstract void releaseRes();
}
