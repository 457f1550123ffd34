/*
 * Builds the body of the image-analysis dialog: a web view that shows the configured analysis
 * page, with both bottom buttons disabled until the user scrolls. The BooleanRef passed in is
 * shared with ImageAnalyseScrollListener, which flips it and re-enables the buttons on the first
 * scroll.
 */
package com.sysato.taurus_main.home.model

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import unnamed.CommonDialog
import com.sysato.taurus_main.R
import kotlin.jvm.internal.Ref
import unnamed.ConfigProvider
import unnamed.LayoutDialogH5Binding
import unnamed.ct0

internal class ImageAnalyseDialogContent(private val last: Ref.BooleanRef) : CommonDialog.ContentViewCreator {
    override fun initCustomContent(view: View?, dialog: CommonDialog) {
        if (view != null) {
            val a1 = ct0.bind<ViewDataBinding>(view) as LayoutDialogH5Binding
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so the 15 top gap is not scaled by density, and the height
            // wraps content rather than using the fixed 230dp of the agreement dialog.
            params.setMargins(0, 15, 0, 0)
            view.layoutParams = params
            a1.webView.loadUrl(ConfigProvider.getInstance().env.imageAnalysisH5)
            a1.webView.setOnScrollChangeListener(ImageAnalyseScrollListener(last, dialog))
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.layout_dialog_h5
    }

    override fun initBottomView(dialog: CommonDialog) {
        dialog.getBottomBinding()?.negativeButton?.isEnabled = false
        dialog.getBottomBinding()?.positiveButton?.isEnabled = false
        // Both labels get the same colour resource here, and only the positive one is recoloured
        // when scrolling enables them.
        dialog.getBottomBinding()?.negativeButton?.setTextColor(
            ContextCompat.getColor(
                dialog.context,
                R.color.color_DCDCDCCD
            )
        )
        dialog.getBottomBinding()?.positiveButton?.setTextColor(
            ContextCompat.getColor(
                dialog.context,
                R.color.color_DCDCDCCD
            )
        )
    }
}
