// Stand-in for the panel's middleware SDK (not served by any registry): told the signal of the source
// that the panel switches to.
package com.renroria.middleware;

public interface OnSourceSignalListener {

    void onSourceSignal(int ordinal, boolean hasSignal);
}
