/*
 * Holds input source identifiers as string constants inside a source-retention annotation, which
 * is discarded at compile time.
 */
package com.renroria.setting.lib.tools.source;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * sources
 */

@Retention(RetentionPolicy.SOURCE)
public @interface SourceType {
    String OPS = "ops";
    String HDMI1 = "hdmi1";
    String HDMI2 = "hdmi2";
    String HDMI3 = "hdmi3";
    String VGA = "vga";
    /**
     * The front HDMI value is "front", with no hdmi prefix.
     */
    String HDMI_FRONT = "front";
    String TYPE_C = "typec";
    String DP = "dp";

}
