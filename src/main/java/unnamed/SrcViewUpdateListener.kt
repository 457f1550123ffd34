package unnamed

import com.sysato.taurus_common.image.fork.ForkImageViewerPopupView

/**
 * Told the page the image viewer moved to, so the caller can hand back that page's source view.
 */
fun interface SrcViewUpdateListener {
    fun onSrcViewUpdate(popupView: ForkImageViewerPopupView, position: Int)
}
