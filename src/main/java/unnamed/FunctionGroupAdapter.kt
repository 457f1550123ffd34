/*
 * Adapter for the "Mine" page's function list, where each group item binds to one container whose
 * children are rebuilt on every bind. convert clears the container and adds one FunctionEntryView
 * per visible entry. setFunctionView then copies that entry's flags, texts, colors and images onto
 * the view and attaches a FunctionEntryClickListener. The listener reads viewModel from this
 * adapter when clicked.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sysato.taurus.ui.home.MineViewModel
import com.sysato.taurus.widget.FunctionEntryView
import com.sysato.taurus_common.datasource.entity.EntryContents
import com.sysato.taurus_common.datasource.entity.EntryGroups

/**
 * "我的"页面下的功能列表adapter
 */
class FunctionGroupAdapter constructor(
    mData: MutableList<EntryGroups> = mutableListOf(),
    viewModel: MineViewModel
) :
    BaseQuickAdapter<EntryGroups, BaseDataBindingHolder<SimpleBinding>>(
        R.layout.item_mine_layout,
        mData
    ) {
    /**
     * Public and mutable, so listeners created earlier see whatever view model is set at click
     * time.
     */
    var viewModel: MineViewModel

    init {
        this.viewModel = viewModel
    }
    private fun setFunctionView(
        functionEntryView: FunctionEntryView,
        contents: EntryContents,
        position: Int
    ) {
        // The index counts every entry in the group, hidden ones included, so only entry 0 skips
        // the top line. If entry 0 is hidden, the first shown entry still draws one.
        functionEntryView.setShowTopLine(position != 0)
        contents.drawable?.let {
            it.toInt()
            functionEntryView.setImgTipDrawable(contents.drawable!!)

        }
        functionEntryView.showRedDot(contents.showRedDot)
        functionEntryView.setShowTvTip(contents.showTvTips)
        functionEntryView.setShowArrow(contents.showArrow)
        functionEntryView.setTvFunctionName(contents.title)
        functionEntryView.setTvTipContent(contents.enhancedMsg)
        contents.color?.let { functionEntryView.setTvTipContentColor(it) }
        functionEntryView.setImgFunctionLabel(contents.entryImageUrl)
        functionEntryView.setOnClickListener(
            FunctionEntryClickListener(
                contents,
                this,
                functionEntryView
            )
        )
    }

    override fun convert(holder: BaseDataBindingHolder<SimpleBinding>, item: EntryGroups) {
        if (holder.dataBinding != null) {
            val dataBinding = holder.dataBinding
            dataBinding?.container?.removeAllViews()
            val entryContents = item.entryContents
            for ((index, model) in entryContents.withIndex()) {
                if (model.visible) {
                    val functionEntryView = FunctionEntryView(context)
                    setFunctionView(functionEntryView, model, index)
                    holder.dataBinding?.container?.addView(functionEntryView)
                }
            }
        }
    }
}
