/*
 * Mutable integer rectangle whose width and height are edge differences; reversed edges give
 * negative sizes.
 */
package unnamed;

public class PixelRect {
    public int bottom;
    public int left;
    public int right;
    public int top;

    public int height() {
        return bottom - top;
    }

    public int width() {
        return right - left;
    }
}
