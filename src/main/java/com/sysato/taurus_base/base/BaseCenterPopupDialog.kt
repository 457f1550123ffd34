/*
 * Centered counterpart of the bottom popup base: the content layout is inflated with data binding
 * into the center popup container, and onCreate runs initData then initViewObservable. Untitled
 * and titled loading dialogs are held behind weak references, with a live one reused and a
 * collected one rebuilt. This class has no initView step and no active flag, and registers
 * observers only in onCreate.
 */
package com.sysato.taurus_base.base

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.CenterPopupView
import java.lang.ref.WeakReference
import unnamed.LoadingDialog
import unnamed.TitledDialog

abstract class BaseCenterPopupDialog<V : ViewDataBinding> constructor(
    mContext : Context
) : CenterPopupView(mContext)  {

    private val hostContext  : Context = mContext

    private var blockLoadingDialog: WeakReference<LoadingDialog>? = null
    private var loadingDialog: WeakReference<TitledDialog>? = null
    /**
     * Set only in addInnerContent; isListInitialised reports whether that has happened.
     */
    protected lateinit var binding: V


    open fun initData() {

    }

    /**
     * 初始化ViewObservable,具体子类去实现
     */
    open fun initViewObservable() {
    }

    fun isListInitialised(): Boolean {
        return this::binding.isInitialized
    }

    // 用DataBinding加载内容布局并加入弹窗容器
    override fun addInnerContent() {
        // Inflated without attaching, then added to the container on the next step, so the root is
        // attached exactly once.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(hostContext),
            getImplLayoutId(),
            centerPopupContainer,
            false
        )
        centerPopupContainer.addView(binding.root)
    }

    /**
     * initData runs before initViewObservable, so observers can rely on data set up there.
     */
    override fun onCreate() {
        super.onCreate()
        initData()
        //私有的ViewModel与View的契约事件回调逻辑
        initViewObservable()
    }

    fun showDialog() {
        // A missing or collected reference builds a new LoadingDialog, a live hidden one is
        // re-shown, and one already showing is left alone.
        if (blockLoadingDialog == null) {
            val dialog = LoadingDialog(context)
            blockLoadingDialog = WeakReference(dialog)
            dialog.show()
        } else {
            val dialog = blockLoadingDialog?.get()
            if (dialog == null) {
                val newDialog = LoadingDialog(context)
                blockLoadingDialog = WeakReference(newDialog)
                newDialog.show()
            } else if (!dialog.isShowing) {
                dialog.show()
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
            return
        }

        if (loadingDialog == null) {
            val dialog = TitledDialog(context, title)
            loadingDialog = WeakReference(dialog)
            dialog.show()
        } else {
            val dialog = loadingDialog?.get()
            if (dialog == null || (!dialog.isShowing && title != dialog.message)) {
                val newDialog = TitledDialog(context, title)
                loadingDialog = WeakReference(newDialog)
                newDialog.show()
            } else if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    /**
     * Dismisses whichever dialogs are still alive and keeps the references, so a later show can
     * reuse them.
     */
    fun dismissDialog() {
        blockLoadingDialog?.let {
            val ee = it.get()
            ee?.dismiss()
        }
        loadingDialog?.let { weakReference ->
            weakReference.get().let { dialog ->
                dialog?.dismiss()
            }
        }

    }

}
