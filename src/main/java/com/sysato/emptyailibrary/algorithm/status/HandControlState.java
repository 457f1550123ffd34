/*
 * Maps integer codes to hand-control constants. Each constant stores its own code, and
 * valueOf(int) scans all constants to find the one that matches.
 */
package com.sysato.emptyailibrary.algorithm.status;

public enum HandControlState {

    /**
     * 没有
     */
    UNKNOWN(0),

    /**
     * 左转向手
     */
    TURN_LEFT(1),

    /**
     * 右转向手
     */
    TURN_RIGHT(2),

    /**
     * 左手手势
     */
    HANDSUP_LEFT(3),

    /**
     * 右手手势
     */
    HANDSUP_RIGHT(4),

    /**
     * 双手向上且在头顶上
     */
    HAND_BOTH_IN_TOP(5);

    private int mState = 0;

    private HandControlState(int state) {
        mState = state;
    }

    /**
     * Overloads the built-in name-based valueOf. An unmatched code such as 9 returns null rather
     * than UNKNOWN, so callers must check for null.
     */
    public static HandControlState valueOf(int state) {
        for (HandControlState handControlState : values()) {
            if (state == handControlState.mState) {
                return handControlState;
            }
        }
        return null;
    }
}
