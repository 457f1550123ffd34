/*
 * Base controller for a challenge screen that keeps soft references to its top and completion
 * containers and tears them down on exit. onEnterTrain must run first: it records the top
 * container and sets the started flag, and without that flag exit does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.sysato.virgo.training2.ChallengeViewModel
import kotlinx.coroutines.Job
import java.lang.ref.SoftReference

abstract class BaseChallengeView : ChallengeViewController {
    open var mTopContainerRef: SoftReference<ViewGroup>? = null
    open var mCompleteViewContainerRef: SoftReference<ViewGroup>? = null
    open var mIsStart: Boolean = false
    open var mEnterCompleteJob: Job? = null
    open val mLayoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    override fun onEnterTrain(
        topContainer: ViewGroup,
        model: ChallengeViewModel?
    ) {
        mTopContainerRef = SoftReference(topContainer)
        mIsStart = true
    }

    abstract override fun onStop(
        topContainer: ViewGroup,
        model: ChallengeViewModel?
    )

    override fun exit(from: String) {
        // Once the first exit has run, later exit calls return here, because mIsStart is cleared
        // at the end.
        if (!mIsStart) return
        mEnterCompleteJob?.cancel()
        mTopContainerRef?.apply {
            get()?.apply {
                // The top container is emptied and hidden, while the completion container below is
                // only emptied and keeps its visibility.
                removeAllViews()
                visibility = View.GONE
            }
            clear()
        }
        mTopContainerRef = null
        mCompleteViewContainerRef?.apply {
            get()?.apply {
                removeAllViews()
            }
            clear()
        }
        mCompleteViewContainerRef = null
        mIsStart = false
    }
}
