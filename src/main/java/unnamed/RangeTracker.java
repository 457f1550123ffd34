package unnamed;

/**
 * Human-statistics output of one camera frame.
 */
public class RangeTracker {
}
