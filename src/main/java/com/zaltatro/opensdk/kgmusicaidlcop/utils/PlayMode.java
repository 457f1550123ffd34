/*
 * Names three play modes: cycle, single and random.
 */
package com.zaltatro.opensdk.kgmusicaidlcop.utils;

public enum PlayMode {
    CYCLE, SINGLE, RANDOM
}
