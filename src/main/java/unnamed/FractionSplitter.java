/*
 * Splits a fraction around its midpoint into two weights, at most one of them nonzero.
 */
package unnamed;

final class FractionSplitter {
    private FractionSplitter() {
    }

    static void splitFraction(float f, float[] out) {
        // out needs two slots. 0.25 gives 0.5 and 0, 0.5 gives 0 and 0, and 0.75 gives 0 and 0.5.
        if (f <= 0.5f) {
            out[0] = 1.0f - (2.0f * f);
            out[1] = 0.0f;
        } else {
            out[0] = 0.0f;
            out[1] = (2.0f * f) - 1.0f;
        }
    }
}
