package com.sysato.virgo.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;

import unnamed.AppContext;

/**
 * The mirror's volumes, each 0..100: "system" is the device's media volume, "fg" (the coach's
 * voice) and "bg" (the music) are the course player's own levels, kept across restarts. A
 * training page may scale the levels down; resetVolumeScale restores the full level.
 */
public final class AudioManager {
    public static final String TYPE_SYSTEM = "system";
    public static final String TYPE_FOREGROUND = "fg";
    public static final String TYPE_BACKGROUND = "bg";

    private static final String PREFS = "virgo_audio_settings";
    private static final int DEFAULT_VOLUME = 100;

    private static volatile AudioManager instance;

    private final Context context;
    private final SharedPreferences prefs;
    private volatile float volumeScale = 1f;

    private AudioManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void init() {
        getInstance();
    }

    public static AudioManager getInstance() {
        if (instance == null) {
            synchronized (AudioManager.class) {
                if (instance == null) {
                    instance = new AudioManager(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    private android.media.AudioManager systemAudio() {
        return (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getVolume(String type) {
        if (TYPE_SYSTEM.equals(type)) {
            android.media.AudioManager audio = systemAudio();
            int max = audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
            if (max <= 0) {
                return 0;
            }
            return Math.round(audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) * 100f / max);
        }
        return prefs.getInt(type, DEFAULT_VOLUME);
    }

    public void setVolume(String type, int volume) {
        int value = Math.max(0, Math.min(volume, 100));
        if (TYPE_SYSTEM.equals(type)) {
            android.media.AudioManager audio = systemAudio();
            int max = audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
            audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, Math.round(value * max / 100f), 0);
            return;
        }
        prefs.edit().putInt(type, value).apply();
    }

    public float getVolumeWithScale(String type) {
        return getVolume(type) * volumeScale;
    }

    public void resetVolumeScale() {
        volumeScale = 1f;
    }

    /**
     * Name of the output the sound goes to (e.g. a Bluetooth speaker), or "" when there is none.
     */
    public String getSystemAudioDeviceName() {
        AudioDeviceInfo[] devices = systemAudio().getDevices(android.media.AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo device : devices) {
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                return String.valueOf(device.getProductName());
            }
        }
        return devices.length > 0 ? String.valueOf(devices[0].getProductName()) : "";
    }
}
