/*
 * When an item in the untitled action sheet is picked, shows a toast with its index and leaves the
 * dialog untouched.
 */
package com.sysato.taurus.ui.login.ui

import com.sysato.taurus_base.utils.ToastUtils
import unnamed.CommonDialog
import unnamed.DialogMenuProvider

class OutTitleItemSelectListener : DialogMenuProvider.OnMenuItemSelectListener {
    override fun onItemSelect(list_index: Int, dialog: CommonDialog) {
        ToastUtils.showToast("click: $list_index")
    }
}
