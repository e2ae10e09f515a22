package com.renroria.setting.lib;

import android.content.Context;

import com.renroria.setting.lib.i.HHTDeviceCallBack;

/**
 * Android O 版本系统通用实现; the same as API 21.
 */
public class HHTDeviceDelegateImplO extends HHTDeviceDelegateImplV21 {

    /**
     * Behaves as V21 in full; construction binds and registers callbacks at once.
     */
    HHTDeviceDelegateImplO(Context context, HHTDeviceCallBack callBack) {
        super(context, callBack);
    }
}
