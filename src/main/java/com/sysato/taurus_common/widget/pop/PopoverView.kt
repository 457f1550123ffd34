/*
 * Shows a bubble popup with an optional icon, title, subtitle and action label, which closes on
 * tap or after an optional delay. Callers store the content with initData. The popup's onCreate
 * then copies each non-null value into the bound layout and calls visible() on that view. doAttach
 * picks the left- or right-pointing background from isShowLeft and tints the bubble. A tap
 * dismisses the popup and then runs the stored listener.
 */
package com.sysato.taurus_common.widget.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.R
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.TaurusPopupBinding
import unnamed.visible

@SuppressLint("ViewConstructor")
class PopoverView (context: Context) : BasePopup<TaurusPopupBinding>(context) {
    private var titleContent: String? = null
    private var descriptionContent: String? = null
    private var leftIcon: Int? = null
    private var rightBtnBg: Int? = null
    private var rightText: String? = null
    private var delayDismissTime: Long? = null
    private var listener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.layout_taurus_popup

    /**
     * Only stores the values. It must run before onCreate, because onCreate reads these fields
     * once and a later call does not refresh the views.
     */
    fun initData(titleContent: String?, descriptionContent: String?, leftIcon: Int?,
                   rightBtnBg: Int?,
                   rightText: String?,
                 delayDismissTime: Long? = null,
                   listener: (() -> Unit)?) {
        this.titleContent = titleContent
        this.descriptionContent = descriptionContent
        this.leftIcon = leftIcon
        this.rightBtnBg = rightBtnBg
        this.rightText = rightText
        this.delayDismissTime = delayDismissTime
        this.listener = listener
    }

    override fun doAttach() {
        super.doAttach()
        binding.root.setBackgroundResource(if(isShowLeft) R.drawable.bg_pop_back_left else R.drawable.bg_pop_back_right)
        setBubbleBgColor(ResourceHelper.getColor(R.color.c_extended_indigo))
    }

    override fun onCreate() {
        super.onCreate()
        leftIcon?.let {
            binding.icon.setImageResource(it)
            binding.icon.visible()
        }
        titleContent?.let {
            binding.titleText.text = it
            binding.titleText.visible()
        }
        descriptionContent?.let {
            binding.subtitleText.text = it
            binding.subtitleText.visible()
        }
        // Either a background or a text reveals actionText. A background with a null rightText
        // therefore shows the button with whatever text the layout gives it.
        rightBtnBg?.let {
            binding.actionText.background = ContextCompat.getDrawable(context, it)
            binding.actionText.visible()
        }
        rightText?.let {
            binding.actionText.text = it
            binding.actionText.visible()
        }
        // The dismiss is scheduled once for each onCreate. A null delay means the popup stays
        // until it is tapped or dismissed elsewhere.
        delayDismissTime?.let {
            CoroutinesUtils.runOnUiThreadDelay(delayTime = it) {
                dismiss()
            }
        }

        // The whole root is the click target. dismiss is called before the listener, so the
        // listener runs after the popup has been asked to close.
        binding.root.setOnClickListener(SafeClickListener2 {
            dismiss()
            listener?.invoke()
        })
    }
}
