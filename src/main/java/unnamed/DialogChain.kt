package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Shows dialogs one after another: each interceptor is handed the chain in turn and calls
 * [process] again (on dismiss) to move on to the next one.
 */
class DialogChain private constructor(builder: Builder) {
    // Held weakly, so a chain kept in a static field does not keep its activity alive.
    val mActivity: WeakReference<Activity>? = builder.activity?.let { WeakReference(it) }
    private val interceptors: MutableList<InterceptListener> = builder.interceptors
    private var index = 0

    fun process() {
        if (index < interceptors.size) {
            interceptors[index++].intercept(this)
        }
    }

    fun clearInterceptors() {
        interceptors.clear()
        index = 0
    }

    class Builder {
        internal var activity: Activity? = null
        internal val interceptors = mutableListOf<InterceptListener>()

        fun attach(activity: Activity): Builder {
            this.activity = activity
            return this
        }

        fun addInterceptor(interceptor: InterceptListener): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun build(): DialogChain = DialogChain(this)
    }

    companion object {
        @JvmStatic
        fun create(): Builder = Builder()
    }
}
