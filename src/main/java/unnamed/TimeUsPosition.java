package unnamed;

/**
 * Custom class representing position with time in microseconds.
 */
public final class TimeUsPosition {
  /** The TimeUsPosition with no position or time. */
  public static final TimeUsPosition ZERO = new TimeUsPosition(0, 0);

  /**
   * Time in microseconds.
   */
  public final long timeUs;

  public final long position;

  public TimeUsPosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || TimeUsPosition.class != o.getClass()) {
      return false;
    }
    TimeUsPosition that = (TimeUsPosition) o;
    return timeUs == that.timeUs && position == that.position;
  }

  @Override
  public int hashCode() {
    // Both longs are cut to int before they are mixed, so values that differ only in their high 32
    // bits hash the same.
    return (int) timeUs * 31 + (int) position;
  }

  @Override
  public String toString() {
    return "[timeUs=" + timeUs + ", position=" + position + "]";
  }

}
