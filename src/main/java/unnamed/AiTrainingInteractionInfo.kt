package unnamed

import androidx.annotation.IntDef

/**
 * How an interaction card shows: 1 folded, 2 expanded.
 */
class AiTrainingInteractionInfo {
    @IntDef(1, 2)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Visibility
}
