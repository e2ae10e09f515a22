/*
 * Android O delegate for X devices that inherits everything from the VN Android O delegate and
 * adds no behaviour of its own.
 */
package com.renroria.setting.lib;

import android.content.Context;

import com.renroria.setting.lib.i.HHTDeviceCallBack;

/**
 * Android O 版本系统，X设备通用实现
 */

public class XDeviceDelegateImplO extends VNDeviceDelegateImplO {

    XDeviceDelegateImplO(Context context, HHTDeviceCallBack callBack) {
        super(context, callBack);
    }

}
