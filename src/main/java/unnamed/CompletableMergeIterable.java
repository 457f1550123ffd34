/*
 * Subscribes to every source an iterable yields and completes only when those sources and the
 * subscription loop itself are done. The SequentialDisposable goes to the observer first, so
 * disposal can stop the loop. Each source gets an inner observer that shares the observer,
 * disposable, error collector and counter.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.internal.util.AtomicThrowable;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableMergeIterable extends Completable {
    final Iterable<? extends EventSource> sources;
    public CompletableMergeIterable(Iterable<? extends EventSource> sources){
        this.sources=sources;
    }
    @Override
    public void subscribeActual(CompletionObserver observer) {

        SequentialDisposable sd=new SequentialDisposable();
        observer.onSubscribe(sd);
        Iterator<? extends EventSource> iterator;

        try {
            // A failure to get the iterator, including a null one, goes straight to onError before
            // any source is subscribed.
            iterator=ObjectHelper.requireNonNull(sources.iterator(),"The source iterator returned is null");
        } catch (Throwable e) {
           Exceptions.throwIfFatal(e);
           observer.onError(e);
           return;
        }

        // starts at 1 so completion waits until the loop below has finished subscribing
        final AtomicInteger wip=new AtomicInteger(1);

        final AtomicThrowable errors=new AtomicThrowable();

        for(;;){
            if(sd.isDisposed()){
                return;
            }

            boolean b;
            try {
                b=iterator.hasNext();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Iterator failures are collected, not signalled at once, because sources already
                // subscribed still share the counter; the error is reported only when the loop
                // releases its count below.
                errors.addThrowable(e);
                break;
            }

            if(!b){
                break;
            }

            if(sd.isDisposed()){
                return;
            }

            EventSource cs;

            try {
                cs = ObjectHelper.requireNonNull(iterator.next(), "The iterator returned a null CompletableSource");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                errors.addThrowable(e);
                break;
            }
            if(sd.isDisposed()){
                return;
            }

            wip.getAndIncrement();
            cs.subscribe(new CompletableConcatArray.ConcatInnerObserver(observer,sd,errors,wip));
        }
        if(wip.decrementAndGet()==0){
            Throwable error=errors.terminate();
            if(error==null){
                observer.onComplete();
            }else{
                observer.onError(error);
            }
        }
    }
}
