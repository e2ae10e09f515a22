/*
 * API 21 delegate for X devices that inherits from the VN API 21 delegate but replaces its source
 * list with SourceManager's 828 X set.
 */
package com.renroria.setting.lib;

import android.content.Context;

import com.renroria.setting.lib.i.HHTDeviceCallBack;
import com.renroria.setting.lib.tools.source.SourceManager;

import java.util.List;

/**
 * API 21 系统，X设备通用实现
 */

public class XDeviceDelegateImplV21 extends VNDeviceDelegateImplV21 {

    XDeviceDelegateImplV21(Context context, HHTDeviceCallBack callBack) {
        super(context, callBack);
    }

    @Override
    List<String> getSourceTypeList(){
        return SourceManager.get828XSourceList();
    }

}
