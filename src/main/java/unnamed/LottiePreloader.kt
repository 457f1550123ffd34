package unnamed

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.sysato.virgo.challenge.model.Challenge
import com.sysato.virgo.challenge.model.ChallengeStats

/**
 * Loads the effect animation of a challenge's movement (its effect url) ahead of the counting, so
 * the effect can play at the first rep. lottieComposition stays null until the load succeeds, or
 * when the movement has no effect url or the load fails (the bundled default effect plays then).
 */
class LottiePreloader {

    @Volatile
    var lottieComposition: LottieComposition? = null
        private set

    private var task: LottieTask<LottieComposition>? = null

    private val resultListener = LottieListener<LottieComposition> { lottieComposition = it }
    private val failureListener = LottieListener<Throwable> { AppLog.warn(TAG, "preload failed: %s", it) }

    fun startPreload(challenge: Challenge, challengeStats: ChallengeStats) {
        release()
        val url = challenge.movement?.effectUrl
        if (url.isNullOrEmpty()) {
            AppLog.debug(TAG, "no effect url, challenge: %s", challenge.id)
            return
        }
        task = LottieCompositionFactory.fromUrl(AppContext.getContext(), url)
            .addListener(resultListener)
            .addFailureListener(failureListener)
    }

    fun release() {
        task?.removeListener(resultListener)
        task?.removeFailureListener(failureListener)
        task = null
        lottieComposition = null
    }

    companion object {
        private const val TAG = "LottiePreloader"
    }
}
