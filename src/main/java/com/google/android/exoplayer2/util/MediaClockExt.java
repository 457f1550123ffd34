/*
 * Adds to MediaClock a switch that turns clock provision on or off.
 */
package com.google.android.exoplayer2.util;

public interface MediaClockExt extends MediaClock {

    void setProvideMediaClock(boolean provideMediaClock);
}
