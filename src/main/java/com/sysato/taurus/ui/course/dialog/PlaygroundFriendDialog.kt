/*
 * Shows one playground rank item in a bottom popup. bindItemModel has to run before initData, or
 * the binding stays empty. While the view is attached, the title bar follows the second value of
 * the view model's titleField, and each title change reports the display point again. The rank
 * text is one of two strings, chosen once in initData.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.view.View
import androidx.databinding.Observable
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.model.PlaygroundRankItemModel
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ResourcesUtil
import unnamed.PlaygroundRankItemBinding
import unnamed.SafeClickListener2

class PlaygroundFriendDialog(context: Context) : BaseBottomPopupDialog<PlaygroundRankItemBinding>(context) {

    /**
     * Checked with isInitialized in initData, so the dialog can still open with no item bound.
     */
    private lateinit var itemModel: PlaygroundRankItemModel

    fun bindItemModel(itemModel: PlaygroundRankItemModel) {
        this.itemModel = itemModel
    }

    override fun initData() {
        super.initData()
        if (this::itemModel.isInitialized) {
            binding.itemModel = itemModel

            //监听标题改变，上报新的headDetial埋点信息
            val titleField = itemModel.viewModel.titleField

            // Shows the second value of the title pair, and a null pair gives null text.
            binding.titleBar.mTitleView.text = titleField.get()?.second
            val titleCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    binding.titleBar.mTitleView.text = titleField.get()?.second

                    // Each title change also reports the display point again.
                    itemModel.reportDisplayPoint()
                }
            }
            titleField.addOnPropertyChangedCallback(titleCallback)
            // The title callback is removed on detach and removed then added again on attach, so
            // it only updates the title while the view is attached. The text is also refreshed on
            // attach to pick up changes made while detached.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    titleField.removeOnPropertyChangedCallback(titleCallback)
                    titleField.addOnPropertyChangedCallback(titleCallback)
                    binding.titleBar.mTitleView.text = titleField.get()?.second
                }

                override fun onViewDetachedFromWindow(v: View) {
                    titleField.removeOnPropertyChangedCallback(titleCallback)
                }
            })
            if (itemModel.viewModel.roomDetailEntity != null || itemModel.viewModel.trainingFollowerField.get()) {
                binding.rankText.text = ResourcesUtil.getString(R.string.Sysato_Get_in_line2)
            } else {
                binding.rankText.text = ResourcesUtil.getString(R.string.Sysato_Get_in_line1)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_playground_friend
    }
}
