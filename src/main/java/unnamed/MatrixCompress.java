package unnamed;

/**
 * Scales the decoded bitmap by the given factors.
 */
public class MatrixCompress {
    private final float matrixScaleX;
    private final float matrixScaleY;

    public MatrixCompress(float matrixScaleX, float matrixScaleY) {
        this.matrixScaleX = matrixScaleX;
        this.matrixScaleY = matrixScaleY;
    }

    public float getMatrixScaleX() {
        return matrixScaleX;
    }

    public float getMatrixScaleY() {
        return matrixScaleY;
    }
}
