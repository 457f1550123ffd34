/*
 * Re-declares ValueSource's get with the same type parameter T.
 */
package unnamed;

public interface ValueProvider<T> extends ValueSource<T> {

  @Override
  T get();
}
