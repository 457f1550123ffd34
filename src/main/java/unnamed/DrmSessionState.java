package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;

/** Holds a DRM session together with a format. */
public final class DrmSessionState {

  /**
   * Both fields are public and are set to null together by clear().
   */
  public com.google.android.exoplayer2.z0 format;

  public DrmSession drmSession;

  /** Clears the held format and session. */
  public void clear() {
    format = null;
    drmSession = null;
  }
}
