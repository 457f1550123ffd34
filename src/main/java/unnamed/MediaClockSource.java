/*
 * An ExoPlayer MediaClock that restates its playback parameter and position methods and adds a
 * switch for whether it provides the clock.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.MediaClock;

public interface MediaClockSource extends MediaClock {
  @Override
  PlaybackParameters getPlaybackParameters();

  @Override
  void setPlaybackParameters(PlaybackParameters playbackParameters);

  @Override
  long getPositionUs();

  void setProvideMediaClock(boolean provideMediaClock);
}
