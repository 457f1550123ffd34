/*
 * Shows a full-width, bottom-anchored list of CommonBottomItem rows and passes the tapped position
 * to a caller-supplied listener. Callers fill the items with setListDatas before showing. initData
 * then copies them into the view model's itemList and limits the list height when there are too
 * many. A click event from the view model calls the listener and then dismisses the dialog.
 */
package com.sysato.taurus_common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.sysato.taurus_common.R
import unnamed.BR
import unnamed.BaseDialog
import unnamed.CommonBottomItem
import unnamed.DensityUtils
import unnamed.DialogBottomItemBinding
import unnamed.LambdaClickListener

class CommonBottomItemDialog : BaseDialog<DialogBottomItemBinding, CommonBottomItemModel>() {

    var itemClickCallBack: ItemClickListener? = null

    /**
     * Each row is counted as 60dp, so the default of 6 gives a 360dp list container once more than
     * 6 items are set.
     */
    var maxShowItemNumber = 6
    val listDatas: MutableList<CommonBottomItem> = ArrayList()

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.dialog_bottom_item
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initWindow() {
        setTouchDismiss(true)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        super.initWindow()
    }

    override fun initData() {
        // The items are copied once here, so setListDatas calls made after this point never reach
        // itemList.
        viewModel.itemList.addAll(listDatas)

        binding.cancelView.setOnClickListener(LambdaClickListener {
            dismiss()
        })

        // Limit the list height to the configured number of visible items
        if (listDatas.size > maxShowItemNumber) {
            // With no attached context, the height stays as laid out.
            context?.let {
                binding.listContainer.layoutParams.height =
                    maxShowItemNumber * DensityUtils.dp2px(it, 60)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.itemClickEvent.observe(this) {
            // The listener is optional, and the dialog dismisses whether or not one is set.
            itemClickCallBack?.onItemClick(it)
            dismiss()
        }
    }

    fun setListDatas(datas: List<CommonBottomItem>) {
        this.listDatas.clear()
        this.listDatas.addAll(datas)
    }

    /**
     * The listener is stored before showing so it is in place for any click event.
     */
    fun showDialog(manager: FragmentManager?, callBack: ItemClickListener) {
        itemClickCallBack = callBack
        showDialog(manager)
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    interface BottomItem {
        fun getItemName(): String
        fun isSelected(): Boolean
    }
}
