/*
 * Server round entry holding a round number, a last-round flag and a verse id that a debug
 * provider can override.
 */
package com.sysato.virgo.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.StadiumVerseDebug;

public class Round implements Serializable {
    @SerializedName("verseId")
    private String mVerseId;
    public int roundNum;

    public boolean isLast;

    /**
     * A non-null debug verse id replaces the received one; otherwise the serialized verseId is
     * returned.
     */
    public String getVerseId() {
        String debugVerseId = StadiumVerseDebug.DebugVerseProvider.debugVerseId();
        if (debugVerseId != null) {
            return debugVerseId;
        }

        return mVerseId;
    }
}
