/*
 * Builds and shows a configurable dialog from one DialogParam that the nested builder fills and
 * create() hands to the dialog. In onCreate the dialog inflates either a bottom-menu layout or a
 * base layout through data binding, then refresh() fills whichever binding it got. For the base
 * layout, initView picks the layouts for a content stub and a bottom stub, and inflating them
 * calls back into onInflate. onInflate then sets up text, image, buttons or custom content
 * according to the binding type. The bottom menu is built in code from (label, color) pairs, and
 * clicks report item indexes to one listener.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sysato.taurus_common.R
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.dialog.wndialog.manager.WNDialogManager

/**
 * 通用dialog
 */
class CommonDialog(context: Context) : ParamDialog(context), ViewStub.OnInflateListener,
    DialogMenuProvider {

    /**
     * Root binding created in onCreate; refresh() branches on its concrete class, so before
     * onCreate it is null and refresh() does nothing.
     */
    private var contentBinding: ViewDataBinding? = null
    /**
     * Set only when the bottom stub inflates to a DialogButtonsBase binding; until then, and for
     * single-button or menu layouts, hiddenBottomView and showBottomView change nothing.
     */
    var bottomBinding: DialogButtonsBase? = null

    /**
     * 初始化底部菜单数据
     */
    private fun initBottomMenuData(binding: CommonDialogBottomMenuBinding) {
        // An explicit menu list wins, otherwise the type's default list is used; when both are
        // null the whole block is skipped, so the title and end button are not set up either.
        dialogParam.menuList.let {
            val menuList = it ?: normalMenuList(dialogParam.dialogType)
            menuList?.let {
                // Rows are 56dp tall and separators 0.5dp; the same two LayoutParams objects are
                // reused for every added view.
                val menuParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context, 56)
                )
                val lineParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context, 0.5f)
                )
                // In each pair, first is the label and second is a color resource id passed to
                // ContextCompat.getColor.
                it.forEachIndexed { i, pair ->
                    val textView = TextView(context)
                    textView.gravity = Gravity.CENTER
                    textView.textSize = 16f
                    textView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            pair.second
                        )
                    )
                    textView.text = pair.first
                    textView.setOnClickListener {
                        // The listener gets the row index, e.g. 0, 1, 2 for three items; unlike
                        // the end button, a row click does not dismiss the dialog.
                        dialogParam.onItemSelectListener?.onItemSelect(i, this)
                    }
                    binding.menuContainer.addView(textView, menuParams)
                    // 不画最后一条线
                    if (i < it.size - 1) {
                        val line = View(context)
                        line.alpha = 0.1f
                        line.setBackgroundResource(R.color.color_000000)
                        binding.menuContainer.addView(line, lineParams)
                    }
                }
                dialogParam.title?.let { tittle ->
                    binding.tvTitle.text = tittle
                    binding.tvTitle.visible()
                    binding.lineTitle.visible()
                }
                dialogParam.bottomEndText?.let {
                    binding.bottomEndView.text = it
                }
                dialogParam.bottomEndTextColor?.let {
                    binding.bottomEndView.setTextColor(context.getColor(it))
                }
                // 底部按钮的下标为菜单条数
                binding.bottomEndView.setOnClickListener { _ ->
                    dialogParam.onItemSelectListener?.onItemSelect(it.size, this)
                    dismiss()
                }
            }
        }
    }

    private fun initCommonData(binding: CommonDialogBinding) {
        // A positive titleImg is treated as a drawable resource and replaces the text title; the
        // text title is set only when there is no image.
        if (dialogParam.titleImg > 0) {
            binding.ivTitle.visible()
            binding.ivTitle.setImageResource(dialogParam.titleImg)
        } else {
            binding.tvTitle.text = dialogParam.title
        }
        // Layouts must be assigned and listeners registered before inflate(), otherwise onInflate
        // would not see the views; content inflates before the bottom area.
        val contentStub = binding.vsContentContainer.viewStub
        val bottomStub = binding.vsBottomContainer.viewStub
        initView(contentStub, bottomStub)
        binding.vsContentContainer.setOnInflateListener(this)
        binding.vsBottomContainer.setOnInflateListener(this)
        contentStub?.inflate()
        bottomStub?.inflate()
    }

    /**
     * INVISIBLE keeps the buttons' space in the layout, so the dialog height does not change.
     */
    fun hiddenBottomView() {
        bottomBinding?.apply {
            vMiddle.visibility = View.INVISIBLE
            tvLeftBtn.visibility = View.INVISIBLE
            tvRightBtn.visibility = View.INVISIBLE
        }
    }

    fun initView(contentStub: ViewStub?, bottomStub: ViewStub?) {
        // A custom creator's layout takes precedence; otherwise the image layout is chosen when
        // contentImg is positive, else the text layout.
        dialogParam.mCustomContentViewCreator?.let {
            contentStub?.layoutResource = it.getContentLayout()
        } ?: run {
            contentStub?.layoutResource = if (dialogParam.contentImg > 0) {
                R.layout.common_dialog_img_content
            } else {
                R.layout.common_dialog_text_content
            }
        }
        when (dialogParam.dialogType) {
            DialogType.TAURUS_SINGLE_DIALOG -> {
                bottomStub?.layoutResource = R.layout.common_dialog_bottom_single_btn
            }

            DialogType.TAURUS_MULTI_DIALOG -> {
                bottomStub?.layoutResource = R.layout.common_dialog_bottom_multi_btn
            }

            // This runs after the creator check, so an edit dialog always gets the edit content
            // layout, even when a custom creator was set.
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
     * Showing happens right after the chain step in the parent class.
     */
    override fun intercept(dialogChain: DialogChain) {
        super.intercept(dialogChain)
        tryToShow()
    }

    override fun isBottomMenu(type: DialogType): Boolean =
        super.isBottomMenu(type)

    override fun normalMenuList(type: DialogType): List<Pair<String, Int>>? {
        return super.normalMenuList(type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isBottomMenu decides which root layout is used; it is inflated with no parent, set as
        // the content view, and then filled by refresh().
        contentBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            if (isBottomMenu(dialogParam.dialogType)) {
                R.layout.common_dialog_bottom_menu
            } else {
                R.layout.common_base_dialog
            }, null, false
        )
        setContentView(contentBinding!!.root)
        refresh()
    }

    override fun onInflate(stub: ViewStub?, inflated: View?) {
        inflated?.let {
            // A layout without data binding makes bind() return null, which matches no `is` branch
            // and so reaches the custom-content branch; the first matching branch wins.
            when (val viewBinding = DataBindingUtil.bind<ViewDataBinding>(it)) {
                is SingleTextBindingBase -> {
                    // Null or empty content hides the text; otherwise the text gets a 12dp top
                    // margin.
                    if (TextUtils.isEmpty(dialogParam.content)) {
                        viewBinding.contentText.visibility = View.GONE
                    } else {
                        viewBinding.contentText.visibility = View.VISIBLE
                        val params =
                            viewBinding.contentText.layoutParams as LinearLayout.LayoutParams
                        params.topMargin = DensityUtils.dp2px(context, 12)
                        viewBinding.contentText.layoutParams = params
                        viewBinding.contentText.text = dialogParam.content
                    }
                }

                is CommonDialogImgContentBinding -> {
                    // Image content gets a 34dp top margin and a 30dp bottom margin before the
                    // drawable is set.
                    val params = viewBinding.imageView.layoutParams as LinearLayout.LayoutParams
                    params.topMargin = DensityUtils.dp2px(context, 34)
                    params.bottomMargin = DensityUtils.dp2px(context, 30)
                    viewBinding.imageView.layoutParams = params
                    viewBinding.imageView.setImageResource(dialogParam.contentImg)
                }

                is DialogButtonsBase -> {
                    // Kept so hiddenBottomView and showBottomView can toggle these buttons later.
                    bottomBinding = viewBinding
                    viewBinding.tvLeftBtn.text = dialogParam.negativeStr
                    viewBinding.tvRightBtn.text = dialogParam.positiveStr
                    // The dialog dismisses after the click even when no listener was set.
                    viewBinding.tvLeftBtn.setOnClickListener {
                        dialogParam.onNegativeClickListener?.onClick(this)
                        dismiss()
                    }
                    viewBinding.tvRightBtn.setOnClickListener {
                        dialogParam.onPositiveClickListener?.onClick(this)
                        dismiss()
                    }
                    // Called after the default texts and click handlers are in place, so the
                    // creator can override them.
                    dialogParam.mCustomContentViewCreator?.initBottomView(this)
                }

                is CommonDialogBottomSingleBtnBinding -> {
                    viewBinding.singleButton.text = dialogParam.positiveStr
                    viewBinding.singleButton.setOnClickListener {
                        dialogParam.onPositiveClickListener?.onClick(this)
                        dismiss()
                    }
                    dialogParam.mCustomContentViewCreator?.initBottomView(this)
                }

                else -> {
                    // Custom content layouts, and any binding not listed above, land here along
                    // with the inflated view.
                    dialogParam.mCustomContentViewCreator?.initCustomContent(inflated, this)
                }
            }
        }
    }

    /**
     * Only the two root binding types are handled; any other binding leaves the dialog unfilled.
     */
    fun refresh() {
        contentBinding?.apply {
            when (this) {
                is CommonDialogBinding -> {
                    initCommonData(this)
                }

                is CommonDialogBottomMenuBinding -> {
                    initBottomMenuData(this)
                }
            }
        }
    }

    override fun show() {
        // Only dialogs with a priority report show and dismiss to WNDialogManager; these calls
        // replace any show or dismiss listener set earlier.
        if (dialogParam.dialogPriority != null) {
            setOnShowListener {
                WNDialogManager.showTaurusDialog(this)
            }
            setOnDismissListener {
                WNDialogManager.dismissTaurusDialog(this)
            }
        }
        // Any exception from showing is printed and swallowed, so callers never see a failed show.
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showBottomView() {
        bottomBinding?.apply {
            vMiddle.visibility = View.VISIBLE
            tvLeftBtn.visibility = View.VISIBLE
            tvRightBtn.visibility = View.VISIBLE
        }
    }

    fun tryToShow() {
        show()
    }

    /**
     * All setters write into one DialogParam and return this for chaining; every create() call
     * hands that same instance to a new dialog.
     */
    open class CommonDialogBuilder(val context: Context) : DialogMenuProvider {

        private val dialogParams = DialogParam()

        init {
            // Default width is 315dp, converted to pixels for the current density.
            dialogParams.width = DensityUtils.dp2px(context, 315)
        }

        fun create(): CommonDialog {
            return CommonDialog(context).also {
                it.dialogParam = dialogParams
            }
        }

        override fun isBottomMenu(type: DialogType): Boolean =
            super.isBottomMenu(type)

        override fun normalMenuList(type: DialogType): List<Pair<String, Int>>? {
            return super.normalMenuList(type)
        }

        /**
         * The anim style, like the width and cancel flags, is overwritten by a later setDialogType
         * call, so set the type first.
         */
        fun setAnimStyle(@StyleRes resId: Int): CommonDialogBuilder {
            dialogParams.animStyle = resId
            return this
        }

        fun setBgTransparent(transparent: Float): CommonDialogBuilder {
            dialogParams.bgTransparent = transparent
            return this
        }

        fun setBottomEndText(text: String): CommonDialogBuilder {
            dialogParams.bottomEndText = text
            return this
        }

        fun setBottomEndText(@StringRes id: Int): CommonDialogBuilder {
            dialogParams.bottomEndText = context.getString(id)
            return this
        }

        fun setBottomEndTextColor(@ColorRes color: Int): CommonDialogBuilder {
            dialogParams.bottomEndTextColor = color
            return this
        }

        fun setBottomMenu(menu: List<Pair<String, Int>>): CommonDialogBuilder {
            dialogParams.menuList = menu
            return this
        }

        fun setCancelable(cancelable: Boolean): CommonDialogBuilder {
            dialogParams.isCancelable = cancelable
            return this
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): CommonDialogBuilder {
            dialogParams.isCanceledOnTouchOutside = cancel
            return this
        }

        fun setContent(contentText: CharSequence): CommonDialogBuilder {
            dialogParams.content = contentText
            return this
        }

        /**
         * The Int overloads resolve string resources right away through the builder's context.
         */
        fun setContent(resContent: Int): CommonDialogBuilder {
            dialogParams.content = context.getString(resContent)
            return this
        }

        fun setContentImg(resContent: Int): CommonDialogBuilder {
            dialogParams.contentImg = resContent
            return this
        }

        fun setCustomContentViewCreator(contentViewCreator: ContentViewCreator): CommonDialogBuilder {
            dialogParams.mCustomContentViewCreator = contentViewCreator
            return this
        }

        fun setDialogPriority(priority: Priority): CommonDialogBuilder {
            dialogParams.dialogPriority = priority
            return this
        }

        /**
         * Bottom-menu types are pinned to the bottom, full width and cancelable by back press or
         * outside touch; other types are 315dp wide and not cancelable.
         */
        fun setDialogType(type: DialogType): CommonDialogBuilder {
            dialogParams.dialogType = type
            if (isBottomMenu(dialogParams.dialogType)) {
                dialogParams.gravity = Gravity.BOTTOM
                dialogParams.animStyle = R.style.AnimBottom
                dialogParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                dialogParams.isCancelable = true
                dialogParams.isCanceledOnTouchOutside = true
            } else {
                dialogParams.width = DensityUtils.dp2px(context, 315)
                dialogParams.animStyle = R.style.TaurusDialogAnim
                dialogParams.isCancelable = false
                dialogParams.isCanceledOnTouchOutside = false
            }
            return this
        }

        fun setGravity(gravity: Int): CommonDialogBuilder {
            dialogParams.gravity = gravity
            return this
        }

        fun setHeight(height: Int): CommonDialogBuilder {
            dialogParams.height = height
            return this
        }

        /**
         * With the defaults, the button reads 取消 and only dismisses the dialog.
         */
        fun setNegativeButton(
            negative: String = "取消",
            listener: DialogMenuProvider.OnMenuClickListener? = null
        ): CommonDialogBuilder {
            dialogParams.negativeStr = negative
            dialogParams.onNegativeClickListener = listener
            return this
        }

        fun setNegativeButton(
            @StringRes resNegative: Int,
            listener: DialogMenuProvider.OnMenuClickListener? = null
        ): CommonDialogBuilder {
            dialogParams.negativeStr = context.getString(resNegative)
            dialogParams.onNegativeClickListener = listener
            return this
        }

        fun setOnItemSelectListener(
            listener: DialogMenuProvider.OnMenuItemSelectListener,
        ): CommonDialogBuilder {
            dialogParams.onItemSelectListener = listener
            return this
        }

        /**
         * With the defaults, the button reads 确定; a null listener still dismisses on click.
         */
        fun setPositiveButton(
            positive: String = "确定",
            listener: DialogMenuProvider.OnMenuClickListener? = null
        ): CommonDialogBuilder {
            dialogParams.positiveStr = positive
            dialogParams.onPositiveClickListener = listener
            return this
        }

        fun setPositiveButton(
            @StringRes resPositive: Int,
            listener: DialogMenuProvider.OnMenuClickListener? = null
        ): CommonDialogBuilder {
            dialogParams.positiveStr = context.getString(resPositive)
            dialogParams.onPositiveClickListener = listener
            return this
        }

        fun setTitle(title: String): CommonDialogBuilder {
            dialogParams.title = title
            return this
        }

        fun setTitle(resTitle: Int): CommonDialogBuilder {
            dialogParams.title = context.getString(resTitle)
            return this
        }

        fun setTitleImg(resTitleImg: Int): CommonDialogBuilder {
            dialogParams.titleImg = resTitleImg
            return this
        }

        fun setWidth(width: Int): CommonDialogBuilder {
            dialogParams.width = width
            return this
        }

        /**
         * Each call creates and shows a new dialog that shares the builder's parameters.
         */
        fun show() {
            create().show()
        }
    }

    // The builder's other name at some call sites.
    class Builder(context: Context) : CommonDialogBuilder(context)

    /**
     * getContentLayout is read in initView, initCustomContent runs for bindings no other branch
     * matches, and initBottomView runs after the default bottom buttons are wired.
     */
    interface ContentViewCreator {
        @LayoutRes
        fun getContentLayout(): Int

        /**
         * inflate 时执行
         *
         * @param inflated contentView
         * @param dialog   dialog
         */
        fun initCustomContent(inflated: View?, dialog: CommonDialog)

        /**
         * 底部按钮 inflate 时执行
         */
        fun initBottomView(dialog: CommonDialog)
    }
}
