/*
 * Reacts to scrolling in the image-analysis web view by enabling the dialog's bottom buttons once,
 * using the shared BooleanRef as a done flag.
 */
package com.sysato.taurus_main.home.model

import androidx.core.content.ContextCompat
import unnamed.CommonDialog
import com.sysato.taurus_main.R
import kotlin.jvm.internal.Ref
import wendu.dsbridge.DWebView

internal class ImageAnalyseScrollListener(
    private val last: Ref.BooleanRef,
    private val dialog: CommonDialog
) : DWebView.OnScrollChangeListener {
    override fun onScrollChanged(x: Int, y: Int) {
        // Scroll events arrive repeatedly, and the flag stops the buttons from being re-enabled
        // and recoloured on each one, while the negative label keeps its earlier colour.
        if (!last.element) {
            last.element = true
            dialog.getBottomBinding()?.negativeButton?.isEnabled = true
            dialog.getBottomBinding()?.positiveButton?.isEnabled = true
            dialog.getBottomBinding()?.positiveButton?.setTextColor(
                ContextCompat.getColor(
                    dialog.context,
                    R.color.color_374D9D
                )
            )
        }
    }

    override fun onPageEnd(x: Int, y: Int) {}
    override fun onPageTop(x: Int, y: Int) {}
}
