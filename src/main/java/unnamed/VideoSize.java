package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

/**
 * Represents the size of a video.
 *
 * <p>Immutable.
 */
public final class VideoSize implements Bundleable {

  /**
   * A representation of an unknown size.
   *
   * <p>width and height will be set to 0.
   *
   * <p>pixelWidthHeightRatio will be set to 1.0.
   */
  public static final VideoSize DEFAULT = new VideoSize(0, 0);

  /**
   * The width to height ratio of the pixel aspect ratio of the video.
   *
   * <p>A pixelWidthHeightRatio of 1.0 means that a pixel is square. A pixelWidthHeightRatio of x
   * means that a pixel is x times as wide as it is high. A pixelWidthHeightRatio of 0.9 means that
   * a pixel is 0.9 times as wide as it is high.
   */
  public final float pixelWidthHeightRatio;

  /** The width in pixels of the video. */
  public final int width;

  /** The height in pixels of the video. */
  public final int height;

  /** The number of degrees to rotate the video to be displayed correctly. */
  public final int rotationDegrees;

  /**
   * Creates an instance.
   *
   * @param width The width in pixels of the video.
   * @param height The height in pixels of the video.
   * @param pixelWidthHeightRatio The width to height ratio of the pixel aspect ratio of the video.
   *     <p>A pixelWidthHeightRatio of 1.0 means that a pixel is square. A pixelWidthHeightRatio of x
   *     means that a pixel is x times as wide as it is high. A pixelWidthHeightRatio of 0.9 means
   *     that a pixel is 0.9 times as wide as it is high.
   * @param rotationDegrees The number of degrees to rotate the video to be displayed correctly.
   */
  public VideoSize (int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
    this.width = width;
    this.height = height;
    this.rotationDegrees = rotationDegrees;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
  }

  /**
   * Creates an instance with pixelWidthHeightRatio set to 1.0 and rotationDegrees set to 0.
   *
   * @param width The width in pixels of the video.
   * @param height The height in pixels of the video.
   */
  public VideoSize (int width, int height) {
    // Rotation comes before ratio in the four-argument constructor. Passing 0 and 1 here gives an
    // unrotated size with square pixels.
    this(width, height, /* rotationDegrees= */ 0, /* pixelWidthHeightRatio= */ 1);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof VideoSize)) {
      return false;
    }
    VideoSize other = (VideoSize) obj;
    // The float is compared with ==, so all four fields must match exactly for two sizes to be
    // equal.
    return width == other.width
        && height == other.height
        && rotationDegrees == other.rotationDegrees
        && pixelWidthHeightRatio == other.pixelWidthHeightRatio;
  }

  @Override
  public int hashCode() {
    // Worked value for DEFAULT: 7·31⁴ = 6464647, plus the raw bits of 1.0f (1065353216), gives
    // 1071817863.
    int result = 7;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + rotationDegrees;
    result = 31 * result + Float.floatToRawIntBits(pixelWidthHeightRatio);
    return result;
  }
  // Bundleable implementation

  private static final int FIELD_WIDTH = 0;
  private static final int FIELD_HEIGHT = 1;
  private static final int FIELD_ROTATION_DEGREES = 2;
  private static final int FIELD_PIXEL_WIDTH_HEIGHT_RATIO = 3;

  /**
   * The bundle keys come from the FIELD_* numbers, so those numbers must not change or existing
   * bundles read back wrong.
   */
  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(keyForField(FIELD_WIDTH), width);
    bundle.putInt(keyForField(FIELD_HEIGHT), height);
    bundle.putInt(keyForField(FIELD_ROTATION_DEGREES), rotationDegrees);
    bundle.putFloat(keyForField(FIELD_PIXEL_WIDTH_HEIGHT_RATIO), pixelWidthHeightRatio);
    return bundle;
  }

  /**
   * Missing keys fall back to 0, 0, 0 and 1, so an empty bundle yields a size equal to DEFAULT.
   */
  public static final Bundleable.Creator<VideoSize> CREATOR = bundle -> new VideoSize(
          bundle.getInt(keyForField(FIELD_WIDTH), 0),
          bundle.getInt(keyForField(FIELD_HEIGHT), 0),
          bundle.getInt(keyForField(FIELD_ROTATION_DEGREES), 0),
          bundle.getFloat(keyForField(FIELD_PIXEL_WIDTH_HEIGHT_RATIO), 1));

  /**
   * Base-36 string: fields 0–3 give "0"–"3", and a field of 10 would give "a".
   */
  private static String keyForField(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }
}
