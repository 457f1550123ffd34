/*
 * Wraps a ZXing finder-pattern array as named corners, taking index 0 as bottom-left, 1 as
 * top-left and 2 as top-right; fewer than three entries throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import com.google.zxing.qrcode.detector.FinderPattern;

public final class QrCornerPoints {
    private final FinderPattern bottomLeft;
    private final FinderPattern topLeft;
    private final FinderPattern topRight;

    public QrCornerPoints(FinderPattern[] points) {
        this.bottomLeft = points[0];
        this.topLeft = points[1];
        this.topRight = points[2];
    }

    public FinderPattern getBottomLeft() {
        return bottomLeft;
    }

    public FinderPattern getTopLeft() {
        return topLeft;
    }

    public FinderPattern getTopRight() {
        return topRight;
    }
}
