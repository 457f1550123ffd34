package unnamed

import androidx.databinding.BaseObservable

/**
 * Last action sent by the live stream to the class (e.g. "cue" with the cued account id); each
 * sendAction notifies the observers.
 */
class LiveActionObservable : BaseObservable() {

    private var action: String? = null
    private var obj: String? = null

    fun sendAction(action: String, obj: String?) {
        this.action = action
        this.obj = obj
        notifyChange()
    }

    fun getAction(): String? = action

    fun getObj(): String? = obj

    override fun toString(): String = "LiveActionObservable(action=$action, obj=$obj)"
}
