/*
 * Lists the media channels. Each one has a name string, a priority, a flag for whether it carries
 * audio and the AudioManager focus hint it requests. Priorities run from 6 for BREAK down to -1
 * for IDLE, and AUDIO, BLUETOOTH and EXTERNAL_MEDIA all share priority 1.
 */
package com.tencent.ai.tvs.core.channel;

import android.media.AudioManager;

public enum MediaChannel {

    BREAK("break", 6, false, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
    SPEAK("dialog", 5, false, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
    ALERT("alert", 4, false, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT), // 闹钟
    SHORT_VIDEO("short_video", 2, true, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
    AUDIO("audio", 1, true, AudioManager.AUDIOFOCUS_GAIN),
    BLUETOOTH("bluetooth", 1, true, AudioManager.AUDIOFOCUS_NONE),
    EXTERNAL_MEDIA("external_media", 1, true, AudioManager.AUDIOFOCUS_GAIN),
    IDLE("idle", -1, false, AudioManager.AUDIOFOCUS_NONE);

    // channel name
    public String channelName;

    // channel priority
    public int priority;

    // is audio channel
    public boolean isAudioChannel;

    /**
     * One of the AudioManager AUDIOFOCUS constants; BLUETOOTH and IDLE use AUDIOFOCUS_NONE. All
     * four fields are public and not final, so any write changes the shared constant for every
     * user.
     */
    public int audioFocusHint;

    MediaChannel(String channelName, int priority, boolean isAudioChannel, int audioFocusHint) {
        this.channelName = channelName;
        this.priority = priority;
        this.isAudioChannel = isAudioChannel;
        this.audioFocusHint = audioFocusHint;
    }
}
