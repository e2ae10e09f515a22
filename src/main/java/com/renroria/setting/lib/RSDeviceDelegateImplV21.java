/*
 * Adapts the API 21 OEM delegate for RS devices, adding OPS app launch and the 828 RS source list.
 * startOpsApp waits until asyncSystemAPI hands over the system service interface, then switches to
 * full-screen source 111 and sends a launch command through that interface.
 */
package com.renroria.setting.lib;

import android.content.Context;

import com.renroria.middleware.ISystemAidl;
import com.renroria.middleware.tools.log.Logger;
import com.renroria.sdk.system.OnSystemCompleteListener;
import com.renroria.setting.lib.i.HHTDeviceCallBack;
import com.renroria.setting.lib.tools.source.SourceManager;

import java.util.List;

public class RSDeviceDelegateImplV21 extends OEMDeviceDelegateImplV21 {

    RSDeviceDelegateImplV21(Context context, HHTDeviceCallBack callBack) {
        super(context, callBack);
    }

    @Override
    void startOpsApp(final String opsAppName) {
        mHHTSystemManager.asyncSystemAPI(new OnSystemCompleteListener() {
            @Override
            public void onInitComplete(ISystemAidl iSystemAidl) {
                // 先全屏切换到信号源 111，再发送启动应用的命令
                openFullSource(111);
                Logger.d("startAppName=====" + opsAppName);
                // For example, opsAppName "Browser" yields "StartApp Browser". A failure is only
                // logged, so the caller of startOpsApp, which has already returned, never learns
                // of it.
                String cmd = "StartApp " + opsAppName;
                Logger.i("commander  =" + cmd);
                try {
                    iSystemAidl.setTvosCommonCommand(cmd);
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        });
    }

    @Override
    List<String> getSourceTypeList(){
        return SourceManager.get828RSSourceList();
    }
}
