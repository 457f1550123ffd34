/*
 * Shows a text tooltip bubble, optionally with an arrow, that closes on tap or after an optional
 * delay. initData stores the values and onCreate applies them once, tinting the bubble as it does
 * so, so initData must come first.
 */
package com.sysato.taurus_common.widget.pop

import android.annotation.SuppressLint
import android.content.Context
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.R
import unnamed.PopupToolTipsBinding
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.gone
import unnamed.visible

/**
 *@description 提示信息
 */

@SuppressLint("ViewConstructor")
class TooltipsView(context: Context) : BasePopup<PopupToolTipsBinding>(context) {
    private var content: String? = null
    private var isArrow: Boolean = false
    private var delayDismissTime: Long? = null
    private var listener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.popup_tool_tips

    fun initData(
        content: String?,
        isArrow: Boolean,
        delayDismissTime: Long? = null,
        listener: (() -> Unit)?
    ) {
        this.content = content
        this.isArrow = isArrow
        this.delayDismissTime = delayDismissTime
        this.listener = listener
    }

    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(ResourceHelper.getColor(R.color.c_border_button))
        // A null content leaves the text view empty rather than hiding it.
        binding.contentText.text = this.content
        binding.arrow.apply {
            // The label is needed because inside apply, this refers to the arrow view, not the
            // popup.
            if (this@TooltipsView.isArrow) visible() else gone()
        }
        // A tap dismisses first, then calls the optional listener.
        binding.root.setOnClickListener(SafeClickListener2 {
            dismiss()
            listener?.invoke()
        })
        delayDismissTime?.let {
            CoroutinesUtils.runOnUiThreadDelay(delayTime = it) {
                dismiss()
            }
        }
    }
}
