/*
 * Builds a fixed-width dialog from a DialogData with an optional title, optional content and up to
 * two text buttons, each filled only when its data is present. Button text and listeners arrive
 * through setTwoButtonData callbacks, and either one reveals the shared button row. After that
 * call the button visibilities are read back to decide whether the divider is needed.
 */
package com.sysato.taurus_common.dialog.wndialog.style

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.wndialog.WNDialog
import unnamed.DensityUtils
import unnamed.DialogWnStyle2Binding
import unnamed.visible

/**
 * 新的弹窗组件: 具有标题 + 内容 + 左按钮 + 右按钮
 */
class WNStyle2Dialog : WNDialog {

    constructor(context: Context, dialogData: DialogData) : super(context, dialogData)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutInflater = LayoutInflater.from(context)
        val dialogBinding = DataBindingUtil.inflate<DialogWnStyle2Binding>(
            layoutInflater,
            R.layout.dialog_wn_style2,
            null,
            false
        )
        setContentView(dialogBinding.root)

        // 设置变量
        dialogBinding.dialog = this

        // 设置通用参数
        dialogParam.width = DensityUtils.dp2px(context, 315)

        // 设置标题
        if (!dialogData.title.isNullOrEmpty()) {
            // A null or empty title leaves the title view as the layout defines it.
            dialogBinding.tvWnDialogTitle.visible()
            dialogBinding.tvWnDialogTitle.text = dialogData.title
        }

        // 设置内容
        if (!dialogData.content.isNullOrEmpty()) {
            // Same rule as the title: only non-empty content is written and made visible.
            dialogBinding.tvWnDialogContent.visible()
            dialogBinding.tvWnDialogContent.text = dialogData.content
        }

        // 设置按钮
        setTwoButtonData(
            rightBtnSetter = { dialogButton, clickListener ->
                dialogBinding.llWnDialogBtnContainer.visible()
                dialogBinding.tvWnDialogRightBtn.visible()
                dialogBinding.tvWnDialogRightBtn.text = dialogButton.text ?: ""
                dialogBinding.tvWnDialogRightBtn.setOnClickListener(clickListener)
            },
            leftBtnSetter = { dialogButton, clickListener ->
                dialogBinding.llWnDialogBtnContainer.visible()
                dialogBinding.tvWnDialogLeftBtn.visible()
                dialogBinding.tvWnDialogLeftBtn.text = dialogButton.text ?: ""
                dialogBinding.tvWnDialogLeftBtn.setOnClickListener(clickListener)
            }
        )

        // 两个按钮都显示时才显示分割线
        if (dialogBinding.tvWnDialogLeftBtn.visibility == View.VISIBLE && dialogBinding.tvWnDialogRightBtn.visibility == View.VISIBLE) {
            // This check relies on both setters having run before setTwoButtonData returns; a
            // button made visible later would not get the divider.
            dialogBinding.viewWnDialogBtnDivide.visible()
        }
    }
}
