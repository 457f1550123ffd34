/*
 * Adapts a Publisher into a FlowableSource by forwarding each subscriber directly to it.
 */
package unnamed;

public final class SourceObservable<T> extends FlowableSource<T> {

    final Publisher<? extends T> source;

    public SourceObservable(Publisher<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(s);
    }
}
