package unnamed;

/**
 * Scales the decoded bitmap to the given size in pixels.
 */
public class ScaledCompress {
    private final int scaleBitmapX;
    private final int scaleBitmapY;

    public ScaledCompress(int scaleBitmapX, int scaleBitmapY) {
        this.scaleBitmapX = scaleBitmapX;
        this.scaleBitmapY = scaleBitmapY;
    }

    public int getScaleBitmapX() {
        return scaleBitmapX;
    }

    public int getScaleBitmapY() {
        return scaleBitmapY;
    }
}
