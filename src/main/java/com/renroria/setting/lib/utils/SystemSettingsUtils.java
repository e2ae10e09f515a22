/*
 * Reports whether the screen is frozen, using a Settings.System mark that only counts when equal
 * to 1.
 */
package com.renroria.setting.lib.utils;

import android.content.Context;
import android.provider.Settings;

public class SystemSettingsUtils {

    public static boolean isFrozenScreen(Context context) {
        return Settings.System.getInt(context.getContentResolver(), SettingConstant.MARK_IS_FROZEN, 0) == 1;
    }
}
