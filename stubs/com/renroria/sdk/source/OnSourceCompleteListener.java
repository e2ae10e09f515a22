// Stand-in for the panel's middleware SDK (not served by any registry).
package com.renroria.sdk.source;

public interface OnSourceCompleteListener {

    void onInitComplete(HHTSourceManager sourceManager);
}
