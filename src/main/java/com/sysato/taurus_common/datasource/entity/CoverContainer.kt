/*
 * Stacks cover dialogs as pages of one bottom sheet. The sheet layout holds a ViewPager2 with
 * swiping turned off, and itemViews is the page stack, starting with the owning dialog.
 * addCoverContentView pushes a dialog and scrolls to it. Each page bind puts that dialog's layout
 * into the page's frame, and each page selection sets up the shared title bar again.
 * removeCoverView pops the top page, or dismisses the owning dialog when only one page is left.
 */
package com.sysato.taurus_common.datasource.entity

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import unnamed.BR
import com.sysato.taurus_common.R
import unnamed.BaseCoverDialogSheetBinding
import com.sysato.taurus_common.dialog.BaseCoverBottomPopupDialog
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CoverContainer(val bottomPopupDialog: BaseCoverBottomPopupDialog<*>) {

    /**
     * Declared before the init block because initViewPager2 reads coverBinding; this instance is
     * set as the binding's container variable as soon as it is inflated.
     */
    private val coverBinding = BaseCoverDialogSheetBinding.inflate(LayoutInflater.from(bottomPopupDialog.context)).also {
        it.container = this
    }

    val itemViews = ObservableArrayList<View>()
    val itemBinding = ItemBinding.of<View>(
        BR.item,
        R.layout.dialog_item_container
    )

    val adapter = object : BindingRecyclerViewAdapter<View>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val item = itemViews[position]
            if (item is BaseCoverBottomPopupDialog<*>) {
                val coverDialog = item
                //找出ViewPager中子Item中的FrameLayout容器将View填充进去
                val flContainer = holder.itemView.findViewById<FrameLayout>(R.id.fl_container)
                // Clearing first stops a reused holder from showing two layouts; createImplLayout
                // is called again on every bind.
                flContainer?.let {
                    it.removeAllViews()
                    it.addView(coverDialog.createImplLayout())
                }
            }
        }
    }

    init {
        initViewPager2()
        // The owning dialog is always page 0; removeCoverView never removes it.
        itemViews.add(bottomPopupDialog)
    }

    /**
     * 初始化用于滑动的ViewPager2
     */
    private fun initViewPager2() {
        //关闭用户手势滑动
        coverBinding.pager.isUserInputEnabled = false
        coverBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //滑动之后需要更新标题bar的样式
                if (itemViews.size > position) {
                    val item = itemViews[position]
                    if (item is BaseCoverBottomPopupDialog<*>) {
                        val coverDialog = item
                        val commonBottomDialogTitle = coverBinding.title
                        commonBottomDialogTitle.restoreNormal()
                        commonBottomDialogTitle.mCloseBtn.let {
                            // With two or more pages the close icon becomes a left arrow. With one
                            // page it keeps the look restoreNormal gave it. In both cases a click
                            // pops one page.
                            if (itemViews.size > 1) {
                                commonBottomDialogTitle.mCloseBtn.setImageResource(R.mipmap.icon_content_arrow_left)
                            }
                            it.setOnClickListener { _: View ->
                                removeCoverView()
                            }
                        }
                        coverDialog.setCommonTitle(commonBottomDialogTitle)
                    }
                }
            }
        })
    }

    fun addCoverContentView(itemView: BaseCoverBottomPopupDialog<*>) {
        itemViews.add(itemView)
        // The new page's index is size - 1, for example 1 after the first push, so the pager
        // scrolls smoothly to it and onPageSelected updates the title.
        coverBinding.pager.setCurrentItem(itemViews.size - 1, true)
    }

    fun getRootView(): View {
        return coverBinding.root
    }

    /**
     * With only the owning dialog left (size 1), this closes the whole sheet instead of popping a
     * page.
     */
    fun removeCoverView() {
        if (itemViews.size > 1) {
            itemViews.removeLast()
        } else {
            //直接关闭这个dialog
            bottomPopupDialog.dismiss()
        }
    }

}
