// Stand-in for the panel's middleware SDK (not served by any registry).
package com.renroria.sdk.system;

import com.renroria.middleware.ISystemAidl;

public interface OnSystemCompleteListener {

    void onInitComplete(ISystemAidl iSystemAidl);
}
