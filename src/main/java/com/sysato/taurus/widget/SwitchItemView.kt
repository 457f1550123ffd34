/*
 * A vertical LinearLayout that shows one switch row: a title, a subtitle, a switch button and a
 * bottom divider. The three-argument constructor reads the XML attributes, inflates the data-bound
 * row into this view and fills it in. The binding receives this view as itemView, so layout
 * expressions can reach checkedEvent, the stored click listener and the description command. The
 * setters then change the switch state and the title directly through binding.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.sysato.taurus.R
import unnamed.BindingCommand
import unnamed.SwitchItemBinding

class SwitchItemView : LinearLayout {

    val checkedEvent = ObservableField<Boolean>()
    val binding: SwitchItemBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SwitchItemView, defStyleAttr, 0)
        // The attributes are copied into locals because the TypedArray must not be used after
        // recycle().
        val switchDesc = typedArray.getString(R.styleable.SwitchItemView_siv_desc)
        val mainTitleText = typedArray.getString(R.styleable.SwitchItemView_siv_title)
        // Both flags default to 1, so the title and divider show unless the attribute is set; only
        // exactly 1 means visible.
        val showTvSwitch = typedArray.getInt(R.styleable.SwitchItemView_siv_show_title, 1)
        val showBottom = typedArray.getInt(R.styleable.SwitchItemView_siv_show_divider, 1)
        typedArray.recycle()
        orientation = VERTICAL
        // attachToRoot is true, so the inflated row is added as a child of this view.
        binding = DataBindingUtil.inflate<SwitchItemBinding>(
            LayoutInflater.from(context),
            R.layout.item_view_switch,
            this,
            true
        )
        // This exposes this view's public fields and listeners to the layout's binding
        // expressions.
        binding.itemView = this
        binding.bottomDivider.visibility = if (showBottom == 1) View.VISIBLE else View.GONE
        binding.subtitleText.text = switchDesc;
        binding.titleText.text = mainTitleText;
        binding.titleText.visibility = if (showTvSwitch == 1) View.VISIBLE else View.GONE;
    }

    /**
     * This is only stored here; nothing in this class calls it.
     */
    var onSwitchClickListener: OnClickListener? = null
    fun addOnSwitchClickListener(listener: OnClickListener) {
        this.onSwitchClickListener = listener
    }

    /************************ 添加BindingCommand命令 ***************************/
    var tvDescBindingCommand: BindingCommand<*>? = null

    fun addTvDescClickCommand(bindingCommand: BindingCommand<*>) {
        this.tvDescBindingCommand = bindingCommand
    }

    /************************ Setter ***************************/
    fun setSwitchChecked(checked: Boolean) {
        this.binding.switchButton.isChecked = checked;
    }

    /**
     * This writes titleText, the view filled from siv_title; subtitleText is only set in the
     * constructor.
     */
    fun setTvSwitchDesc(content: CharSequence?) {
        this.binding.titleText.text = content;
    }

    fun setTvSwitchVisibility(isShow: Boolean) {
        this.binding.titleText.visibility = if (isShow) View.VISIBLE else View.GONE;
    }

}
