package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

/**
 * Shared part of the helpers that prepare a course for the training screen: the page views they
 * hand on in the "train" event are inflated here, before the training screen takes them in.
 */
interface TrainingHelperApi {
    fun createView(@LayoutRes layoutId: Int): View =
        LayoutInflater.from(AppContext.getContext()).inflate(layoutId, null)
}
