/*
 * Turns a downstream Observer into the Observer that an upstream source should be subscribed with.
 */
package unnamed;

import io.reactivex.Observer;
public interface OperatorTransformer<Downstream, Upstream> {
   Observer<? super Upstream> apply(Observer<? super Downstream> observer) throws Exception;
}
