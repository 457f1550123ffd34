/*
 * Builds a dialog from a DialogParam filled through the nested Builder, showing either a centered
 * dialog with title, content and buttons or a bottom menu, depending on the dialog type. onCreate
 * inflates one of two data-binding layouts. For the centered layout, initView chooses the layouts
 * of a content ViewStub and a bottom ViewStub, and each stub inflation comes back through
 * onInflate, which binds the view and fills it according to its binding class. Button and menu
 * clicks call listeners stored in dialogParam. When a priority is set, show and dismiss are
 * reported to WNDialogManager.
 */
package com.sysato.taurus_common.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams as LLParam
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.sysato.taurus_common.R
import com.sysato.taurus_common.dialog.wndialog.manager.WNDialogManager
import unnamed.BottomMenuBinding
import unnamed.CommonDialogBinding
import unnamed.DataBindingUtil
import unnamed.DensityUtils
import unnamed.DialogApi
import unnamed.DialogBottomBinding
import unnamed.DialogChain
import unnamed.DialogParam
import unnamed.DialogPriority
import unnamed.ImageContentBinding
import unnamed.SingleButtonBinding
import unnamed.TextContentBinding

class TaurusDialog(context: Context) : BaseDialog(context), ViewStub.OnInflateListener, DialogApi {

    /**
     * Set in onInflate only when the bottom stub inflates the two-button layout. It stays null for
     * the single-button and bottom-menu layouts, so hiddenBottomView and showBottomView then do
     * nothing.
     */
    var bottomBinding: DialogBottomBinding? = null

    /**
     * Fills the bottom-menu layout with one centered row per menu entry, separated by thin
     * dividers, and wires the bottom end text.
     */
    private fun initBottomMenuData(binding: BottomMenuBinding) {
        // An explicit menuList wins; otherwise normalMenuList supplies a list for the dialog type.
        // If both are null the method returns early, so the bottom end text gets no text, color or
        // click listener.
        val list = if (dialogParam.menuList == null) {
            normalMenuList(dialogParam.dialogType)
        } else {
            dialogParam.menuList
        } ?: return
        // Rows are full width and 56dp tall; dividers are 0.5dp tall.
        val lp = LinearLayout.LayoutParams(LLParam.MATCH_PARENT, DensityUtils.dp2px(context, 56))
        val dlp = LinearLayout.LayoutParams(LLParam.MATCH_PARENT, DensityUtils.dp2px(context, 0.5f))
        // Each pair holds the row label and a color resource id, which is resolved through
        // ContextCompat.getColor.
        list.forEachIndexed { index, item ->
            val textView = TextView(context)
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.setTextColor(ContextCompat.getColor(context, item.second))
            textView.text = item.first
            textView.setOnClickListener {
                // Reports the row position, and the dialog stays open; only the bottom end text
                // dismisses.
                dialogParam.onItemSelectListener?.onItemSelect(index, this)
            }
            binding.menuContainer.addView(textView, lp)
            // Dividers go between rows only. For three entries, dividers follow indexes 0 and 1,
            // which adds five children.
            if (index < list.size - 1) {
                val divider = View(context)
                divider.alpha = 0.1f
                divider.setBackgroundResource(R.color.color_000000)
                binding.menuContainer.addView(divider, dlp)
            }
        }
        dialogParam.bottomEndText?.let {
            binding.tvBottomEnd.text = it
        }
        dialogParam.bottomEndTextColor?.let {
            // The stored value is a color resource id, not a color int.
            binding.tvBottomEnd.setTextColor(context.getColor(it))
        }
        binding.tvBottomEnd.setOnClickListener {
            // Reports list.size, one past the last row. For three entries, rows report 0 to 2 and
            // this text reports 3.
            dialogParam.onItemSelectListener?.onItemSelect(list.size, this)
            dismiss()
        }
    }

    /**
     * Sets the title and then prepares and inflates both stubs of the centered layout.
     */
    private fun initCommonData(binding: CommonDialogBinding) {
        binding.tvTitle.text = dialogParam.title
        val contentStub = binding.contentStubProxy.viewStub
        val bottomStub = binding.bottomStubProxy.viewStub
        // The layout resources must be set before inflate. The listeners are attached before
        // inflating so that onInflate receives both views, content first and then bottom.
        initView(contentStub, bottomStub)
        binding.contentStubProxy.setOnInflateListener(this)
        binding.bottomStubProxy.setOnInflateListener(this)
        contentStub?.inflate()
        bottomStub?.inflate()
    }

    /**
     * INVISIBLE keeps the space of the divider and buttons in the layout, so the dialog height
     * does not change.
     */
    fun hiddenBottomView() {
        bottomBinding?.divider?.visibility = View.INVISIBLE
        bottomBinding?.tvNegative?.visibility = View.INVISIBLE
        bottomBinding?.tvPositive?.visibility = View.INVISIBLE
    }

    /**
     * 根据类型动态设置ViewStub的后续布局
     * */
    fun initView(contentStub: ViewStub?, bottomStub: ViewStub?) {
        // A custom creator's layout takes precedence over the image and text layouts. The edit
        // type below still replaces it.
        val contentCreator = dialogParam.mCustomContentViewCreator
        if (contentCreator != null) {
            contentStub?.layoutResource = contentCreator.getContentLayout()
        } else {
            // Uses the image layout only for a positive resource id; zero or negative falls back
            // to the text layout.
            contentStub?.layoutResource = if (dialogParam.contentImg > 0) {
                R.layout.common_dialog_img_content
            } else {
                R.layout.common_dialog_text_content
            }
        }
        // Only the single type gets the one-button bottom. Every other type, including the edit
        // type, gets the two-button layout.
        when (dialogParam.dialogType) {
            DialogType.TAURUS_SINGLE_DIALOG -> {
                bottomStub?.layoutResource = R.layout.common_dialog_bottom_single_btn
            }
            DialogType.TAURUS_MULTI_DIALOG -> {
                bottomStub?.layoutResource = R.layout.common_dialog_bottom_multi_btn
            }
            DialogType.TAURUS_EDIT_DIALOG -> {
                contentStub?.layoutResource = R.layout.common_dialog_edit_content
                bottomStub?.layoutResource = R.layout.common_dialog_bottom_multi_btn
            }
            else -> {
                bottomStub?.layoutResource = R.layout.common_dialog_bottom_multi_btn
            }
        }
    }

    /**
     * Shows the dialog right after the base class handles the chain step.
     */
    override fun intercept(dialogChain: DialogChain) {
        super.intercept(dialogChain)
        tryToShow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog type alone decides between the centered layout and the bottom-menu layout.
        // The inflated binding's class then selects the init method below.
        val binding = when (isBottomMenu(dialogParam.dialogType)) {
            false -> {
                DataBindingUtil.inflate<CommonDialogBinding>(
                    LayoutInflater.from(context),
                    R.layout.common_base_dialog,
                    null,
                    false
                )
            }
            true -> {
                DataBindingUtil.inflate<BottomMenuBinding>(
                    LayoutInflater.from(context),
                    R.layout.common_dialog_bottom_menu,
                    null,
                    false
                )
            }
        }
        setContentView(binding.root)
        if (binding is CommonDialogBinding) {
            initCommonData(binding)
        } else if (binding is BottomMenuBinding) {
            initBottomMenuData(binding)
        }
    }

    /**
     * Called once per stub inflation. The branches are matched on the binding class that the
     * inflated layout produces. A binding that matches none of them, or a null one, falls through
     * to the custom creator.
     */
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        inflated?.let {
            val binding = DataBindingUtil.bind<ViewDataBinding>(it)
            if (binding is TextContentBinding) {
                // A null or empty content hides the text view entirely.
                if (TextUtils.isEmpty(dialogParam.content)) {
                    binding.tvContent.visibility = View.GONE
                } else {
                    binding.tvContent.visibility = View.VISIBLE
                    // The cast assumes the parent of the text view is a LinearLayout; any other
                    // parent makes it throw.
                    val ll = binding.tvContent.layoutParams as LLParam
                    ll.topMargin = DensityUtils.dp2px(context, 12)
                    binding.tvContent.layoutParams = ll
                    binding.tvContent.text = dialogParam.content
                }
            } else if (binding is ImageContentBinding) {
                val ll = binding.ivContent.layoutParams as LLParam
                ll.topMargin = DensityUtils.dp2px(context, 34)
                ll.bottomMargin = DensityUtils.dp2px(context, 30)
                binding.ivContent.layoutParams = ll
                // contentImg is the drawable resource id that initView checked to be positive.
                binding.ivContent.setImageResource(dialogParam.contentImg)
            } else if (binding is DialogBottomBinding) {
                bottomBinding = binding
                // A null label leaves the button showing no text. Both buttons run their listener,
                // if any, and then dismiss.
                binding.tvNegative.text = dialogParam.negativeStr
                binding.tvPositive.text = dialogParam.positiveStr
                binding.tvNegative.setOnClickListener {
                    dialogParam.onNegativeClickListener?.onClick(this)
                    dismiss()
                }
                binding.tvPositive.setOnClickListener {
                    dialogParam.onPositiveClickListener?.onClick(this)
                    dismiss()
                }
                // Runs after the default texts and listeners are set, so the creator can override
                // them.
                dialogParam.mCustomContentViewCreator?.initBottomView(this)
            } else if (binding is SingleButtonBinding) {
                binding.tvPositive.text = dialogParam.positiveStr
                binding.tvPositive.setOnClickListener {
                    dialogParam.onPositiveClickListener?.onClick(this)
                    dismiss()
                }
                // As in the two-button branch, the creator runs last and may override the default
                // label and listener.
                dialogParam.mCustomContentViewCreator?.initBottomView(this)
            } else {
                dialogParam.mCustomContentViewCreator?.initCustomContent(it, this)
            }
        }
    }

    override fun show() {
        // Without a priority, the manager is never told about this dialog. With one, these
        // listeners replace any show or dismiss listener set earlier on the dialog.
        dialogParam.dialogPriority?.let {
            setOnShowListener { WNDialogManager.showTaurusDialog(this) }
            setOnDismissListener { WNDialogManager.dismissTaurusDialog(this) }
        }
        super.show()
    }

    fun showBottomView() {
        bottomBinding?.divider?.visibility = View.VISIBLE
        bottomBinding?.tvNegative?.visibility = View.VISIBLE
        bottomBinding?.tvPositive?.visibility = View.VISIBLE
    }

    /**
     * Collects settings into one DialogParam and hands it to the dialogs it creates.
     */
    class Builder(context: Context) : DialogApi {
        val context: Context = context
        /**
         * A single object per builder. Every dialog from create gets this same reference, so
         * setters called after create also affect dialogs already created.
         */
        private val dialogParam = DialogParam()

        init {
            // Default width of 315dp, converted to pixels for the builder's context.
            dialogParam.width = DensityUtils.dp2px(context, 315)
        }

        /**
         * Builds a new dialog on each call. The layouts are built later, in onCreate, from the
         * param values at that time.
         */
        fun create(): TaurusDialog {
            val dialog = TaurusDialog(context)
            dialog.dialogParam = dialogParam
            return dialog
        }

        fun setBottomEndText(bottomEndText: String): Builder {
            dialogParam.bottomEndText = bottomEndText
            return this
        }

        fun setBottomEndText(bottomEndTextId: Int): Builder {
            dialogParam.bottomEndText = context.getString(bottomEndTextId)
            return this
        }

        fun setBottomEndTextColor(bottomEndTextColor: Int): Builder {
            dialogParam.bottomEndTextColor = bottomEndTextColor
            return this
        }

        fun setBgTransparent(bgTransparent: Float): Builder {
            dialogParam.bgTransparent = bgTransparent
            return this
        }

        fun setAnimStyle(animStyle: Int): Builder {
            dialogParam.animStyle = animStyle
            return this
        }

        fun setCustomContentViewCreator(customContentViewCreator: ContentViewCreator): Builder {
            dialogParam.mCustomContentViewCreator = customContentViewCreator
            return this
        }

        fun setContentImg(contentImg: Int): Builder {
            dialogParam.contentImg = contentImg
            return this
        }

        fun setTitle(title: String): Builder {
            dialogParam.title = title
            return this
        }

        fun setTitle(titleId: Int): Builder {
            dialogParam.title = context.getString(titleId)
            return this
        }

        fun setContent(content: String): Builder {
            dialogParam.content = content
            return this
        }

        fun setContent(contentId: Int): Builder {
            dialogParam.content = context.getString(contentId)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            dialogParam.cancelable = cancelable
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            dialogParam.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun setGravity(gravity: Int): Builder {
            dialogParam.gravity = gravity
            return this
        }

        fun setHeight(height: Int): Builder {
            dialogParam.height = height
            return this
        }

        fun setWidth(width: Int): Builder {
            dialogParam.width = width
            return this
        }

        fun setDialogPriority(dialogPriority: DialogPriority): Builder {
            dialogParam.dialogPriority = dialogPriority
            return this
        }

        /**
         * The default label text is used when the caller passes no text.
         */
        fun setNegativeButton(text: String? = "取消", listener: DialogApi.ClickListener? = null): Builder {
            dialogParam.negativeStr = text
            dialogParam.onNegativeClickListener = listener
            return this
        }

        fun setNegativeButton(textId: Int, listener: DialogApi.ClickListener? = null): Builder {
            dialogParam.negativeStr = context.getString(textId)
            dialogParam.onNegativeClickListener = listener
            return this
        }

        fun setPositiveButton(text: String? = "确定", listener: DialogApi.ClickListener? = null): Builder {
            dialogParam.positiveStr = text
            dialogParam.onPositiveClickListener = listener
            return this
        }

        fun setPositiveButton(textId: Int, listener: DialogApi.ClickListener? = null): Builder {
            dialogParam.positiveStr = context.getString(textId)
            dialogParam.onPositiveClickListener = listener
            return this
        }

        /**
         * Also overwrites gravity, animation, width and both cancel flags. Call it before those
         * setters if they should take effect. The centered branch leaves gravity unchanged.
         */
        fun setDialogType(dialogType: DialogType): Builder {
            dialogParam.dialogType = dialogType
            if (isBottomMenu(dialogParam.dialogType)) {
                dialogParam.gravity = Gravity.BOTTOM
                dialogParam.animStyle = R.style.AnimBottom
                dialogParam.width = LLParam.MATCH_PARENT
                dialogParam.cancelable = true
                dialogParam.canceledOnTouchOutside = true
            } else {
                dialogParam.width = DensityUtils.dp2px(context, 315)
                dialogParam.animStyle = R.style.TaurusDialogAnim
                dialogParam.cancelable = false
                dialogParam.canceledOnTouchOutside = false
            }
            return this
        }

        /**
         * Each pair is a label and a color resource id. It replaces the list that normalMenuList
         * would otherwise supply.
         */
        fun setBottomMenu(menuList: List<Pair<String, Int>>): Builder {
            dialogParam.menuList = menuList
            return this
        }

        /**
         * Receives the row index, or the menu size for the bottom end text.
         */
        fun setOnItemSelectListener(onItemSelectListener: DialogApi.ItemSelectListener): Builder {
            dialogParam.onItemSelectListener = onItemSelectListener
            return this
        }

        /**
         * Creates a new dialog on each call and shows it, so repeated calls open separate dialogs.
         */
        fun show() {
            create().show()
        }
    }

    /**
     * Plain show, routed through the override above so priority dialogs still register with the
     * manager.
     */
    fun tryToShow() {
        show()
    }

    /**
     * Hooks for custom dialogs. getContentLayout is read in initView; initCustomContent receives
     * content views that have no known binding; initBottomView runs after the default bottom
     * buttons are wired.
     */
    interface ContentViewCreator {
        fun initBottomView(dialog: TaurusDialog)

        fun getContentLayout(): Int

        fun initCustomContent(view: View, dialog: TaurusDialog)
    }
}
