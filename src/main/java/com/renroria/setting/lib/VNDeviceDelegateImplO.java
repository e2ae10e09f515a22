/*
 * Android O delegate for VN devices that adds nothing, so every call falls through to
 * HHTDeviceDelegateImplO.
 */
package com.renroria.setting.lib;

import android.content.Context;

import com.renroria.setting.lib.i.HHTDeviceCallBack;

/**
 * Android O 版本系统，VN设备通用实现
 */

public class VNDeviceDelegateImplO extends HHTDeviceDelegateImplO {

    VNDeviceDelegateImplO(Context context, HHTDeviceCallBack callBack) {
        super(context, callBack);
    }
}
