/*
 * Immutable value pairing a Cue with start and end times, stored without validation.
 */
package unnamed;

public final class TimeSpan {

  public final Cue source;
  public final long startTime;
  public final long endTime;

  public TimeSpan(Cue source, long startTime, long endTime) {
    this.source = source;
    this.startTime = startTime;
    this.endTime = endTime;
  }
}
