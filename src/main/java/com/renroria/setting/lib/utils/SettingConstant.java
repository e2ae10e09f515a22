package com.renroria.setting.lib.utils;

public class SettingConstant {

    /**
     * System broadcast actions for mute and volume changes, used as intent filter keys.
     */
    public static final String ACTION_STREAM_MUTE = "android.media.STREAM_MUTE_CHANGED_ACTION";

    public static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";

    public static final String MARK_IS_FROZEN = "isFrozen";

    /**
     * Settings.System keys of the beep and notification sound switches, 1 when on.
     */
    public static final String BEEP_SOUND_ENABLE = "beep_sound_enable";

    public static final String NOTIFICATION_SOUND_ENABLE = "notification_sound_enable";
}
