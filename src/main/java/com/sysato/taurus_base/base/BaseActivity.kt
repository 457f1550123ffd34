/*
 * Base for data-bound activities. onCreate inflates the layout with data binding and reads the
 * ViewModel class from the subclass's second generic argument. It binds that ViewModel into the
 * layout, then calls the subclass hooks in a fixed order. The ViewModel's UI-change events (show
 * or dismiss loading, start an activity, finish, back) are observed, so the ViewModel can drive
 * the screen without holding it. An untitled and a titled loading dialog sit behind weak
 * references and are reused or rebuilt on each show. onResume and onStop report page view and
 * duration through the shared pageResumeTime, and in dev builds janky frames are logged while
 * resumed.
 */
package com.sysato.taurus_base.base

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.sysato.taurus_base.base.wndialog.DialogHook
import com.jalderen.taurus_share.ShareManager
import com.tencent.mmkv.MMKV
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import kotlin.properties.Delegates
import unnamed.Analytics
import unnamed.AppLog
import kotlinx.coroutines.Dispatchers
import unnamed.EventBus
import unnamed.HierarchyTracker
import unnamed.JankStats
import unnamed.LoadingDialog
import unnamed.PageTracker
import unnamed.StatusBarUtils
import unnamed.TitledDialog
import unnamed.UiCallbacks
import unnamed.ChannelConfig.forDev
import kotlinx.coroutines.asExecutor

abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel> : RxAppCompatActivity(), UiCallbacks {

    /**
     * Both dialogs are held weakly, so a collected dialog is rebuilt on the next show rather than
     * kept alive by this field.
     */
    private var mBlockLoadingDialog: WeakReference<LoadingDialog>? = null
    private var mLoadingDialog: WeakReference<TitledDialog>? = null
    private lateinit var jankStats: JankStats
    lateinit var binding: V
        protected set

    lateinit var viewModel: VM
        protected set

    /**
     * Delegates.notNull makes any read before initViewDataBinding assigns it throw.
     */
    private var viewModelId: Int by Delegates.notNull()

    private fun <T : ViewModel> createViewModel(activity: FragmentActivity, cls: Class<T>): T {
        // ViewModelProviders.of scopes the instance to this activity, so the same class yields the
        // same instance across configuration changes.
        return ViewModelProviders.of(activity).get(cls)
    }

    private fun initViewDataBinding(bundle: Bundle?) {
        //入参是 DataBindingUtil 的XML文件的Id
        binding = DataBindingUtil.setContentView(this, initContentView(bundle))
        viewModelId = initVariableId()
        // genericSuperclass belongs to the concrete class. For Foo : BaseActivity<FooBinding,
        // FooViewModel>, index 1 gives FooViewModel. If the concrete class extends a non-generic
        // subclass instead, the type is a plain Class and BaseViewModel is used.
        val type = javaClass.genericSuperclass
        val viewModelClass = if (type is ParameterizedType) {
            type.actualTypeArguments[1] as Class<VM>
        } else {
            BaseViewModel::class.java as Class<VM>
        }
        viewModel = createViewModel(this, viewModelClass)
        // setVariable returns false and binds nothing if the layout declares no variable with this
        // id.
        binding.setVariable(viewModelId, viewModel)
    }

    /**
     * Runs after initViewDataBinding, since viewModel must exist; observers are tied to this
     * activity's lifecycle.
     */
    private fun registerUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel.getUc().showDialogEvent.observe(this, Observer { title -> showDialog(title!!) })

        //加载对话框消失
        viewModel.getUc().dismissDialogEvent.observe(this, Observer { dismissDialog() })

        //跳入新页面
        viewModel.getUc().startActivityEvent.observe(this, Observer { params ->
            params?.let {
                // The event map carries the target class under CLASS and optional extras under
                // BUNDLE.
                val clz = params["CLASS"] as Class<*>?
                val bundle = params["BUNDLE"] as Bundle?
                startActivity(clz, bundle)
            }
        })

        //关闭界面
        viewModel.getUc().finishEvent.observe(this, Observer { finish() })
        //关闭上一层
        viewModel.getUc().onBackPressedEvent.observe(this, Observer { onBackPressed() })

    }

    //返回布局id
    abstract fun initContentView(savedInstanceState: Bundle?): Int

    //初始化ViewModel的id
    abstract fun initVariableId(): Int

    /**
     * 是否上报页面埋点
     */
    open fun isReportBuriedPoint(): Boolean {
        // Returning false skips both the page_view report in onResume and the page_duration report
        // in onStop.
        return true
    }

    /**
     * First hook in onCreate, before status bar and binding setup; empty by default.
     */
    open fun initMetricLogger() {

    }

    open fun initStatusBarColor() {
        // Nothing is set here when isStatusBarImmerse returns false.
        if (isStatusBarImmerse()) //默认 全局统一状态栏颜色
            StatusBarUtils.setColor(
                this,
                ContextCompat.getColor(this, android.R.color.white),
                0
            )
    }

    open fun initStatusMode() {
        //全局统一状态栏模式
        StatusBarUtils.setDarkMode(this)
    }

    /**
     * 是否使用全局统一的状态栏颜色
     */
    open fun isStatusBarImmerse(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned Intent, possibly null, goes to ShareManager after the superclass has
        // handled the result.
        ShareManager.wbRespCode(data)
    }

    open fun showDialog(title: String) {
        if (title.isNotEmpty()) {
            // The dialog is held weakly; if it was collected a new one is built, and a dialog that
            // is still showing is left alone. A hidden dialog with another title is replaced.
            if (mLoadingDialog == null) {
                val dialog = TitledDialog(this, title)
                mLoadingDialog = WeakReference(dialog)
                dialog.show()
            } else {
                val dialog = mLoadingDialog?.get()
                // Example: a hidden dialog titled "Loading" asked for "Saving" is replaced, while
                // asked for "Loading" again it is simply re-shown below.
                if (dialog == null || (!dialog.isShowing && title != dialog.message)) {
                    val newDialog = TitledDialog(this, title)
                    mLoadingDialog = WeakReference(newDialog)
                    newDialog.show()
                } else if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        } else {
            showDialog()
        }
    }

    fun showDialog() {
        // Returns without showing once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) {
            return
        }
        // A missing or collected reference builds and shows a new LoadingDialog, a live hidden one
        // is re-shown, and one already showing is left alone.
        if (mBlockLoadingDialog == null) {
            val dialog = LoadingDialog(this)
            mBlockLoadingDialog = WeakReference(dialog)
            dialog.show()
        } else {
            val dialog = mBlockLoadingDialog?.get()
            if (dialog == null) {
                val newDialog = LoadingDialog(this)
                mBlockLoadingDialog = WeakReference(newDialog)
                newDialog.show()
            } else if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    /**
     * Each dialog is dismissed in its own try, so an exception from the first does not stop the
     * second; references are kept for reuse by later shows.
     */
    open fun dismissDialog() {
        if (mBlockLoadingDialog == null && mLoadingDialog == null)
            return
        try {
            if (mBlockLoadingDialog != null) {
                val ee = mBlockLoadingDialog!!.get()
                ee?.dismiss()
            }
        } catch (e: Exception) {
        }
        try {
            if (mLoadingDialog != null) {
                val dialog = mLoadingDialog!!.get()
                dialog?.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    //跳转页面
    fun startActivity(clz: Class<*>?) {
        startActivity(Intent(this, clz))
    }

    //带请求码跳转页面
    fun startActivity(clz: Class<*>?, requestCode: Int, bundle: Bundle? = null) {
        val intent = Intent(this, clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // The result comes back through onActivityResult above.
        startActivityForResult(intent, requestCode)
    }

    //带参数跳转页面
    fun startActivity(clz: Class<*>?, bundle: Bundle?) {
        val intent = Intent(this, clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    open fun initLiveEventBus() {
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.fragments
        var backPress: BaseFragment<*, *>? = null
        // Starting the iterator at size walks fragments from last to first, so the most recently
        // added BaseFragment is picked.
        val iterator = fragment.listIterator(fragment.size)
        while (iterator.hasPrevious()) {
            val previous = iterator.previous()
            if (previous is BaseFragment<*, *>) {
                backPress = previous
                break
            }
        }
        // Back goes to the fragment only when its isBackPressed returns true; otherwise the
        // default back handling runs.
        if (backPress != null) {
            if (backPress.isBackPressed()) {
                backPress.onBackPressed()
                return
            }
        }
        super.onBackPressed()
    }

    override fun initViewObservable() {
    }

    /**
     * 初始化view
     */
    open fun initViewWithHand() {

    }

    private var JANK_MAX_COUNT = 3
    private var JANK_MAX_TIME = 2000L

    private var jankCount = 0 // 简单记录次数
    private var jankLastTimes = 0L // 上次卡顿时间戳

    /**
     * Read once at construction from the default MMKV store; true when the key is absent.
     */
    private val showJankTips = MMKV.defaultMMKV().decodeBool("SHOW_JANK_TOAST_KEY", true)

    /**
     * Runs for each frame on the Default dispatcher's executor; only frames flagged as jank are
     * logged.
     */
    private val jankFrameListener = JankStats.OnFrameListener { frameData ->
        if (frameData.isJank) {
            AppLog.verbose("JankStatsReport", frameData.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMetricLogger()
        initStatusBarColor()
        //子类可以实现该方法进行更多的相关操作
        initStatusMode()
        //绑定layout
        initViewDataBinding(savedInstanceState)
        //性能检测
        if (forDev()) {
            // jankStats is lateinit and created only here, so onResume and onPause touch it under
            // the same forDev check.
            HierarchyTracker.getForHierarchy(binding.root)
                .also { view ->
                    jankStats = JankStats.createAndTrack(window, Dispatchers.Default.asExecutor(),
                        jankFrameListener)
                    // When state is null the activity name is not recorded.
                    view.state?.addState("Activity", this.javaClass.simpleName)
                }
        }

        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewWithHand()
        registerUIChangeLiveDataCallBack()
        //注册EventBus
        initLiveEventBus()
        //页面数据初始化方法
        initData()
        //私有的ViewModel与View的契约事件回调逻辑
        initViewObservable()
    }

    override fun onResume() {
        super.onResume()
        if (forDev()) {
            jankStats.isTrackingEnabled = true
        }
        //弹窗管理
        DialogHook.preGetDialog(lifecycleScope, javaClass.name, pageName())

        if (isReportBuriedPoint()) {
            // This elapsed-realtime stamp is what onStop hands to PageTracker as resumeTime.
            pageResumeTime = SystemClock.elapsedRealtime()
            Analytics.currentPageName = pageName()
            Analytics.buriedPoint(name = pageName(), event = "page_view") {
                it.putAll(pageLogParams())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (forDev()) {
            jankStats.isTrackingEnabled = false
        }
    }

    override fun onDestroy() {
        // Dialogs are closed before super.onDestroy, while the other teardown steps run after it.
        dismissDialog()
        super.onDestroy()
        DialogHook.clearDialogData()
        //解除注册EventBus
        EventBus.getDefault().unregister(viewModel)
        //解除Databinding绑定
        binding.unbind()
        ShareManager.unRegisterListener()
    }

    override fun onStop() {
        super.onStop()
        if (isReportBuriedPoint()) {
            PageTracker.pauseActivity(className = javaClass.name,
                params = pageLogParams().apply {
                    // The default pageLogParams returns a new map on each call, so these puts
                    // don't leak into other reports.
                    put("page_name", pageName())
                    put("action", "page_duration")
                },
                resumeTime = pageResumeTime
            )
        }
    }

    /**
     * The fully qualified class name, used for analytics and passed to DialogHook.
     */
    open fun pageName(): String {
        return javaClass.name
    }

    private var pageResumeTime: Long = 0L
    open fun pageLogParams(): MutableMap<String, String> {
        return mutableMapOf()
    }
}
