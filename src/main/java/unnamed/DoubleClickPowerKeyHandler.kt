/*
 * Base for screens that react to NextPageTimer events from the app EventBus, subscribed only in
 * store experience mode. Each event is reported as a training exception exit and then passed to
 * onDoubleClickPowerKey on the main thread. The subscription is registered with DisposableHolder,
 * and destroy removes it.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

abstract class DoubleClickPowerKeyHandler {

    var mDoubleDisposable: Disposable? = null

    init {
        if (DeviceModeManager.getDeviceMode().isStoreExperienceMode() && mDoubleDisposable == null) {
            mDoubleDisposable = EventBus.getDefault().toObservable(NextPageTimer::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { gm ->
                    MetricReporter.newTrackEvent("training_exception_exit")
                        .put("type", "doubleClickPowerKey").report()
                    onDoubleClickPowerKey(gm)
                }
            DisposableHolder.add(mDoubleDisposable)
        }
    }

    abstract fun onDoubleClickPowerKey(nextPageTimer: NextPageTimer)

    open fun destroy(from: String) {
        if (mDoubleDisposable != null) {
            DisposableHolder.remove(mDoubleDisposable)
        }
        mDoubleDisposable = null
    }
}
