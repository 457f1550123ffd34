package unnamed;

/**
 * Decodes with an inSampleSize that keeps the bitmap within the given width and height.
 */
public class SamplingCompress {
    private final int maxBitmapWidth;
    private final int maxBitmapHeight;

    public SamplingCompress(int maxBitmapWidth, int maxBitmapHeight) {
        this.maxBitmapWidth = maxBitmapWidth;
        this.maxBitmapHeight = maxBitmapHeight;
    }

    public int getMaxBitmapWidth() {
        return maxBitmapWidth;
    }

    public int getMaxBitmapHeight() {
        return maxBitmapHeight;
    }
}
