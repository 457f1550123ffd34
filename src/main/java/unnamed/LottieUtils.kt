package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Lottie view helpers for pages that replay one animation: resetLottie puts it back on its first
 * frame with the whole clip playable, release stops it and drops its composition.
 */
object LottieUtils {

    @JvmStatic
    fun resetLottie(view: LottieAnimationView?) {
        view ?: return
        view.cancelAnimation()
        view.setMinAndMaxProgress(0f, 1f)
        view.progress = 0f
    }

    @JvmStatic
    fun release(view: LottieAnimationView?) {
        view ?: return
        view.cancelAnimation()
        (view.drawable as? LottieDrawable)?.clearComposition()
    }
}
