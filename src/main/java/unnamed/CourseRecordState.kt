/*
 * Holds observable state for a two-party course record and turns its state string into a hands-up
 * prompt that names one participant. Callers should change the state through set so that bound
 * observers are notified.
 */
package unnamed

import androidx.databinding.BaseObservable
import com.sysato.virgo.R
import com.sysato.virgo.entity.UserInfo
import com.dortenia.gpadc.ssddemo.AiController

class CourseRecordState : BaseObservable {

    var recordId: String
    var me: UserInfo
    var other: UserInfo
    var state: String = "left_waiting"

    var courseName: String = ""

    /**
     * A state containing "left" names me and one containing "right" names other. Left is checked
     * first, and any other state gives an empty string.
     */
    fun getStateName(): String {
        return if (state.contains("left")) me.username + AppContext.getContext().getString(R.string.hands_up_please) else if (state.contains("right")) other.username + AppContext.getContext().getString(R.string.hands_up_please) else ""

    }

    // Unlike the plain state setter, this also notifies observers.
    fun set(s: String) {
        state = s
        notifyChange()
    }

    var aiController: AiController? = null

    constructor(
        recordId: String,
        me: UserInfo,
        other: UserInfo,
        aiController: AiController?
    ) {
        this.recordId = recordId
        this.me = me
        this.other = other
        this.aiController = aiController
    }
}
