/*
 * Provides an abstract DialogFragment base that inflates a data-binding layout, builds the
 * ViewModel from the subclass's second type argument and links the ViewModel's show and dismiss
 * events to loading dialogs. onCreateView runs its steps in a fixed order: inflate the binding,
 * create and bind the ViewModel, observe its events, then call initData and initViewObservable.
 * Chainable setters store window settings in fields, and initWindow applies them in onStart.
 * onResume records a timestamp that onPause hands to PageTracker when needReportLog returns true.
 */
package com.sysato.taurus_base.base

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.sysato.taurus_base.R
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import unnamed.LoadingDialog
import unnamed.PageTracker
import unnamed.TitledDialog
import unnamed.UiCallbacks

/**
 * dialog 基类
 */
abstract class BaseDialogFragment<V : ViewDataBinding, VM : BaseViewModel> :
    DialogFragment(), UiCallbacks {
    //加载对话框引用
    private var mLoadingDialog: WeakReference<TitledDialog>? = null
    /**
     * The untitled loading dialog used by showDialog(); it is held weakly, so a collected dialog
     * is simply recreated on the next call.
     */
    private var mBlockLoadingDialog: WeakReference<LoadingDialog>? = null
    protected lateinit var binding: V
    protected lateinit var viewModel: VM

    /**
     * Zero keeps the window's own size; initWindow applies width and height only when both are
     * non-zero.
     */
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Gravity and the X and Y offsets below are applied only when non-zero.
     */
    private var mGravity = 0
    private var mMarginX = 0
    private var mMarginY = 0
    /**
     * When false, initWindow clears window animations even if mDialogAnim is set.
     */
    private var mAllowWindowAnim = true
    private var mDialogAnim = 0
    private var mCancel = true
    private var mTouchDismiss = false
    /**
     * -1 is the marker for keeping the window's default dim amount.
     */
    private var mDimAmount = -1f

    private fun <T : ViewModel> createViewModel(
        fragment: DialogFragment,
        cls: Class<T>
    ): T {
        // The ViewModel lives in this fragment's ViewModelStore, so repeated calls for the same
        // class return the same instance while the fragment lives.
        return ViewModelProviders.of(fragment)[cls]
    }

    /**
     * 初始化ViewModel
     */
    @SuppressWarnings("unchecked")
    private fun initViewModel() {
        val viewModelId: Int = initVariableId()
        // A zero id means no ViewModel is bound; viewModel then stays uninitialized, and
        // registerUIChangeLiveDataCallBack returns early.
        if (viewModelId != 0) {
            //如果实现了BaseViewModel 的子类 需要重新绑定
            var modelClass: Class<out BaseViewModel>
            // For a class declared as Foo : BaseDialogFragment<FooBinding, FooViewModel>, index 1
            // is FooViewModel; if the superclass carries no type arguments, plain BaseViewModel is
            // created.
            val type = javaClass.genericSuperclass
            modelClass = if (type is ParameterizedType) {
                (type as ParameterizedType).actualTypeArguments[1] as Class<out BaseViewModel> //获取第二个类型参数的真实类型
            } else {
                BaseViewModel::class.java //如果没有获泛型参数，则赋默认值
            }
            viewModel = createViewModel(this, modelClass) as VM
            // binding must already be inflated here, which onCreateView ensures by assigning it
            // before calling initViewModel.
            binding.setVariable(viewModelId, viewModel)
        }
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    private fun registerUIChangeLiveDataCallBack() {
        // viewModel is lateinit, so reading it after initVariableId returned 0 would throw; the
        // guard skips observing in that case.
        if (!this::viewModel.isInitialized) return
        //加载对话框显示
        viewModel.getUc().showDialogEvent.observe(this, Observer { s: String -> showDialog(s) })
        //加载对话框消失
        viewModel.getUc().dismissDialogEvent.observe(this, Observer { dismissDialog() })
    }


    /**
     * Dismisses both the untitled and the titled loading dialog; a reference whose dialog was
     * collected is skipped.
     */
    open fun dismissDialog() {
        mBlockLoadingDialog?.get()?.dismiss()
        mLoadingDialog?.get()?.dismiss()
    }

    // 只能 BaseDialogFragment 使用
    fun dismissDialogWithTag(manager: FragmentManager?, tag: String?) {
        // The showing check looks at the dialog of the fragment found by tag.
        val fragment: BaseDialogFragment<*, *>? = manager?.findFragmentByTag(tag) as BaseDialogFragment<*, *>?
        if (fragment != null && context != null && fragment.dialog?.isShowing == true) fragment.dismissAllowingStateLoss()
    }

    /**
     * 初始化window(虽然View以改变，但dialog大小没有变，这是因为Dialog在onStart()方法中才会初始化UI)
     */
    open fun initWindow() {
        dialog?.let {
            val window = it.window
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.transparent)
                if (mDimAmount != -1f) {
                    window.setDimAmount(mDimAmount) //设置背景framelayout阴影值
                }
                val layoutParams = window.attributes
                // For example, setDialogWidth(600) with no height set leaves both width and height
                // unchanged.
                if (mWidth != 0 && mHeight != 0) {
                    layoutParams.width = mWidth
                    layoutParams.height = mHeight
                }
                if (mGravity != 0) {
                    layoutParams.gravity = mGravity
                }
                if (mMarginX != 0) {
                    layoutParams.x = mMarginX
                }
                if (mMarginY != 0) {
                    layoutParams.y = mMarginY
                }
                // A custom animation is used only when animations are allowed and mDialogAnim is
                // non-zero; otherwise the window's default animation stays.
                if (mAllowWindowAnim) {
                    if (mDialogAnim != 0) {
                        layoutParams.windowAnimations = mDialogAnim
                    }
                }
                if (!mAllowWindowAnim) {
                    layoutParams.windowAnimations = 0
                }
                window.attributes = layoutParams
                // These run on every onStart, so setter calls made while the dialog is stopped
                // take effect when it starts again.
                dialog?.setCancelable(mCancel)
                dialog?.setCanceledOnTouchOutside(mTouchDismiss)
            }
        }
    }


    /**
     * 初始化根布局 (在onCreateView中调用)
     *
     * @return 布局layout的id
     */
    protected abstract fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int

    /**
     * 初始化ViewModel 的id
     * @return BR的id
     */
    abstract fun initVariableId(): Int
    /**
     * No-op hook, called from onCreate before the status-bar hooks.
     */
    open fun initMetricLogger() {}

    /**
     * 初始化状态栏颜色
     */
    open fun initStatusBarColor() {}

    open fun initStatusMode() {}

    abstract override fun initData()

    override fun initViewObservable() {
        //注册监听
    }

    /**
     * 设置框架阴影值
     *
     * @param dimAmount 0 - 1.0f
     */
    fun setDimAmount(dimAmount: Float): BaseDialogFragment<V, VM> {
        mDimAmount = dimAmount
        return this
    }

    /**
     * 获取当前页面所属页面ID
     */
    open fun pageName(): String {
        // The fully qualified class name is the default; it becomes the "page_name" log entry.
        return this.javaClass.name
    }


    /**
     * 页面 log 参数
     */
    open fun pageLogParams(): Map<String, String> {
        // Overriding pageName changes only "page_name"; "action" is always "page_duration" unless
        // this method is overridden.
        val eventParams: MutableMap<String, String> = mutableMapOf()
        eventParams["page_name"] = pageName()
        eventParams["action"] = "page_duration"
        return eventParams
    }

    open fun needReportLog(): Boolean {
        return true
    }

    /**
     * Set in onResume only when needReportLog is true and read in onPause; it stays 0 until the
     * first such resume.
     */
    private var pageResumeTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMetricLogger()
        initStatusBarColor()
        initStatusMode()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = initContentView(inflater, container, savedInstanceState)
        //私有的初始化Databinding和ViewModel方法
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)
        // Must follow inflation and precede observer registration and initData, which may use
        // viewModel.
        initViewModel()
        //私有的ViewModel与View的契约事件回调逻辑
        registerUIChangeLiveDataCallBack()
        //页面数据初始化方法
        initData()
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable()
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding when the view goes away; onCreateView assigns a fresh binding if
        // the view is created again.
        binding.unbind()
    }

    override fun onPause() {
        super.onPause()
        if (needReportLog()) {
            // Uses the same class-name key as resumeDialog, plus the stored resume timestamp.
            PageTracker.pauseDialog(javaClass.name, pageLogParams(), pageResumeTime)
        }
    }

    override fun onResume() {
        super.onResume()
        if (needReportLog()) {
            // elapsedRealtime is monotonic, so wall-clock changes do not shift the recorded start.
            pageResumeTime = SystemClock.elapsedRealtime()
            PageTracker.resumeDialog(javaClass.name)
        }
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are applied here rather than in onCreateView so they land on the
        // created dialog window.
        initWindow()
    }

    /**
     * 设置宽度
     */
    fun setDialogWidth(width: Int): BaseDialogFragment<V, VM> {
        mWidth = width
        return this
    }

    /**
     * 设置高度
     */
    fun setDialogHeight(height: Int): BaseDialogFragment<V, VM> {
        mHeight = height
        return this
    }

    /**
     * 设置宽度
     */
    fun setWidth(width: Int): BaseDialogFragment<V, VM> {
        // Writes the same field as setDialogWidth.
        mWidth = width
        return this
    }

    fun setHeight(height: Int): BaseDialogFragment<V, VM> {
        mHeight = height
        return this
    }

    fun setGravity(gravity: Int): BaseDialogFragment<V, VM> {
        mGravity = gravity
        return this
    }

    fun setMarginX(marginX: Int): BaseDialogFragment<V, VM> {
        mMarginX = marginX
        return this
    }

    fun setMarginY(marginY: Int): BaseDialogFragment<V, VM> {
        mMarginY = marginY
        return this
    }

    fun setAllowAnim(allowAnim: Boolean): BaseDialogFragment<V, VM> {
        mAllowWindowAnim = allowAnim
        return this
    }

    fun setDialogAnim(dialogAnim: Int): BaseDialogFragment<V, VM> {
        mDialogAnim = dialogAnim
        return this
    }

    fun setCancel(cancel: Boolean): BaseDialogFragment<V, VM> {
        mCancel = cancel
        return this
    }

    fun setTouchDismiss(touchDismiss: Boolean): BaseDialogFragment<V, VM> {
        mTouchDismiss = touchDismiss
        return this
    }


    fun showDialog(manager: FragmentManager?) {
        // Returns early when this dialog is already showing; a null manager makes every later step
        // a no-op.
        if (dialog?.isShowing == true)return
        val transaction = manager?.beginTransaction()
        // Any fragment already holding this class's simple name as tag is removed in the same
        // transaction, so the add below does not stack a second copy under that tag.
        val fragment = manager?.findFragmentByTag(javaClass.simpleName)
        transaction?.let {
            if (fragment != null) it.remove(fragment)
        }
        // The simple class name is the tag, which callers can pass to dismissDialogWithTag.
        transaction?.add(this, javaClass.simpleName)
        // Allowing state loss lets the commit proceed after onSaveInstanceState instead of
        // throwing.
        transaction?.commitAllowingStateLoss()
    }

    fun startActivity(clazz: Class<*>?) {
        startActivity(Intent(context, clazz))
    }

    open fun showDialog() {
        context?.let {
            // A null reference means no dialog was made yet; a reference whose dialog was
            // collected is replaced by a new dialog; an existing hidden dialog is shown again.
            if (mBlockLoadingDialog == null) {
                //dialog还没有创建
                val blockLoadingDialog = LoadingDialog(it)
                mBlockLoadingDialog = WeakReference(blockLoadingDialog)
                blockLoadingDialog.show()
            } else {
                val dialog = mBlockLoadingDialog!!.get()
                if (dialog == null) {
                    val r = LoadingDialog(it)
                    mBlockLoadingDialog = WeakReference(r)
                    r.show()
                } else {
                    if (!dialog.isShowing()) {
                        dialog.show()
                    }
                }
            }
        }


    }

    /**
     * 显示对话框
     *
     * @param title
     */
    open fun showDialog(title: String) {
        context?.let {
            // An empty title, for example an empty string posted by the ViewModel, falls back to
            // the untitled loading dialog.
            if (title.isEmpty()) {
                showDialog()
            } else if (mLoadingDialog == null) {
                //dialog还没有创建
                val loadingDialog = TitledDialog(it, title)
                mLoadingDialog = WeakReference(loadingDialog)
                loadingDialog.show()
            } else {
                val content = mLoadingDialog!!.get()
                // A new dialog replaces the old one if the old one was collected, or if it is
                // hidden and its message differs. If the old dialog is still showing with "A" and
                // "B" is requested, it stays on screen showing "A".
                if (content == null || (!content.isShowing() && title != content.message)) {
                    val loadingDialog = TitledDialog(it, title)
                    mLoadingDialog = WeakReference(loadingDialog)
                    loadingDialog.show()
                } else {
                    if (!content.isShowing()) {
                        content.show()
                    }
                }
            }
        }


    }
}
