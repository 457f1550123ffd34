package com.sysato.virgo.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.DebugConfig;

public class Round implements Serializable {
    @SerializedName("verseId")
    private String mVerseId;
    public int roundNum;

    public boolean isLast;

    /**
     * A non-null debug override wins over the server value.
     */
    public String getVerseId() {
        String debugVerseId = DebugConfig.INSTANCE.debugVerseId();
        if (debugVerseId != null) {
            return debugVerseId;
        }

        return mVerseId;
    }
}
