/*
 * Derives, from a white point, adapting luminance, background lightness and surround, the
 * adaptation and response factors that color code reads through the package-private getters.
 * create does all the math and hands the results to the private constructor, so each instance is
 * fixed after creation apart from the exposed dRgb array; DEFAULT is built the same way at class
 * load.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Precomputed viewing-condition parameters for color appearance calculations.
 */
final class ColorAppearanceModel {
  /**
   * Surround 2 gives f of 1.0 and c of 0.69; the illuminant is not discounted, so the adaptation
   * degree comes from the exponential formula in create.
   */
  static final ColorAppearanceModel DEFAULT =
      ColorAppearanceModel.create(ColorSpaceUtils.DEFAULT_WHITE_POINT,
          (float) (ColorSpaceUtils.yFromLstar(50.0f) * 63.66197723675813 / 100.0), 50.0f, 2.0f, false);

  // Transformed coefficients
  private final float[] dRgb;
  private final float flRoot;
  private final float backgroundRatio;

  // Precalculated achromatic response of the achromatic reference
  private final float achromaticResponse;

  // Some precalculated nonlinear adaptation coefficients
  private final float nbb;
  private final float ncb;

  // Some precalculated coefficients
  private final float c;
  private final float f;
  private final float z;
  private final float fl;

  private ColorAppearanceModel(
      float backgroundRatio,
      float achromaticResponse,
      float nbb,
      float ncb,
      float c,
      float f,
      @NonNull float[] dRgb,
      float fl,
      float flRoot,
      float z) {
    this.backgroundRatio = backgroundRatio;
    this.achromaticResponse = achromaticResponse;
    this.nbb = nbb;
    this.ncb = ncb;
    this.c = c;
    this.f = f;
    this.dRgb = dRgb;
    this.fl = fl;
    this.flRoot = flRoot;
    this.z = z;
  }

  /**
   * Creates the viewing conditions from the given white point, luminances and surround.
   */
  static ColorAppearanceModel create(
      @NonNull float[] whitePoint,
      float adaptingLuminance,
      float backgroundLuminance,
      float surround,
      boolean discountingIlluminant) {
    // Transform white point XYZ to 'cone'/'rgb' responses
    float[][] matrix = ColorSpaceUtils.XYZ_TO_CONE_MATRIX;
    // Each row of the cone matrix dotted with the white point gives that channel's response; these
    // three values later divide 100, so none may be zero.
    float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
    float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
    float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];

    float f = 0.8f + (surround / 10.0f);
    // c is interpolated piecewise on f: surround 0 gives f 0.8 and c 0.525, surround 1 gives f 0.9
    // and c 0.59, surround 2 gives f 1.0 and c 0.69.
    float c = f >= 0.9 ? ColorSpaceUtils.lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f)
        : ColorSpaceUtils.lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);
    float d_rgb =
        (discountingIlluminant)
            ? 1.0f
            : f * (1.0f - ((1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)));

    // Clamping keeps d in [0, 1]; surrounds above 2 make f exceed 1, so d could otherwise exceed 1
    // at high adapting luminance.
    if (d_rgb > 1.0) {
      d_rgb = 1.0f;
    } else if (d_rgb < 0.0) {
      d_rgb = 0.0f;
    }

    // Each factor blends full adaptation (100 over the white response) with none (1) by d: d of 1
    // gives 100/rW, d of 0 gives 1.
    float[] dRgb =
        new float[]{
            d_rgb * (100.0f / rW) + 1.0f - d_rgb,
            d_rgb * (100.0f / gW) + 1.0f - d_rgb,
            d_rgb * (100.0f / bW) + 1.0f - d_rgb
        };
    float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
    float k4 = k * k * k * k;
    float k4F = 1.0f - k4;
    float fl =
        k4 * adaptingLuminance
            + 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0);
    // n is stored as the background ratio, and z and nbb derive from it; an n of 0 would make nbb
    // infinite.
    float n = ColorSpaceUtils.yFromLstar(backgroundLuminance) / whitePoint[1];
    float z = 1.48f + (float) Math.sqrt(n);
    float nbb = 0.725f / (float) Math.pow(n, 0.2);
    float ncb = nbb;

    float[] rgbAFactored =
        new float[]{
            (float) Math.pow(dRgb[0] * fl * rW / 100.0, 0.42),
            (float) Math.pow(dRgb[1] * fl * gW / 100.0, 0.42),
            (float) Math.pow(dRgb[2] * fl * bW / 100.0, 0.42)
        };

    float[] rgbA =
        new float[]{
            (400.0f * rgbAFactored[0]) / (rgbAFactored[0] + 27.13f),
            (400.0f * rgbAFactored[1]) / (rgbAFactored[1] + 27.13f),
            (400.0f * rgbAFactored[2]) / (rgbAFactored[2] + 27.13f)
        };

    // Calculate achromatic response
    float achromaticResponse = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;

    return new ColorAppearanceModel(
        n,
        achromaticResponse,
        nbb,
        ncb,
        c,
        f,
        dRgb,
        fl,
        (float) Math.pow(fl, 0.25),
        z);
  }

  float getAchromaticResponse() {
    return achromaticResponse;
  }

  float getC() {
    return c;
  }

  float getFl() {
    return fl;
  }

  float getFlRoot() {
    return flRoot;
  }

  float getBackgroundRatio() {
    return backgroundRatio;
  }

  float getNbb() {
    return nbb;
  }

  float getF() {
    return f;
  }

  float getNcb() {
    return ncb;
  }

  @NonNull
  float[] getDRgb() {
    // Returns the stored array itself, so a caller writing into it changes this model's factors.
    return dRgb;
  }

  float getZ() {
    return z;
  }
}
