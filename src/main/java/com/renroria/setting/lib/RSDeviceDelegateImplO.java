/*
 * Adapts the Android O OEM delegate for RS devices, which start and stop the float bar by
 * broadcast and take their source list from SourceManager's 848 RS set.
 */
package com.renroria.setting.lib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.renroria.setting.lib.i.HHTDeviceCallBack;
import com.renroria.setting.lib.tools.source.SourceManager;

import java.util.List;

public class RSDeviceDelegateImplO extends OEMDeviceDelegateImplO {

    RSDeviceDelegateImplO(Context context, HHTDeviceCallBack callBack) {
        super(context, callBack);

    }

    @Override
    void startFloatBar() {
        Intent intent = new Intent("com.renroria.floatbar.action.start");
        // Setting the component makes the broadcast explicit, so only that float bar receiver gets
        // it; stopFloatBar differs only in its action.
        intent.setComponent(new ComponentName("com.renroria.floatbar", "com.renroria.floatbar.receiver.FloatbarReceiver"));
        mContext.sendBroadcast(intent);
    }


    @Override
    void stopFloatBar() {
        Intent intent = new Intent("com.renroria.floatbar.action.stop");
        intent.setComponent(new ComponentName("com.renroria.floatbar", "com.renroria.floatbar.receiver.FloatbarReceiver"));
        mContext.sendBroadcast(intent);
    }
    @Override
    List<String> getSourceTypeList(){
        return SourceManager.get848RSSourceList();
    }

}
