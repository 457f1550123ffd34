/*
 * Pairs a Publisher source with the buffer size used to publish it.
 */
package unnamed;

public interface BufferedPublisher<T> {

  Publisher<T> publishSource();

  int publishBufferSize();
}
