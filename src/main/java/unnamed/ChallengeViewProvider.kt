/*
 * Forwards each lifecycle call (enter, start, stop, exit) to a replaceable delegate controller and
 * logs every call with the identity hashes of the provider and its delegate. When onEnterTrain
 * runs with no delegate set, a ChallengeCompleteController becomes the default. Calls made before
 * any delegate exists do nothing. setChallengeViewController may swap or clear the delegate at any
 * time.
 */
package unnamed

import android.view.ViewGroup
import com.sysato.virgo.training2.ChallengeViewModel

class ChallengeViewProvider : ChallengeViewController {
    companion object {
        private const val TAG = "ChallengeViewProvider"
    }
    private var label: String = ""

    private var controller: ChallengeViewController? = null

    /**
     * Only onEnterTrain calls this, so a delegate set earlier through setChallengeViewController
     * is kept rather than replaced.
     */
    private fun createDefault() {
        if(null == this.controller) {
            AppLog.i(TAG, "${describe()} createDefault" )
            this.controller = ChallengeCompleteController()
        }
    }

    private fun describe(): String = "this:${this.hashCode()} controller:${this.controller?.javaClass?.simpleName}(${this.controller?.hashCode()})"

    override fun exit(from: String) {
        AppLog.i(TAG, "${describe()} exit(from=${from})" )
        controller?.exit(from)
    }

    override fun onEnterTrain(topContainer: ViewGroup, model: ChallengeViewModel?) {
        AppLog.i(TAG, "${describe()} onEnterTrain" )
        createDefault()
        controller?.onEnterTrain(topContainer, model)
    }

    override fun onStartChallenge() {
        AppLog.i(TAG, "${describe()} onStartChallenge" )
        controller?.onStartChallenge()
    }

    override fun onStop(completeParent: ViewGroup, model: ChallengeViewModel?) {
        AppLog.i(TAG, "${describe()} onStop" )
        controller?.onStop(completeParent, model)
    }

    override fun setChallengeViewController(controller: ChallengeViewController?) {
        this.controller = controller
        AppLog.i(TAG, "${describe()} setChallengeViewController ${label}" )
    }
}
