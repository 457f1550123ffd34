package unnamed;

/**
 * Class storing a list of gradient colors and their positions
 */
public class ShapeData {
  private final float[] positions;
  private final int[] colors;

  public ShapeData(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }

  public int[] getColors() {
    return colors;
  }

  public float[] getPositions() {
    return positions;
  }

  public int getSize() {
    return colors.length;
  }

  /**
   * Linear interpolate between two gradients using their colors and positions.
   */
  public void lerp(ShapeData gradient1, ShapeData gradient2, float ratio) {
    if (gradient1.colors.length != gradient2.colors.length) {
      // The color arrays must have the same length for the interpolation to be valid.
      throw new IllegalArgumentException(
          "Cannot interpolate between gradients. Lengths vary ("
              + gradient1.colors.length
              + " vs "
              + gradient2.colors.length
              + ")");
    }

    // Results are written into this object's arrays, which must be at least as long as gradient1's
    // colors. Only the inputs' color lengths are compared, so a shorter positions array throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < gradient1.colors.length; i++) {
      positions[i] =
          InterpolationUtils.lerp(gradient1.positions[i], gradient2.positions[i], ratio);
      colors[i] = ArgbEvaluator2.evaluate(ratio, gradient1.colors[i], gradient2.colors[i]);
    }
  }
}
