/*
 * Generic supplier whose single method returns a SourceStream of T.
 */
package unnamed;

public interface SourceProvider2<T> {
    SourceStream<T> source();
}
