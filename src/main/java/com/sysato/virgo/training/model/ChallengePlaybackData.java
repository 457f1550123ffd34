/*
 * Playback data for challenge sessions; the second constructor passes "challenge_control" as the
 * action and parses its own action argument as the command JSON.
 */
package com.sysato.virgo.training.model;

import com.sysato.virgo.entity.TrainingFrom;

import org.json.JSONException;

public class ChallengePlaybackData extends PlaybackData {
    public ChallengePlaybackData(TrainingFrom from) {
        super(from);
    }

    public ChallengePlaybackData(String action, TrainingFrom from) throws JSONException {
        super("challenge_control", action, from);
    }

}
