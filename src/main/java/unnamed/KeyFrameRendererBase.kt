package unnamed

import com.sysato.virgo.training.keyframe.KeyFrameTimelineView
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

/**
 * Draws the strong key frames of a KeyFrameTimelineView on its pool of lottie views (five, built
 * from getLottieIds). render is called on every draw pass; true asks for another pass.
 */
abstract class KeyFrameRendererBase {
    abstract fun getLottieIds(): IntArray

    abstract fun render(
        dots: List<KeyFrameTimelineView.KeyFrame>,
        lottieViewPool: List<FontDelegateLottieAnimationView>,
        delegate: KeyFrameTimelineView.Delegate
    ): Boolean

    /** Hides every lottie of the pool; a pass then shows only the dots still in view. */
    protected fun resetPool(lottieViewPool: List<FontDelegateLottieAnimationView>) {
        for (view in lottieViewPool) {
            view.imageAlpha = 0
        }
    }

    protected fun prepareViews(lottieViewPool: List<FontDelegateLottieAnimationView>) {
        resetPool(lottieViewPool)
    }
}
