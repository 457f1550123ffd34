/*
 * Base bottom-sheet dialog that inflates a data-binding layout, sizes the sheet and manages its
 * own loading dialogs. onCreate inflates the layout named by initContentView() into binding,
 * applies the cancel flags, then runs the initData and initViewObservable hooks. onStart sets up
 * the window and the BottomSheetBehavior once, sized by getHeight(). Hiding the sheet then
 * dismisses the dialog. The chained setters are read in onCreate or on the first onStart, so they
 * take effect only if called before show(). Loading and titled dialogs are held through weak
 * references, so a collected one is simply created again.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sysato.taurus_base.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.ref.WeakReference

/**
 * 类描述：所有dialog的基类
 **/
abstract class BaseBottomSheetDialog<V : ViewDataBinding>(
    context: Context,
    themeResId: Int = R.style.BottomSheetDialogBg
) : BottomSheetDialog(context, themeResId), UiCallbacks {

    /**
     * Assigned in onCreate, so reading it from a subclass before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: V

    //弱引用防止内存泄露
    private var dialogRef: WeakReference<LoadingDialog>? = null

    private var titledDialogRef: WeakReference<TitledDialog>? = null

    /**
     * Defaults to WRAP_CONTENT (a negative constant). It is read only through getHeight(), so a
     * subclass overriding getHeight() bypasses setHeight().
     */
    private var dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 获得高度
     *
     * @return
     */
    open fun getHeight(): Int {
        return dialogHeight
    }

    /**
     * Defaults to false, so tapping outside does not cancel unless setTouchDismiss(true) or an
     * override of touchCancel() says so.
     */
    private var touchDismiss = false

    /**
     * 点击空白处取消
     *
     * @return
     */
    open fun touchCancel(): Boolean {
        return touchDismiss
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBarColor()
        initStatusMode()
        // Inflated with no parent, so the root's own layout params are not applied. binding must
        // be set before setContentView uses binding.root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), initContentView(), null, false)
        setContentView(binding.root)
        setCancelable(cancelable())
        setCanceledOnTouchOutside(touchCancel())
        // The hooks run after the content view and flags are set, so they can use binding safely.
        initData()
        initViewObservable()
    }

    open fun initStatusBarColor() {
    }

    /**
     * 竖屏还是横屏
     */
    open fun initStatusMode() {

    }


    /**
     * 初始化界面传递数据的id
     *
     * @return
     */
    abstract fun initVariableId(): Int

    override fun initData() {}
    override fun initViewObservable() {}

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    abstract fun initContentView(): Int

    /**
     * dialog是否可以取消
     *
     * @return
     */
    open fun cancelable(): Boolean {
        // Reads this class's private cancelable property (default true), which setCancel changes.
        return cancelable
    }

    override fun onStart() {
        super.onStart()
        // mBottomBehavior doubles as a done-once flag. Later starts skip this block, so a
        // setHeight call made after the first show does not resize the sheet.
        if (mBottomBehavior == null) {
            // If there is no window yet, nothing is configured and the next onStart tries again.
            val window: Window = window ?: return
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            //设置起始位置为底部
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.height = getHeight()
            window.attributes = layoutParams
            val container =
                window.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            //去掉系统给的底色背景
            container?.setBackgroundResource(R.color.transparent)
            //修改setContentView
            mBottomSheetDialogLayout = delegate.findViewById(R.id.design_bottom_sheet)
            mBottomSheetDialogLayout?.let { bottomSheetDialogLayout->
                val bottomParams = bottomSheetDialogLayout.layoutParams as CoordinatorLayout.LayoutParams
                bottomParams.height =
                    getHeight()
                bottomParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                bottomParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                bottomSheetDialogLayout.layoutParams = bottomParams
                mBottomBehavior = BottomSheetBehavior.from(bottomSheetDialogLayout)
                // A negative height (WRAP_CONTENT or MATCH_PARENT) gives PEEK_HEIGHT_AUTO. For
                // example, setHeight(600) gives a peek height of 600.
                mBottomBehavior?.peekHeight =
                    if (getHeight() >= 0) getHeight() else BottomSheetBehavior.PEEK_HEIGHT_AUTO
                // Opens fully expanded instead of at peek height.
                mBottomBehavior?.state =
                    BottomSheetBehavior.STATE_EXPANDED
                mBottomBehavior?.setBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int
                    ) {
                        // Swiping the sheet away (or dismissCurrentDialog) arrives here, which is
                        // how hiding becomes a real dismiss.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            if (this@BaseBottomSheetDialog.context is Activity) {
                                if (ObjectUtils.isNotNull(this@BaseBottomSheetDialog.context as Activity)) {
                                    //root activity 有效时才执行退出动画
                                    dismiss()
                                }
                            } else {
                                dismiss()
                            }
                            // Moves the behavior out of STATE_HIDDEN after dismissal. onStart will
                            // not reset it, so without this a re-shown dialog would still be
                            // hidden.
                            mBottomBehavior?.state =
                                BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    /**
     * @param cancel
     */
    fun setCancel(cancel: Boolean): BaseBottomSheetDialog<V> {
        // Takes effect only through cancelable(), which onCreate reads.
        cancelable = cancel
        return this
    }

    /**
     * 设置高度
     *
     * @param mHeight
     */
    fun setHeight(mHeight: Int): BaseBottomSheetDialog<V> {
        dialogHeight = mHeight
        return this
    }

    /**
     * 设置空白处取消
     *
     * @param touchDismiss
     * @return
     */
    fun setTouchDismiss(touchDismiss: Boolean): BaseBottomSheetDialog<V> {
        this.touchDismiss = touchDismiss
        return this
    }

    /**
     * With a behavior, setting STATE_HIDDEN animates the sheet down and the callback then
     * dismisses. Before the first onStart it dismisses directly.
     */
    fun dismissCurrentDialog() {
        if (mBottomBehavior != null) {
            mBottomBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            dismiss()
        }
    }

    private var cancelable = true
    var mNavigationBarHeight = 0
    /**
     * Set on the first onStart. It stays null if the sheet container is not found.
     */
    var mBottomSheetDialogLayout: FrameLayout? = null
    /**
     * Non-null only after the first successful onStart setup. dismissCurrentDialog uses it to pick
     * animated or direct dismissal.
     */
    var mBottomBehavior: BottomSheetBehavior<FrameLayout>? = null

    //退出加载
    open fun dismissDialog() {
        // Dismisses whichever loading dialogs are still reachable. The references are kept, so
        // showDialog can show the same instances again.
        if (dialogRef != null) {
            val dialog = dialogRef!!.get()
            if (dialog != null) {
                dialog.dismiss()
            }
        }
        if (titledDialogRef != null) {
            val dialog = titledDialogRef!!.get()
            if (dialog != null) {
                dialog.dismiss()
            }
        }
    }

    //开始加载
    open fun showDialog() {
        // Reuses the remembered instance when it is still reachable and only re-shows it if
        // hidden. A new LoadingDialog is made only when none is held or the old one was collected.
        val current = dialogRef?.get()
        if (current == null) {
            val dialog = LoadingDialog(context)
            dialogRef = WeakReference(dialog)
            dialog.show()
        } else if (!current.isShowing) {
            current.show()
        }
    }

    open fun showDialog(title: String) {
        // An empty title falls back to the untitled loading dialog.
        if (title.isEmpty()) {
            showDialog()
        } else {
            val current = titledDialogRef?.get()
            // A new TitledDialog is made when none is held, or when the held one is hidden and has
            // a different message. For example, if "A" is showing and "B" is requested, neither
            // branch runs and "A" stays on screen.
            if (current == null || (!current.isShowing && title != current.message)) {
                val dialog = TitledDialog(context, title)
                titledDialogRef = WeakReference(dialog)
                dialog.show()
            } else if (!current.isShowing) {
                current.show()
            }
        }
    }

    //跳转页面
    fun startActivity(clz: Class<*>?) {
        // Uses the dialog's context, so the launch behaves as if started from whatever context the
        // dialog was built with.
        context.startActivity(Intent(context, clz))
    }
}
