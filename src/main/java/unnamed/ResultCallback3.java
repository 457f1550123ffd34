package unnamed;

/**
 * <i>ResultCallback3</i> zum Weiterreichen eines Wertes.
 *
 * @param <T> T = Type of the result.
 */
public interface ResultCallback3<T> {

  /**
   * Reicht das {@code result} weiter.
   *
   * @param result Das Ergebnis.
   */
  void accept(T result);
}
