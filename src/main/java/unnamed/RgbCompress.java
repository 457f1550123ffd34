package unnamed;

import android.graphics.Bitmap;

/**
 * Decodes into the given pixel format, e.g. RGB_565 to halve the memory.
 */
public class RgbCompress {
    private final Bitmap.Config rgb;

    public RgbCompress(Bitmap.Config rgb) {
        this.rgb = rgb;
    }

    public Bitmap.Config getRgb() {
        return rgb;
    }
}
