/*
 * A bottom popup whose two buttons run click handlers supplied by the caller.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import unnamed.DialogChoiceInteractionBinding
import unnamed.SafeClickListener2

class ChoiceInteractionDialog(
  context: Context,
  val leftListener: SafeClickListener2,
  var rightListener: SafeClickListener2
) : BaseBottomPopupDialog<DialogChoiceInteractionBinding>(context) {

  override fun initData() {
    super.initData()

    binding.leftButton.setOnClickListener(leftListener)
    // The handlers are attached only here, so assigning rightListener after initData does not
    // change the button.
    binding.rightButton.setOnClickListener(rightListener)
  }

  override fun getImplLayoutId(): Int {
    return R.layout.dialog_choice_interaction
  }
}
