/*
 * Callback for device mute, volume and brightness changes, with one method per setting.
 */
package com.renroria.setting.lib.i;

public interface HHTDeviceCallBack {
    void onMuteChange(boolean mute);
    void onVolumeChange(int volume);
    void onBrightnessChange(int brightness);
}
