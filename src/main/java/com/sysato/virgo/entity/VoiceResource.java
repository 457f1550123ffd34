/*
 * Describes one voice clip, the trigger type and threshold that select it, and its cycle position;
 * instances sort by that position.
 */
package com.sysato.virgo.entity;

import java.io.Serializable;

public class VoiceResource implements Serializable, Comparable<VoiceResource> {
    public long voiceId;
    public String voiceName;
    public String voiceUrl;
    public long voiceDuration;

    public String triggerType;

    public int threshold;

    /**
     * cycle action
     */
    public int index;


    /**
     * Orders by ascending index; Integer.compare avoids the overflow a subtraction could hit.
     */
    @Override
    public int compareTo(VoiceResource o) {
        return Integer.compare(this.index, o.index);
    }


    public enum TriggerType {
        COUNTDOWN,
        RECIPROCAL,
        INTERVAL,
        EQUAL_TIME,
        EQUAL_COUNT,
        START_TIMING,
        END_TIMING,

        // 配速档位
        STANDARD,
        // 快
        FAST,
        // 慢
        SLOW
    }

}
