/*
 * A bottom popup that inflates its layout through data binding and puts its content into a
 * CoverContainer, where other popups can be stacked as covers. showCoverContentView gives a child
 * dialog the same container, builds the child's layout and pushes it. dismiss and
 * dismissOrHideSoftInput then pop covers instead of closing the whole popup while covers remain.
 * Loading and titled dialogs are kept only through weak references and are recreated when the
 * reference is gone.
 */
package com.sysato.taurus_common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sysato.taurus_common.datasource.entity.CoverContainer
import com.sysato.taurus_common.widget.CommonBottomDialogTitle
import com.lxj.xpopup.core.BottomPopupView
import unnamed.DensityUtils
import unnamed.LoadingDialog
import unnamed.SoftInputHelper
import unnamed.TitledDialog
import java.lang.ref.WeakReference

abstract class BaseCoverBottomPopupDialog<V : ViewDataBinding>(private val mContext: Context) :
    BottomPopupView(mContext) {

    lateinit var binding: V
        protected set
    /**
     * Weak references let these dialogs be collected; showDialog checks them before reuse.
     */
    private var dialog: WeakReference<LoadingDialog>? = null
    private var titledDialog: WeakReference<TitledDialog>? = null

    private var coverContainer: CoverContainer? = null

    open fun initData() {}

    open fun initViewObservable() {}

    private fun createDataBinding(): V {
        return DataBindingUtil.inflate<V>(LayoutInflater.from(mContext), implLayoutId, bottomPopupContainer, false)
    }

    abstract fun setCommonTitle(commonTitle: CommonBottomDialogTitle)

    /**
     * With more than one stacked view, all item views are cleared and removeCoverView is called;
     * the popup stays open. With zero or one view, or no container, the popup itself is dismissed.
     */
    override fun dismiss() {
        coverContainer?.let {
            if (it.itemViews.size > 1) {
                it.itemViews.clear()
                dismissCover()
            } else {
                super.dismiss()
            }
        } ?: run {
            super.dismiss()
        }
    }

    override fun addInnerContent() {
        binding = createDataBinding()
        // The content is hosted by a CoverContainer that stacks the cover views
        coverContainer = CoverContainer(this)
        // The !! depends on the assignment on the line above.
        bottomPopupContainer.addView(coverContainer!!.getRootView())
    }

    override fun onCreate() {
        super.onCreate()

        initData()
        initViewObservable()
    }

    /**
     * Does nothing when this dialog has no container yet. The child gets this container, so its
     * own dismiss works on the same stack.
     */
    fun showCoverContentView(itemView: BaseCoverBottomPopupDialog<*>) {
        coverContainer?.let {
            itemView.coverContainer = coverContainer
            itemView.createImplLayout()
            it.addCoverContentView(itemView)
        }
    }

    fun dismissCover() {
        coverContainer?.removeCoverView()
    }

    /**
     * True once binding has been assigned by addInnerContent or createImplLayout.
     */
    fun isListInitialised(): Boolean {
        return ::binding.isInitialized
    }

    /**
     * Idempotent: a second call returns the existing root. The first call inflates and runs
     * onCreate, so initData and initViewObservable run once for a cover view.
     */
    fun createImplLayout(): View {
        if (isListInitialised()) {
            return binding.root
        }
        binding = createDataBinding()
        onCreate()
        return binding.root
    }

    override fun dismissOrHideSoftInput() {
        // In mode 0 the top cover is popped; otherwise only the soft keyboard is hidden.
        if (SoftInputHelper.mode == 0) {
            dismissCover()
            return
        }
        SoftInputHelper.hideSoftInput(this)
    }

    /**
     * Reuses a live loading dialog, showing it again if hidden; otherwise creates and stores a new
     * one.
     */
    fun showDialog() {
        dialog?.get()?.let { loading ->
            if (!loading.isShowing) {
                loading.show()
            }
        } ?: run {
            LoadingDialog(context).let {
                dialog = WeakReference(it)
                it.show()
            }
        }
    }

    /**
     * An empty title falls back to the untitled loading dialog. A hidden titled dialog with another
     * title is replaced.
     */
    fun showDialog(title: String) {
        if (title.isEmpty()) {
            showDialog()
        } else {
            // A titled dialog that is still showing is kept even if its message differs from the
            // new title.
            titledDialog?.get()?.takeIf { it.isShowing || title == it.message }?.let { titled ->
                if (!titled.isShowing) {
                    titled.show()
                }
            } ?: run {
                TitledDialog(context, title).let {
                    titledDialog = WeakReference(it)
                    it.show()
                }
            }
        }
    }

    /**
     * Closes both kinds, whichever still exist.
     */
    fun dismissDialog() {
        dialog?.get()?.dismiss()
        titledDialog?.get()?.dismiss()
    }

    override fun getMaxHeight(): Int {
        // The popup is capped at 90% of screen height, e.g. 2000 px gives 1800.
        return (DensityUtils.getScreenHeight(context) * 0.9f).toInt()
    }
}
