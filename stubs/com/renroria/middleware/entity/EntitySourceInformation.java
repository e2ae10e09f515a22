// Stand-in for the panel's middleware SDK (not served by any registry): what the source manager holds
// about one input source.
package com.renroria.middleware.entity;

public class EntitySourceInformation {

    public int ordinal;
    public boolean hasSignal;
    public boolean touchEnabled;
    /** The display that touch is routed to on this source, -1 when it is not the TP source. */
    public int tpDisplayId = -1;
    public boolean usbSource;
    /** Left, top, right, bottom of the preview window; null when the source is shown full screen. */
    public int[] window;
    public boolean eyeMode;
}
