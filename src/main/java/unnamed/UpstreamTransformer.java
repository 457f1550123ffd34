/*
 * Turns a given upstream into a SubscribableSource of the downstream type.
 */
package unnamed;

public interface UpstreamTransformer<Upstream, Downstream> {
  SubscribableSource<Downstream> apply(io.reactivex.a_2<Upstream> observable);
}
