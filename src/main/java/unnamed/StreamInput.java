/*
 * Reports whether more input is needed and receives an end-of-input signal.
 */
package unnamed;

public interface StreamInput {
  boolean needMoreInput();

  void endOfInput();
}
