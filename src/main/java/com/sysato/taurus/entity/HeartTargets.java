/*
 * Serializable target band: min and max bounds with an icon and cue text.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class HeartTargets implements Serializable {
    public long min;
    public long max;
    public String icon;
    public String cueWord;
}
