/*
 * Builds a small dialog whose content is a centred LinearLayout with an optional image, an
 * optional text and an optional square spacer between them, all taken from the ToastLikeConfig.
 * onCreate reads config.imageGravity to choose both the layout orientation and the order in which
 * views are added, then sets the container as content. The window position comes from the x and y
 * of the dialog param, and show() can schedule dismiss() after config.autoDismiss.durationTime.
 */
package com.sysato.taurus_common.dialog.toastlike

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.utils.CoroutinesUtils
import unnamed.DensityUtils
import unnamed.DialogParam
import unnamed.ParamDialog
import unnamed.ToastLikeConfig
import unnamed.isNotNull

class ToastLikeDialog(context: Context, val config: ToastLikeConfig) :
    ParamDialog(context) {

    /**
     * Square spacer imageTextGapSize pixels on each side, so it spaces horizontally in a row and
     * vertically in a column; a new view is built per call because a view can have only one
     * parent.
     */
    private fun getGapView(): View {
        return View(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(config.imageTextGapSize, config.imageTextGapSize)
        }
    }

    /**
     * Returns null when imageConfig is absent; width and height are dimension resource ids
     * resolved to pixels here.
     */
    private fun getImageView(): ImageView? {
        return config.imageConfig?.let {
            ImageView(context).apply {
                this.setImageResource(it.resId)
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(it.width),
                    resources.getDimensionPixelOffset(it.height)
                )
            }
        }
    }

    /**
     * Returns null when textConfig is absent; size goes to TextView.setTextSize, which reads it as
     * scaled pixels, and color is a color resource id.
     */
    private fun getTextView(): TextView? {
        return config.textConfig?.let {
            TextView(context).apply {
                textSize = it.size
                setTextColor(ContextCompat.getColor(context,it.color))
                text = it.content
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogParam = config.dialogParam
        // imageGravity: 1 = image left of the text, 2 = right, 3 = above, 4 = below
        val isImageLeftOrRight =
            config.imageGravity == 1 || config.imageGravity == 2
        val containerLayout = LinearLayout(context).apply {
            val containerConfig = config.containerConfig
            setBackgroundResource(containerConfig.backgroundResId)
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Gravity 1 or 2 lays the views in a row; every other value, including 3, 4 and
            // unlisted ones, stacks them in a column.
            orientation =
                if (isImageLeftOrRight) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            setPadding(
                DensityUtils.dp2px(context, 8),
                DensityUtils.dp2px(context, 4),
                DensityUtils.dp2px(context, 8),
                DensityUtils.dp2px(context, 4)
            )
        }
        val imageView = getImageView()
        val textView = getTextView()
        // With both views, gravity 2 or 4 adds text then image and 1 or 3 adds image then text;
        // for example gravity 2 with a gap of 6 gives text, a 6 px spacer, then the image in a
        // row. Any other gravity adds neither view, leaving the container empty, and with one view
        // the gravity and gap are ignored.
        when {
            imageView.isNotNull() && textView.isNotNull() -> {
                when (config.imageGravity) {
                    2, 4 -> {
                        containerLayout.addView(textView)
                        if (config.imageTextGapSize > 0) {
                            containerLayout.addView(getGapView())
                        }
                        containerLayout.addView(imageView)
                    }
                    1, 3 -> {
                        containerLayout.addView(imageView)
                        if (config.imageTextGapSize > 0) {
                            containerLayout.addView(getGapView())
                        }
                        containerLayout.addView(textView)
                    }
                }
            }
            imageView.isNotNull() -> {
                containerLayout.addView(imageView)
            }
            textView.isNotNull() -> {
                containerLayout.addView(textView)
            }
        }
        setContentView(containerLayout)
    }

    /**
     * Only x and y are copied onto the window params; other fields of dialogParam are not applied
     * here.
     */
    override fun setWindowParamOnStart(params: WindowManager.LayoutParams, dialogParam: DialogParam) {
        with(params) {
            x = dialogParam.x
            y = dialogParam.y
        }
    }

    override fun show() {
        super.show()
        // No dismissal is scheduled when autoDismiss is null.
        config.autoDismiss?.let {
            CoroutinesUtils.runOnUiThreadDelay(delayTime = it.durationTime) {
                dismiss()
            }
        }
    }
}
