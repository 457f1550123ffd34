/*
 * Bottom sheet that only shows a static layout under a fixed title string; the title bar's close
 * button dismisses it, and nothing else is wired up.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import unnamed.DialogFastBurningIntroBinding
import unnamed.SafeClickListener

class FastBurningIntroDialog(mContext: Context) : BaseBottomPopupDialog<DialogFastBurningIntroBinding>(mContext) {

    private val mContext: Context = mContext


    override fun initData() {
        // The title text is set in code here rather than from a string resource.
        binding.titleBar.mTitleView.text = "了解速燃"
        binding.titleBar.mCloseBtn.setOnClickListener(
            SafeClickListener(block = {
                dismiss()
            })
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_fast_burning_intro
    }

}
