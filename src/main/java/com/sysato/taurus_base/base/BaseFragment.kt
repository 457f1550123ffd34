/*
 * Pairs a data-binding layout with a view model and wires both up over the fragment's view
 * lifecycle. It also hosts loading dialogs and reports page-view and page-duration events.
 * onCreate runs the subclass hooks and DialogHook. onCreateView inflates the layout id from
 * initContentView. onViewCreated then resolves the view model, binds it to the layout variable,
 * subscribes to the view model's UI events, and only then calls initData and initViewObservable.
 * Tracking starts a timed span on resume or unhide and closes it on stop or hide.
 */
package com.sysato.taurus_base.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.sysato.taurus_base.R
import com.sysato.taurus_base.base.wndialog.DialogHook
import com.trello.rxlifecycle2.components.support.RxFragment
import java.lang.reflect.ParameterizedType
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import unnamed.BuriedPointTracker
import unnamed.LoadingDialog
import unnamed.EventBus
import unnamed.UiCallbacks
import unnamed.PageTracker
import unnamed.TitledDialog

/**
 * ViewDataBinding：获取xml布局中 <layout></layout> 标签圈住内容的dataBinding封装实例
 * BaseViewModel：viewModel基类，主要用于和其他业务层交互
 */
abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel> : RxFragment(),
    UiCallbacks {

    /**
     * Elapsed-realtime start of the current page span, set by buriedPointResume and passed to
     * PageTracker.pauseFragment as the span start; it stays 0 until the first page-view report.
     */
    private var pageResumeTime: Long = 0
    /**
     * Last value from onHiddenChanged, so onResume skips the page-view report for a fragment that
     * is hidden under another in the stack.
     */
    private var hidden = false
    /**
     * BR variable id from initVariableId; the notNull delegate throws if this is read before
     * initViewDataBinding sets it.
     */
    private var viewModelId by Delegates.notNull<Int>()

    /**
     * Assigned in onViewCreated, so reading it from onCreate or onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
        protected set

    /**
     * Assigned in onCreateView; isListInitialised lets callers check this before touching it.
     */
    lateinit var binding: V
        protected set

    /**
     * Held weakly, so a reference the collector has cleared is treated like no dialog and a new
     * one is built on the next show.
     */
    private var mLoadingDialog: WeakReference<TitledDialog>? = null
    private var mBlockLoadingDialog: WeakReference<LoadingDialog>? = null

    open fun isBackPressed(): Boolean {
        return false
    }

    /**
     * Default back handling finishes the whole host activity, not only this fragment.
     */
    open fun onBackPressed() {
        activity?.finish()
    }

    open fun initMetricLogger() {
    }

    //布局绑定是否已初始化
    fun isListInitialised() = this::binding.isInitialized

    //展示dialog
    open fun showDialog() {
        // Does nothing while there is no context. An existing blocking dialog is reused and shown
        // only if it is not already showing; otherwise a new one is created and remembered.
        context?.let { ctx ->
            if (mBlockLoadingDialog == null) {
                LoadingDialog(ctx).let {
                    mBlockLoadingDialog = WeakReference(it)
                    it.show()
                }
            } else {
                mBlockLoadingDialog!!.get()?.let {
                    if (!it.isShowing)
                        it.show()
                } ?: let {
                    LoadingDialog(ctx).let {
                        mBlockLoadingDialog = WeakReference(it)
                        it.show()
                    }
                }
            }
        }
    }

    /**
     * An empty title falls back to the untitled blocking dialog. Example: a second call with
     * "Saving" while "Saving" is visible keeps the same dialog and does not show it again.
     */
    open fun showDialog(title: String) {
        context?.let { ctx ->
            if (title.isEmpty()) {
                showDialog()
                return
            }
            if (mLoadingDialog == null) {
                TitledDialog(ctx, title).let {
                    mLoadingDialog = WeakReference(it)
                    it.show()
                }
            } else {
                // A live titled dialog is re-shown; a hidden one with another title is replaced.
                mLoadingDialog!!.get()?.takeIf { it.isShowing || title == it.message }?.let {
                    if (!it.isShowing)
                        it.show()
                } ?: let {
                    TitledDialog(ctx, title).let {
                        mLoadingDialog = WeakReference(it)
                        it.show()
                    }
                }
            }
        }
    }

    //关闭dialog
    open fun dismissDialog() {
        // Dismisses whichever dialogs are still referenced; the references are kept, so later show
        // calls can reuse these same instances.
        mBlockLoadingDialog?.get()?.dismiss()
        mLoadingDialog?.get()?.dismiss()
    }

    //跳转页面
    fun startActivity(c: Class<*>?) {
        startActivity(Intent(context, c))
    }

    /**
     * Hides this fragment and adds the new one into R.id.content on the back stack, so back pops
     * it and shows this one again; the hide fires onHiddenChanged(true) and closes the tracking
     * span. A null fragment or a missing activity makes this a no-op, and a non-null bundle
     * replaces the fragment's arguments.
     */
    @SuppressLint("RestrictedApi")
    protected fun addFragmentStack(fragment: Fragment?, bundle: Bundle?) {
        activity?.let {
            fragment ?: return
            it.supportFragmentManager.beginTransaction().apply {
                bundle?.let { fragment.arguments = bundle }
                hide(this@BaseFragment)
                add(R.id.content, fragment)
                addToBackStack(fragment.javaClass.name)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Replaces the content without a back-stack entry, so back does not return to this fragment.
     */
    protected fun openFragment(fragment: Fragment?, bundle: Bundle?) {
        activity?.let {
            fragment ?: return
            it.supportFragmentManager.beginTransaction().apply {
                bundle?.let { fragment.arguments = bundle }
                replace(R.id.content, fragment)
                commitAllowingStateLoss()
            }
        }
    }

    //跳转页面
    fun startActivity(c: Class<*>?, bundle: Bundle?) {
        val intent = Intent(context, c)
        bundle?.let { intent.putExtras(bundle) }
        startActivity(intent)
    }

    /**
     * Gets a view model scoped to the host activity, shared with other users of that activity;
     * returns null when the fragment is detached.
     */
    inline fun <reified T : ViewModel> viewModelOfActivity(): T? {
        return activity?.let { ViewModelProviders.of(it).get(T::class.java) }
    }

    /**
     * These hooks run before any view exists, so they must not touch binding or viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMetricLogger()
        initStatusBarColor()
        initStatusMode()
        DialogHook.preGetDialog(lifecycleScope,javaClass.name, pageName())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout id comes from the subclass; attachToParent is false because the fragment
        // manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container,false)

        return binding.root
    }

    /**
     * The order is needed: viewModel must be set before the UI-event observers read it, and before
     * initData and initViewObservable, which subclasses use with it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewDataBinding()
        registerUIChangeLiveDataCallBack()
        //页面数据初始化方法
        initData()
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, before the binding is unbound.
        EventBus.getDefault().unregister(viewModel)
        binding.unbind()

    }

    /**
     * Hide and show inside a fragment stack do not fire onResume or onStop, so they end and start
     * the tracking span here instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden

        if (isReportBuriedPoint()) {
            if (!hidden) {
                buriedPointResume()
            } else {
                buriedPointStop()
            }
        }
    }

    /**
     * Records the span start, then reports "page_view" under pageName() with the subclass's
     * pageLogParams.
     */
    private fun buriedPointResume(){
        pageResumeTime = SystemClock.elapsedRealtime()
        BuriedPointTracker.setCurrentPageName(pageName())
        BuriedPointTracker.buriedPoint(pageName(), "page_view") {
            it.putAll(pageLogParams())
        }
    }

    /**
     * Adds page_name and action to the map from pageLogParams and reports it with the start time
     * from buriedPointResume.
     */
    private fun buriedPointStop(){
        PageTracker.pauseFragment(javaClass.name, pageLogParams().apply {
            this["page_name"] = pageName()
            this["action"] = "page_duration"
        }, pageResumeTime)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment reports later, when onHiddenChanged(false) shows it.
        if (isReportBuriedPoint() && !hidden) {
            buriedPointResume()
        }
    }



    /**
     * Leaving the foreground closes the span opened on resume.
     */
    override fun onStop() {
        super.onStop()
        if (isReportBuriedPoint()) {
            buriedPointStop()
        }
    }

    /**
     * 初始化DataBinding ID
     */
    @Suppress("UNCHECKED_CAST")
    private fun initViewDataBinding() {
        // An initViewModel override wins; otherwise the class comes from the second generic
        // argument of the direct superclass.
        viewModelId = initVariableId()
        viewModel = initViewModel() ?: let {
            //获取super的class
            val superClass = javaClass.genericSuperclass

            // Example: class Home : BaseFragment<HomeBinding, HomeVM> gives HomeVM. If the direct
            // superclass is not parameterized, plain BaseViewModel is used instead.
            val modelCls = if (superClass is ParameterizedType) {
                superClass
                    .actualTypeArguments[1] as Class<VM>
            } else {
                BaseViewModel::class.java as Class<VM>
            }

            // Uses a fragment-scoped provider, so the view model belongs to this fragment rather
            // than to the activity.
            createViewModel(this, modelCls)
        }
        //关联ViewModel
        binding.setVariable(viewModelId, viewModel)
    }


    /**
     * 创建viewModel
     */
    private fun <T : ViewModel> createViewModel(fragment: Fragment, cls: Class<T>): T {
        return ViewModelProviders.of(fragment)[cls]
    }

    /**
     * Returns a new map on each call, and buriedPointStop writes keys into it, so overrides should
     * also return a fresh map each time.
     */
    open fun pageLogParams(): MutableMap<String, String> = mutableMapOf()

    /**
     * Defaults to the fully qualified class name, which also keys the tracker and DialogHook.
     */
    open fun pageName() = javaClass.name

    /**
     * BaseLazyFragment returns false here and reports through its own lazy hooks.
     */
    open fun isReportBuriedPoint() = true

    //注册ViewModel与View的契约UI回调事件
    private fun registerUIChangeLiveDataCallBack() {

        //加载对话框显示
        viewModel.getUc().showDialogEvent.observe(viewLifecycleOwner, Observer { title -> showDialog(title) })
        //加载对话框消失
        viewModel.getUc().dismissDialogEvent.observe(viewLifecycleOwner, Observer { dismissDialog() })
        //跳入新页面
        viewModel.getUc().startActivityEvent.observe(viewLifecycleOwner, Observer { params ->
            if (params == null) {
                // A null payload is ignored.
                return@Observer
            }
            // The payload map carries the target class under CLASS and optional extras under
            // BUNDLE.
            val clz = params["CLASS"] as Class<*>?
            val bundle = params["BUNDLE"] as Bundle?
            startActivity(clz, bundle)
        })
        //关闭界面
        viewModel.getUc().finishEvent.observe(viewLifecycleOwner, Observer { activity?.finish() })
        //关闭上一层
        viewModel.getUc().onBackPressedEvent.observe(viewLifecycleOwner, Observer { activity?.onBackPressed() })
    }

    /**
     * 注入绑定
     *
     * @return 布局Id
     */
    abstract fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int

    /**
     * 初始化ViewMode的id
     *
     * @return BR的id
     */
    abstract fun initVariableId(): Int

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    open fun initViewModel(): VM? {
        // Returning null makes initViewDataBinding resolve the class through reflection.
        return null
    }

    /**
     * 子类可选择性是否实现父类方法以进行业务需求上的差异化操作
     */
    /**
     * 初始化数据
     */
    override fun initData() {}

    /**
     * 初始化ViewObservable
     */
    override fun initViewObservable() {}

    /**
     * 初始化系统状态栏颜色
     */
    open fun initStatusBarColor() {

    }

    /**
     * 初始化系统状态栏模式
     */
    open fun initStatusMode() {

    }
}
