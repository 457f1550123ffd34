/*
 * A functional contract that maps a ReactiveStream of one element type to a ReactiveStream of
 * another.
 */
package unnamed;

public interface StreamTransformer3<Upstream, Downstream> {
   ReactiveStream<Downstream> apply(ReactiveStream<Upstream> upstream);
}
