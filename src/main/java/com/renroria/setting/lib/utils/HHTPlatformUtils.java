package com.renroria.setting.lib.utils;

import android.os.SystemProperties;

/**
 * Reads the panel's platform codes, which HHTDeviceDelegate.create maps onto an implementation.
 */
public class HHTPlatformUtils {

    /**
     * The ro. prefix marks read-only properties, fixed once set. The test sets them through
     * Robolectric's SystemProperties.
     */
    public static final String PROP_PLATFORM2_TYPE = "ro.renroria.platform2.type";

    public static final String PROP_PLATFORM_TYPE = "ro.renroria.platform.type";

    /**
     * 99 when unset, so that create asks getHHTPlatformType.
     */
    public static int getHHTPlatform2Type() {
        return SystemProperties.getInt(PROP_PLATFORM2_TYPE, 99);
    }

    /**
     * -1 when unset, which create does not know.
     */
    public static int getHHTPlatformType() {
        // Only read when platform2 is 99.
        return SystemProperties.getInt(PROP_PLATFORM_TYPE, -1);
    }
}
