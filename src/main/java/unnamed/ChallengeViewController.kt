package unnamed

import android.view.ViewGroup
import com.sysato.virgo.training2.ChallengeViewModel

/**
 * Puts the views of a challenge into the challenge page's containers: on entering, on the start of
 * the challenge and on its stop (the complete view), and removes them on exit.
 */
interface ChallengeViewController {
    fun exit(from: String)
    fun onEnterTrain(topContainer: ViewGroup, model: ChallengeViewModel?)
    fun onStartChallenge() {}
    fun onStop(completeParent: ViewGroup, model: ChallengeViewModel?)
    fun setChallengeViewController(controller: ChallengeViewController?) {}
}
