/*
 * Interpolates between two Matrix values for animation, blending each of the nine entries linearly
 * by the fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix resultMatrix = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        // For fraction 0.25, start 0 and end 8, an entry becomes 0 + 0.25 * 8 = 2. The endValues
        // array is overwritten in place, and the same resultMatrix is returned on every call.
        for (int i = 0; i < 9; i++) {
            float diff = endValues[i] - startValues[i];
            endValues[i] = startValues[i] + (fraction * diff);
        }
        resultMatrix.setValues(endValues);
        return resultMatrix;
    }
}
