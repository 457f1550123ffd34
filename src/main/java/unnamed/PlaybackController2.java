package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;

public interface PlaybackController2 {

  /**
   * Position in microseconds, as the Us suffix means in ExoPlayer.
   */
  long getPositionUs();

  PlaybackParameters getPlaybackParameters();

  void setPlaybackParameters(PlaybackParameters playbackParameters);


}
