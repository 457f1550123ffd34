package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its result to the observer on the main thread,
 * without retrying.
 */
public final class RxHelper {

    private RxHelper() {
    }

    public static void toSubscribe(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void toSubscribe(Single single, Observer observer) {
        toSubscribe(single.toObservable(), observer);
    }
}
