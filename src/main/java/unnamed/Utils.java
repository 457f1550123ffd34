package unnamed;

/**
 * Holds no members and cannot be instantiated.
 */
public final class Utils {

  /**
   * Private so no instances can be made.
   */
  private Utils() {
  }
}
