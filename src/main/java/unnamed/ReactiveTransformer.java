package unnamed;

/**
 * Turns an upstream source into another source, optionally with a different element type.
 * 
 * @param <Upstream> the upstream element type
 * @param <Downstream> the downstream element type
 */
public interface ReactiveTransformer<Upstream, Downstream> {
    /**
     * Applies a function to the upstream instance.
     * @param upstream the upstream instance
     * @return the transformed instance
     */
    ReactiveSource<Downstream> apply(ReactiveStream<Upstream> upstream);
}
