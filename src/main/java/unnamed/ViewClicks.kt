package unnamed

import android.annotation.SuppressLint
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
fun <T : View> T.clickWithShake(time: Long = 1000L, block: () -> Unit) {
    // The click stream is subscribed once, so taps within the throttle window are dropped.
    RxView.clicks(this)
        .throttleFirst(time, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            // Runs on the main thread because of observeOn above.
            block()
        }
}

fun View.setCommonBtnStateAnim() {
    ButtonAnimUtils.commonBtnStateListAnim(this)
}
