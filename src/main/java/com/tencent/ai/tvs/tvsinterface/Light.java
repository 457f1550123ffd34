/*
 * Brightness values and step, each starting at -1 rather than Java's default 0.
 */
package com.tencent.ai.tvs.tvsinterface;

import java.io.Serializable;

public class Light implements Serializable {
    public int curBrightness = -1;
    public int minBrightness = -1;
    public int maxBrightness = -1;
    public int adjustStep = -1;
}
