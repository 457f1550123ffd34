/*
 * Observable that emits Notification.INSTANCE on each global layout pass of the view's tree. A
 * subscription must be made on the main thread; otherwise RxPreconditions handles the observer and
 * nothing is registered. Disposing removes the listener from the tree observer.
 */
package unnamed;

import io.reactivex.Observer;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;

final class ViewGlobalLayoutObservable extends Observable<Object> {

    private final View view;

    ViewGlobalLayoutObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        if (!RxPreconditions.checkMainThread(observer)) {
            return;
        }
        GlobalLayoutObserver listener = new GlobalLayoutObserver(view, observer);
        // onSubscribe runs before registration, so the downstream can dispose before any event
        // arrives.
        observer.onSubscribe(listener);
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    static final class GlobalLayoutObserver extends MainThreadDisposable
            implements ViewTreeObserver.OnGlobalLayoutListener {

        private final View view;
        private final Observer<? super Object> downstream;

        GlobalLayoutObserver(View view, Observer<? super Object> downstream) {
            this.view = view;
            this.downstream = downstream;
        }

        @Override
        protected void onDispose() {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        @Override
        public void onGlobalLayout() {
            // Layout passes that arrive after disposal are ignored.
            if (!isDisposed()) {
                downstream.onNext(Notification.INSTANCE);
            }
        }
    }
}
