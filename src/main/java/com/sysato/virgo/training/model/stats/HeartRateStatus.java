package com.sysato.virgo.training.model.stats;

import androidx.databinding.BaseObservable;

/**
 * Whether a heart-rate monitor is connected during the training and its latest reading; observers
 * hear of every change.
 */
public class HeartRateStatus extends BaseObservable {
    private boolean connected;
    private int heartRate;

    public boolean isConnected() {
        return connected;
    }

    /** A disconnect also drops the last reading. */
    public void setConnected(boolean connected) {
        this.connected = connected;
        if (!connected) {
            heartRate = 0;
        }
        notifyChange();
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
        notifyChange();
    }

    /** A reading counts only while the monitor is connected. */
    public boolean hasHeartRate() {
        return connected && heartRate > 0;
    }

    public void reset() {
        connected = false;
        heartRate = 0;
        notifyChange();
    }
}
