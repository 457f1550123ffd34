/*
 * Adapts the wrapped source to FlowableSource by subscribing a bridge object that is both the
 * source's observer and the Subscription given downstream. Every item, error and completion is
 * forwarded unchanged, and cancelling downstream disposes the source's Disposable.
 */
package unnamed;

import org.reactivestreams.Subscription;
import io.reactivex.Observer;
public final class ObservableToFlowable<T> extends FlowableSource<T> {

    private final io.reactivex.a_2<T> source;

    public ObservableToFlowable(io.reactivex.a_2<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> downstream) {
        source.subscribe(new ToFlowableSubscriber<T>(downstream));
    }

    static final class ToFlowableSubscriber<T> implements Observer<T>, Subscription {

        final Subscriber<? super T> downstream;

        Disposable upstream;

        ToFlowableSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            // upstream is stored first because downstream may call cancel from inside onSubscribe,
            // and cancel disposes upstream.
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        /**
         * Requested amounts have no effect: items reach downstream as fast as the source emits
         * them.
         */
        @Override
        public void request(long n) {
            // ignored, no backpressure
        }

        @Override
        public void cancel() {
            // Relies on onSubscribe having run first, since upstream is null until then.
            upstream.dispose();
        }
    }
}
