/*
 * Forwards PreviewOverlay calls to a delegate set through setPreviewViewProvider, logging each
 * forwarded call; with no delegate every call is a no-op. A dismissed flag keeps onDismiss from
 * reaching the delegate twice in a row, and both onShow and setting a delegate clear it.
 */
package unnamed

import android.view.ViewGroup
import com.sysato.virgo.entity.CourseInfo

class DelegatingPreviewViewProvider : PreviewOverlay {
    private var delegate: PreviewOverlay? = null
    private var dismissed = false
    private var label = ""

    /**
     * Builds the log prefix from both hash codes and the delegate's class name.
     */
    private val mObjectStr: String
        get() {
            return "this:${hashCode()} controller:${if (delegate?.javaClass?.simpleName == null) null else delegate?.javaClass?.simpleName}" +
                    "(${if (delegate == null) null else delegate.hashCode()})"
        }


    override fun init(courseInfo: CourseInfo?) {
        // A local copy lets the null check smart-cast the mutable property.
        val d = this.delegate
        if (d != null) {
            AppLog.info("PreviewViewProvider", "$mObjectStr init")
            d.init(courseInfo)
        }
    }

    override fun onDismiss(parent: ViewGroup?) {
        val d = this.delegate
        if (!dismissed && d != null) {
            AppLog.info("PreviewViewProvider", "$mObjectStr onDismiss")
            d.onDismiss(parent)
            dismissed = true
        }
    }

    override fun onShow(parent: ViewGroup) {
        val d = this.delegate
        if (d != null) {
            AppLog.info("PreviewViewProvider", "$mObjectStr onShow")
            d.onShow(parent)
            dismissed = false
        }
    }

    override fun setPreviewViewProvider(provider: PreviewOverlay?) {
        this.delegate = provider
        this.dismissed = false
        AppLog.info("PreviewViewProvider", "$mObjectStr setPreviewViewProvider")
    }

    companion object

}
