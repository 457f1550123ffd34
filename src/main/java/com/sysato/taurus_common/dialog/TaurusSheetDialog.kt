/*
 * Shows a bottom popup with a title bar, a close button and a container for a view supplied by the
 * caller. Callers chain withTitle and withContentView before the dialog is shown. initData then
 * reads those two fields and skips whichever is null. It fills the title from the string resource
 * and adds the view to the container.
 */
package com.sysato.taurus_common.dialog

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_common.R
import com.lxj.xpopup.core.BasePopupView
import unnamed.DensityUtils
import unnamed.DialogBottomTitleBindingBase
import com.lxj.xpopup.core.PopupInfo

open class TaurusSheetDialog(context: Context) : BaseBottomPopupDialog<DialogBottomTitleBindingBase>(context) {

    private var contentView: View? = null
    private var titleRes: Int? = null

    override fun getImplLayoutId(): Int {
        return R.layout.comment_dialog_sheet
    }

    override fun getMaxHeight(): Int {
        // The height is capped at 90% of the screen; a 2000px screen gives 1800.
        return (DensityUtils.getScreenHeight(context) * 0.9f).toInt()
    }

    override fun initData() {
        super.initData()
        titleRes?.let {
            binding.titleBar.mTitleView.text = context.getString(it)
        }
        contentView?.let {
            binding.contentContainer.addView(it)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.mCloseBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun show(): BasePopupView {
        // A new PopupInfo replaces any earlier settings, so only destroy-on-dismiss is set when
        // the popup shows.
        val settings = PopupInfo()
        settings.isDestroyOnDismiss = true
        popupInfo = settings
        return super.show()
    }

    fun withContentView(view: View): TaurusSheetDialog {
        this.contentView = view
        return this
    }

    fun withTitle(@StringRes res: Int): TaurusSheetDialog {
        this.titleRes = res
        return this
    }
}
