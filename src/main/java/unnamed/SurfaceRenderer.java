package unnamed;

import android.media.MediaFormat;
import android.view.Surface;

import androidx.annotation.NonNull;

/**
 * Interface for rendering a decoded frame to an output surface.
 */
public interface SurfaceRenderer {

  /**
   * Initialize {@link SurfaceRenderer}.
   */
  void init(Surface outputSurface, MediaFormat inputFormat, MediaFormat outputFormat);

  /**
   * Clear resources.
   */
  void release();

  /**
   * Reports whether the renderer applies any filters.
   */
  boolean hasFilters();

  /**
   * @return the input surface.
   */
  Surface getInputSurface();

  /**
   * @param inputFormat  updates the input format
   * @param outputFormat updates the output format
   */
  void onMediaFormatChanged(MediaFormat inputFormat, MediaFormat outputFormat);

  /**
   * Render a frame to the output surface.
   *
   * @param frameData contains the buffer info with other information
   * @param pts       the presentation time for rendering this frame
   */
  void renderFrame(@NonNull FrameData frameData, long pts);

}
