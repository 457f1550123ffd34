/*
 * Keeps one process-wide CompositeDisposable behind static methods, so every caller shares the
 * same set of subscriptions, and null arguments to add and remove are ignored.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableHolder {
    private static CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    public static void clear() {
        compositeDisposable.clear();
    }

    /**
     * Unlike clear, dispose is permanent for the shared container: by RxJava's contract, any
     * disposable added afterwards is disposed at once.
     */
    public static void dispose() {
        compositeDisposable.dispose();
    }

    public static boolean isDisposed() {
        return compositeDisposable.isDisposed();
    }

    public static void remove(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.remove(disposable);
        }
    }
}
