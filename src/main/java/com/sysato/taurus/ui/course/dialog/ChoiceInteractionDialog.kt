package com.sysato.taurus.ui.course.dialog

import android.content.Context
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import unnamed.ChoiceInteractionBinding
import unnamed.OnSafeClickListener

/**
 * Bottom popup with two buttons whose click handlers are supplied by the caller; the dialog itself
 * acts on neither.
 */
class ChoiceInteractionDialog(
  context: Context,
  val leftListener: OnSafeClickListener,
  var rightListener: OnSafeClickListener
) : BaseBottomPopupDialog<ChoiceInteractionBinding>(context) {

  override fun initData() {
    super.initData()

    // Listeners are attached in initData, so the binding is already inflated from the layout
    // below.
    binding.leftButton.setOnClickListener(leftListener)
    binding.rightButton.setOnClickListener(rightListener)
  }

  override fun getImplLayoutId(): Int {
    return R.layout.choice_interaction
  }
}
