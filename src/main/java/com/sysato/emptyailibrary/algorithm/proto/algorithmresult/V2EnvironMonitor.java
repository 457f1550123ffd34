package com.sysato.emptyailibrary.algorithm.proto.algorithmresult;

/**
 * Environment monitor results of the AI engine.
 */
public final class V2EnvironMonitor {

    private V2EnvironMonitor() {
    }

    /**
     * How light the camera picture is.
     */
    public enum EnvLightness {
        LIGHTNESS_UNKNOWN,
        LIGHTNESS_FULL_DARK,
        LIGHTNESS_DARK,
        LIGHTNESS_BRIGHT
    }
}
