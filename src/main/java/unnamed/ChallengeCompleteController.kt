/*
 * Shows the challenge completion view when a finished challenge meets its training standard and
 * has a report response. Otherwise it posts navigation back to the welcome screen on the UI
 * thread. onStop builds the view inside the given container and keeps a soft reference to that
 * container. exit tears the view down only while mIsStart is set, then clears the flag, so later
 * exits do nothing until the flag is set again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.sysato.virgo.training2.ChallengeCompleteView
import com.sysato.virgo.training2.ChallengeViewModel
import java.lang.ref.SoftReference

open class ChallengeCompleteController : BaseChallengeView()
{
    private var completeView: ChallengeCompleteView? = null


    override fun exit(from: String)
    {
        if (mIsStart)
        {
            // The view is exited and its reference dropped before the base class exits, so a
            // second exit cannot reach a stale view.
            completeView?.exit(from)
            completeView = null
            super.exit(from)
            mIsStart = false
        }
    }


    override fun onStop(completeViewContainer: ViewGroup, challengeViewModel: ChallengeViewModel?)
    {
        // A null view model does nothing: the container stays as it was and no navigation happens.
        if (null != challengeViewModel)
        {
            // If training is below the completion standard, no view is built; the welcome
            // navigation is posted and onStop returns early.
            challengeViewModel.let { vm ->
                if (!vm.isReachedTrainingCompletedStandard())
                {
                    ThreadUtils2.postToUiThread {
                        Navigator.enterWelcome("challengeComplete", false)
                    }
                    return
                }
            }

            // A missing report response falls back to the same welcome navigation as an unmet
            // standard.
            challengeViewModel.challengeStats.reportResponse?.let { response ->
                mCompleteViewContainerRef = SoftReference(completeViewContainer)

                completeViewContainer.visibility = View.VISIBLE
                // Clears earlier content so the container holds only this completion view.
                completeViewContainer.removeAllViews()

                completeView = ChallengeCompleteView(completeViewContainer.context).apply {
                    completeViewContainer.addView(this)
                    show(challengeViewModel)
                }
            } ?: run { ThreadUtils2.postToUiThread { Navigator.enterWelcome("challengeComplete", false) } }
        }
    }
}
