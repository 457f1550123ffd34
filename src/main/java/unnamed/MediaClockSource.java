package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;

public interface MediaClockSource extends PlaybackController2 {
  @Override
  PlaybackParameters getPlaybackParameters();

  @Override
  void setPlaybackParameters(PlaybackParameters playbackParameters);

  @Override
  long getPositionUs();

  void setProvideMediaClock(boolean provideMediaClock);
}
