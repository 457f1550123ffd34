/*
 * Shows a full-screen image pager popup built on the forked viewer, with its own layout, a back
 * button that dismisses it and a title bar that is hidden while an image is being dragged.
 * create() configures a new instance through the parent's chained setters and attaches a
 * PopupInfo, and the caller then shows it.
 */
package com.sysato.taurus_common.image

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.sysato.taurus_common.R
import com.sysato.taurus_common.image.fork.ForkImageViewerPopupView
import com.lxj.xpopup.enums.PopupType
import unnamed.PopupImageLoader
import com.lxj.xpopup.core.PopupInfo
import unnamed.SafeClickListener
import unnamed.SrcViewUpdateListener

class CustomImageViewerPopupView(context: Context) : ForkImageViewerPopupView(context) {

    /**
     * Looked up on first access and then cached, so neither view may be read before the inner
     * layout is in place; initPopupContent is the first reader here.
     */
    private val ivBack by lazy { findViewById<View>(R.id.iv_back) }

    private val flTitleBar by lazy { findViewById<View>(R.id.flTitleBar) }

    override fun getInnerLayoutId(): Int {
        return R.layout.common_image_viewer_popup_view
    }

    override fun initPopupContent() {
        super.initPopupContent()

        ivBack.setOnClickListener(SafeClickListener {
            dismiss()
        })
    }

    override fun onDragChange(dragPosition: Int, dragOffset: Float, dragProgress: Float) {
        super.onDragChange(dragPosition, dragOffset, dragProgress)
        // This is a switch, not a fade: any nonzero progress hides the title bar completely, and
        // it only comes back when the drag returns to exactly 0.
        if (dragProgress == 0F) {
            flTitleBar.alpha = 1F
        } else {
            flTitleBar.alpha = 0F
        }
    }

    companion object {
        fun create(
            context: Activity,
            srcView: ImageView?,
            currentPosition: Int,
            urls: List<Any>,
            srcViewUpdateListener: SrcViewUpdateListener,
            imageLoader: PopupImageLoader
        ): CustomImageViewerPopupView {
            // The popup type and the 200 ms animation duration are attached through view.popupInfo
            // after the setter chain, before the popup is shown.
            val popupInfo = PopupInfo().also {
                it.popupType = PopupType.ImageViewer
                it.animationDuration = 200
            }
            // currentPosition is the page that opens first and the one tied to srcView; srcView
            // may be null.
            val view = CustomImageViewerPopupView(context).setSrcView(srcView, currentPosition)
                .setImageUrls(urls)
                .isInfinite(false)
                .isShowPlaceholder(true)
                .setPlaceholderColor(-0x1)
                .setPlaceholderStrokeColor(-0x1)
                .setPlaceholderRadius(-1)
                .isShowSaveButton(false)
                .isShowIndicator(true)
                .setBgColor(context.getColor(R.color.color_0F0D0C))
                .setSrcViewUpdateListener(srcViewUpdateListener)
                .setXPopupImageLoader(imageLoader)
                .setLongPressListener(null)
            view.popupInfo = popupInfo
            return view as CustomImageViewerPopupView
        }
    }
}
