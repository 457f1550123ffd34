/*
 * Holds a row of category tags that starts with an "all" entry, keeps one of them selected, and
 * hands each selection to the subclass through refreshData. A tag click or selectInitialValue goes
 * through selectValue. That method stores currentValue, re-marks the tags by value, lets the
 * subclass reload, then notifies the listener. Subclasses must call selectInitialValue themselves
 * once their own state is ready, since this class never calls it.
 */
package com.sysato.taurus.ui.main.datasource.data.tab

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.ContentFilter
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.sysato.taurus_common.router.TaurusRouter

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

import unnamed.Analytics
import unnamed.AppContext
import unnamed.FilterItemBinding
import unnamed.SafeClickListener2

abstract class ItemOfficialTab(
    val homeModel: HomeModel?,
    private val categories: List<ContentFilter.Filter.FieldValue>?,
    private val selectDateListener: ((ContentFilter.Filter.FieldValue) -> Unit)? = null
) {
    var currentValue: ContentFilter.Filter.FieldValue? = null
    val tagList = ObservableArrayList<ContentFilter.Filter.FieldValue>()
    val itemBinding = ItemBinding.of<ContentFilter.Filter.FieldValue>(
        BR.item, R.layout.main_official_tab_view
    )
    val tagAdapter = object : BindingRecyclerViewAdapter<ContentFilter.Filter.FieldValue>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: ContentFilter.Filter.FieldValue
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // Only FilterItemBinding rows get a click handler. A click selects the bound value and
            // logs the category_filter_options event with that value.
            if (binding is FilterItemBinding) {
                binding.root.setOnClickListener(SafeClickListener2 {
                    selectValue(item)
                    Analytics.buriedPointV2("tab_main", "click") {
                        it.put("element_name", "category_filter_options")
                        it.put("category_value", item.value)
                    }
                })
            }
        }
    }

    init {
        tagList.add(ContentFilter.Filter.FieldValue("all", "全部"))
    }

    abstract fun tab(): String

    abstract fun refreshData(value: ContentFilter.Filter.FieldValue)

    private fun refreshTab(value: ContentFilter.Filter.FieldValue) {
        tagList.forEach {
            // Tags are matched by their value string, so every tag sharing the selected value is
            // marked. The whole range is then rebound to redraw the marks.
            it.selected = it.value == value.value
        }
        tagAdapter.notifyItemRangeChanged(0, tagList.size)
    }

    fun selectValue(value: ContentFilter.Filter.FieldValue) {
        currentValue = value
        refreshTab(value)
        refreshData(value)
        selectDateListener?.invoke(value)
    }

    protected fun selectInitialValue() {
        categories?.let {
            tagList.addAll(it)
        }
        // Falls back to the leading "all" entry when nothing is preselected
        var value = tagList.find { it.selected }
        // tagList[0] exists here because the init block added the "all" entry before any category.
        if (value == null) {
            value = tagList[0]
        }
        selectValue(value)
    }

    open fun skipOfficial() {
        TaurusRouter.open(AppContext.getContext(),
            "exampleapp://flutter/official_group_class_index?position=${tab()}")
        Analytics.buriedPointV2("tab_main", "click") {
            it.put("element_name", "see_all")
            // belong_subtab is group_lesson only for the "group" tab; every other tab is reported
            // as livecourse.
            it.put("belong_subtab", if(tab() == "group") "group_lesson" else "livecourse")
        }
    }
}
