// Stand-in for the panel's middleware SDK (not served by any registry): the source manager. It keeps
// what it is told; the signal of each source, which the panel's hardware reports, is read from the
// system property below.
package com.renroria.sdk.source;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.SystemProperties;
import android.view.Display;

import com.renroria.middleware.OnSourceSignalListener;
import com.renroria.middleware.entity.EntitySourceInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HHTSourceManager {

    /** Followed by the source ordinal; 1 when that source has signal. */
    public static final String PROP_SOURCE_SIGNAL = "renroria.source.signal.";

    private final Context mContext;
    private final Map<Integer, EntitySourceInformation> mSources = new HashMap<>();
    private final List<OnSourceSignalListener> mListeners = new ArrayList<>();
    private int mTopSource = -1;
    private boolean mMute;

    public HHTSourceManager(Context context) {
        mContext = context;
    }

    public void asyncSourceAPI(OnSourceCompleteListener listener) {
        listener.onInitComplete(this);
    }

    private EntitySourceInformation source(int ordinal) {
        EntitySourceInformation info = mSources.get(ordinal);
        if (info == null) {
            info = new EntitySourceInformation();
            info.ordinal = ordinal;
            mSources.put(ordinal, info);
        }
        return info;
    }

    public int getTopSourceOrdinal() {
        return mTopSource;
    }

    public boolean hasSourceSignal(int ordinal) {
        return SystemProperties.getInt(PROP_SOURCE_SIGNAL + ordinal, 0) == 1;
    }

    /** Shows the source and routes touch on the display to it; the listeners hear its signal. */
    public boolean changeTPSource(int ordinal, int displayId) {
        if (ordinal < 0) {
            return false;
        }
        if (mTopSource >= 0) {
            source(mTopSource).tpDisplayId = -1;
        }
        mTopSource = ordinal;
        source(ordinal).tpDisplayId = displayId;
        boolean signal = hasSourceSignal(ordinal);
        for (OnSourceSignalListener listener : new ArrayList<>(mListeners)) {
            listener.onSourceSignal(ordinal, signal);
        }
        return true;
    }

    public boolean changeUSBSource(int ordinal) {
        if (ordinal < 0) {
            return false;
        }
        for (EntitySourceInformation info : mSources.values()) {
            info.usbSource = false;
        }
        source(ordinal).usbSource = true;
        return true;
    }

    public EntitySourceInformation getSourceInformation(int ordinal) {
        EntitySourceInformation info = source(ordinal);
        info.hasSignal = hasSourceSignal(ordinal);
        return info;
    }

    public void registerSourceSignalListener(OnSourceSignalListener listener) {
        mListeners.add(listener);
    }

    public void unregisterSourceSignalListener(OnSourceSignalListener listener) {
        mListeners.remove(listener);
    }

    public void setFullScreenSource() {
        source(mTopSource).window = null;
    }

    public void setPreviewSource(int left, int top, int right, int bottom) {
        source(mTopSource).window = new int[]{left, top, right, bottom};
    }

    public void setSourceEnableTouch(int ordinal) {
        source(ordinal).touchEnabled = true;
    }

    public void setSourceDisableTouch(int ordinal) {
        source(ordinal).touchEnabled = false;
    }

    /** Returns whether the mute state changed. */
    public boolean setSourceMute(boolean mute) {
        boolean changed = mMute != mute;
        mMute = mute;
        return changed;
    }

    public boolean getSourceMuteState() {
        return mMute;
    }

    /** The image of the top source can be adjusted only while it has signal. */
    public boolean adjustVGAImage() {
        return hasSourceSignal(mTopSource);
    }

    public int[] getPanelSize() {
        Display display = mContext.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        Point size = new Point();
        display.getRealSize(size);
        return new int[]{size.x, size.y};
    }

    public void applyEyeMode() {
        source(mTopSource).eyeMode = true;
    }
}
