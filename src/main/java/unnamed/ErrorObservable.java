/*
 * A Completable that, on each subscribe, at once hands the stored error to the observer along with
 * an empty disposable, and never completes.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ErrorObservable extends Completable {
    final Throwable error;

    public ErrorObservable(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        EmptyDisposable.error(this.error, observer);
    }
}
