package unnamed

import androidx.annotation.IntDef

/**
 * The hands-up states that HandsUpViewModel reports: 10 camera error, 20 camera covered, 21 too
 * little light, 30 hands up, 40 hands down or nobody in view.
 */
interface AiHandsUpCallback {
    @IntDef(10, 20, 21, 30, 40)
    @Retention(AnnotationRetention.SOURCE)
    annotation class HandsUpState
}
