/*
 * Mutable float rectangle; each center is the midpoint of two opposite edges.
 */
package unnamed;

public class FloatRect {
    public float top, left;
    public float right, bottom;

    public final float centerX() {
        return (left + right) * 0.5f;
    }

    public final float centerY() {
        return (top + bottom) * 0.5f;
    }
}
