package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Stand-in for the body-fat scale SDK's broadcast analyzer (the com.norveto.ppscale scale object
 * that reads a weighing out of a scale's advertisement). The scale is a device and its
 * advertisement format is not in the tree, so this stand-in reads no reading out of the bytes:
 * the measuring screen keeps scanning and waits for a locked reading.
 */
public class BodyFatScaleAnalyzer {

    public BodyFatScaleAnalyzer(Context context) {
    }

    /**
     * The reading one advertisement carries, or null when it carries none.
     */
    @Nullable
    public PPBodyfatCalculator analysiBroadcastData(byte[] scanRecord, String deviceMac, String deviceName) {
        return null;
    }
}
