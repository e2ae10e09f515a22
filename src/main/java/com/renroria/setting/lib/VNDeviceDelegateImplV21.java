/*
 * API 21 delegate for VN devices that keeps all base behaviour except the source list, which it
 * takes from SourceManager's 828 VN set.
 */
package com.renroria.setting.lib;

import android.content.Context;

import com.renroria.setting.lib.i.HHTDeviceCallBack;
import com.renroria.setting.lib.tools.source.SourceManager;

import java.util.List;

/**
 * API 21 系统，VN设备通用实现
 */

public class VNDeviceDelegateImplV21 extends HHTDeviceDelegateImplV21 {

    VNDeviceDelegateImplV21(Context context,
                            HHTDeviceCallBack callBack) {
        super(context, callBack);
    }

    @Override
    List<String> getSourceTypeList() {
       return SourceManager.get828VNSourceList();
    }
}
