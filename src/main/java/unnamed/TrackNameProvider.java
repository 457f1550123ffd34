package unnamed;

/**
 * 返回磁道的给定标题。
 */
public interface TrackNameProvider {
  /**
   * 返回 {@link com.google.android.exoplayer2.z0} 的标题。
   */
  String getTrackName(com.google.android.exoplayer2.z0 format);
}
