/*
 * Turns a downstream observer into an observer of upstream values; apply may throw any Exception.
 */
package unnamed;

public interface ObservableTransformer<Downstream, Upstream> {
    public SingleObserver2<? super Upstream> apply(SingleObserver2<? super Downstream> observer) throws Exception;
}
