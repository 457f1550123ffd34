/*
 * Lets a Subscriber to T, or to any supertype of T, register for values.
 */
package unnamed;

public interface Publisher<T> {
  void subscribe(Subscriber<? super T> s);
}
