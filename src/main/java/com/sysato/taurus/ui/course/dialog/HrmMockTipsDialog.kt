/*
 * Shows a bottom popup with a fixed title and the content of dialog_hrm_mock_tips, sized to 47% of
 * screen height; its title close button dismisses it.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context

import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseBottomPopupDialog

import unnamed.BottomDialogTitleBinding2
import unnamed.DensityUtils
import unnamed.SafeClickListener

class HrmMockTipsDialog(var mContext: Context) : BaseBottomPopupDialog<BottomDialogTitleBinding2>(mContext) {

    override fun initData() {
        binding.title.mTitleView.text = "模拟心率"
        binding.title.mCloseBtn.setOnClickListener (SafeClickListener{
            dismiss()
        })
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_hrm_mock_tips

    override fun getPopupHeight(): Int {
        // For example, a 2400px-high screen gives 1128px, since toInt drops the fraction.
        return  (DensityUtils.getScreenHeight(mContext) * 0.47f).toInt()
    }

}
