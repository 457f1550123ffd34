/*
 * Keeps the rail count of the source. Each downstream rail subscriber is wrapped in a flat-map
 * subscriber, and the source's rails feed those wrappers. The wrappers map each value to a
 * publisher and merge the results into that rail. The delayErrors, maxConcurrency and prefetch
 * settings go unchanged to every rail.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableFlatMap;

/**
 * Flat-maps each rail of the source ParallelFlowable into publishers and
 * merges their values per rail.
 * @param <T> the input element type
 * @param <R> the result element type
 */
public final class ParallelFlatMap<T, R> extends ParallelFlowable<R> {

    final ParallelFlowable<T> source;

    final Function<? super T, ? extends Publisher<? extends R>> mapper;

    final boolean delayErrors;

    final int maxConcurrency;

    final int prefetch;

    public ParallelFlatMap(
            ParallelFlowable<T> source,
            Function<? super T, ? extends Publisher<? extends R>> mapper,
            boolean delayErrors, int maxConcurrency, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.prefetch = prefetch;
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        // When validate fails, the source is not subscribed at all.
        if (validate(subscribers)) {
            int n = subscribers.length;

            @SuppressWarnings("unchecked")
            final Subscriber<T>[] parents = new Subscriber[n];

            for (int i = 0; i < n; i++) {
                parents[i] = FlowableFlatMap.subscribe(subscribers[i], mapper, delayErrors, maxConcurrency, prefetch);
            }

            // Subscribes once with all wrappers, after every slot has been filled.
            source.subscribe(parents);
        }
    }
}
