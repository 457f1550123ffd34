/*
 * Holds three integer state constants assigned in a static initializer.
 */
package unnamed;

public class TrainingStates {
  public static final int STATE_IDLE;
  public static final int STATE_ACTIVE;
  public static final int STATE_LIMIT;

  static {
    STATE_IDLE = 0;
    STATE_ACTIVE = 7;
    STATE_LIMIT = 81;
  }
}
