/*
 * Builds an edge on a path as a straight line from the origin to (f, 0), so the edge is never
 * rounded.
 */
package unnamed;

public class EdgeShape {

    @Deprecated
    public void getEdgePath(float f, float f2, ShapePathBuilder path) {
        // Passes half the length, f / 2, as the second argument.
        getEdgePath(f, f / 2.0f, f2, path);
    }

    public void getEdgePath(float f, float f2, float f3, ShapePathBuilder path) {
        path.lineTo(f, 0.0f);
    }

    boolean isRoundedEdge() {
        return false;
    }
}
