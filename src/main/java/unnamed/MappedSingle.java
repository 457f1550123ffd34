/*
 * Completable that, on each subscription, wraps the downstream observer with mapper and subscribes
 * the wrapped observer to source.
 */
package unnamed;

import io.reactivex.Completable;
public final class MappedSingle extends Completable {
    final EventSource source;

    final ValueTransformer mapper;

    public MappedSingle(EventSource source, ValueTransformer mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletionObserver t) {
        try {
            final CompletionObserver mapped = mapper.apply(t);
            source.subscribe(mapped);
        } catch (NullPointerException ex) {
            throw ex;
        } catch(Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }
}
