package unnamed;

/**
 * Rotates the decoded bitmap by a number of degrees; the default turns a back camera frame
 * upright.
 */
public class RotateBitmap {
    private final float rotateDegree;

    public RotateBitmap() {
        this(90f);
    }

    public RotateBitmap(float rotateDegree) {
        this.rotateDegree = rotateDegree;
    }

    public float getRotateDegree() {
        return rotateDegree;
    }
}
