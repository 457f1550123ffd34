package unnamed;

/**
 * Maps a downstream observer to the observer given to the upstream side; it may throw.
 */
public interface OperatorTransformer<Downstream, Upstream> {
   Observer2<? super Upstream> apply(Observer2<? super Downstream> observer) throws Exception;
}
