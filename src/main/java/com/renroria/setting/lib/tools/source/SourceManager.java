package com.renroria.setting.lib.tools.source;

import java.util.Arrays;
import java.util.List;

/**
 * The input sources of each platform. A source is sent to the panel by its ordinal in Source.
 */
public class SourceManager {

    /**
     * The source enum: the SourceType values in their declared order.
     */
    public enum Source {
        /**
         * Declared order is the numbering sent as source_flag: VGA is 4 and DP is 7. Reordering or
         * inserting a constant renumbers every source after it.
         */
        OPS(SourceType.OPS),
        HDMI1(SourceType.HDMI1),
        HDMI2(SourceType.HDMI2),
        HDMI3(SourceType.HDMI3),
        VGA(SourceType.VGA),
        HDMI_FRONT(SourceType.HDMI_FRONT),
        TYPE_C(SourceType.TYPE_C),
        DP(SourceType.DP);

        public final String type;

        Source(String type) {
            this.type = type;
        }
    }

    /**
     * Each list keeps Source order. Arrays.asList gives a new fixed-size list per call, so add and
     * remove throw.
     */
    public static List<String> get828XSourceList() {
        return Arrays.asList(SourceType.OPS, SourceType.HDMI1, SourceType.HDMI2, SourceType.VGA);
    }

    public static List<String> get828VNSourceList() {
        return Arrays.asList(SourceType.OPS, SourceType.HDMI1, SourceType.HDMI2, SourceType.HDMI3,
                SourceType.VGA);
    }

    public static List<String> get828OEMSourceList() {
        return Arrays.asList(SourceType.OPS, SourceType.HDMI1, SourceType.HDMI2, SourceType.VGA,
                SourceType.HDMI_FRONT);
    }

    public static List<String> get828RSSourceList() {
        return Arrays.asList(SourceType.OPS, SourceType.HDMI1, SourceType.HDMI2, SourceType.HDMI3,
                SourceType.VGA, SourceType.HDMI_FRONT);
    }

    public static List<String> get848OEMSourceList() {
        return Arrays.asList(SourceType.OPS, SourceType.HDMI1, SourceType.HDMI2,
                SourceType.HDMI_FRONT, SourceType.TYPE_C, SourceType.DP);
    }

    public static List<String> get848RSSourceList() {
        return Arrays.asList(SourceType.OPS, SourceType.HDMI1, SourceType.HDMI2, SourceType.HDMI3,
                SourceType.TYPE_C, SourceType.DP);
    }

    /**
     * The ordinal of the type in Source, -1 for a type it does not know.
     */
    public static int getSourceEnumOrdinalBySourceType(String sourceType) {
        // A linear scan. A null or unknown type matches nothing and gives -1.
        for (Source source : Source.values()) {
            if (source.type.equals(sourceType)) {
                return source.ordinal();
            }
        }
        return -1;
    }
}
