package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

/** A {@link ForwardingTimeline} with a single period and window that carries an ad playback state. */
public final class AdPeriodTimeline extends ForwardingTimeline {
  private final AdPlaybackState adPlaybackState;

  /**
   * Creates a new timeline wrapping the specified {@code timeline}.
   *
   * @param timeline A timeline. Must have exactly one period and one window.
   * @param adPlaybackState The ad playback state for the timeline
   */
  public AdPeriodTimeline(Timeline timeline, AdPlaybackState adPlaybackState) {
    super(timeline);
    // Construction fails unless the wrapped timeline has exactly one period and one window.
    Assertions.checkState(timeline.getPeriodCount() == 1);
    Assertions.checkState(timeline.getWindowCount() == 1);
    this.adPlaybackState = adPlaybackState;
  }

  @Override
  public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
    c.getPeriod(periodIndex, period, setIds);
    long durationUs = period.d;
    // When the wrapped period reports C.TIME_UNSET, adPlaybackState.d is used in its place.
    if (durationUs == C.TIME_UNSET) {
      durationUs = adPlaybackState.d;
    }
    // Rewrites the caller's Period in place, keeping every field except the duration and the
    // attached ad state.
    period.set(
        period.a,
        period.b,
        period.c,
        durationUs,
        period.getPositionInWindowUs(),
        adPlaybackState,
        period.f);
    return period;
  }
}
