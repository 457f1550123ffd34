/*
 * Shows the practice friend list in a bottom popup with a fixed training room title. bindViewModel
 * should run before initData so the binding receives the model. The model reports when the dialog
 * closes and when the list is first scrolled downward.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.model.PracticeFriendItemModel
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import unnamed.PracticeFriendDialogBinding
import unnamed.SafeClickListener2

class PracticeFriendDialog(context: Context) : BaseBottomPopupDialog<PracticeFriendDialogBinding>(context) {

    private lateinit var viewModel: PracticeFriendItemModel
    /**
     * Lets the swipe report fire at most once per dialog instance, since nothing resets it.
     */
    private var hasReportedSwipe = false

    fun bindViewModel(viewModel: PracticeFriendItemModel) {
        this.viewModel = viewModel
    }

    // Reports the dialog being closed
    override fun onDismiss() {
        super.onDismiss()
        viewModel.reportCloseDialog()
    }

    override fun initData() {
        super.initData()

        // The title is set even when no view model has been bound.
        binding.titleBar.mTitleView.setText(R.string.Sysato_sessionexperience_trainingroom)

        if (this::viewModel.isInitialized) {
            binding.viewModel = viewModel
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy means the content moved toward the bottom, so upward scrolls and
                // passes with a dy of 0 are not reported.
                if (!hasReportedSwipe && dy > 0) {
                    hasReportedSwipe = true
                    viewModel.reportSwipe()
                }
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_practice_friend
    }
}
