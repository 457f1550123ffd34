/*
 * Shows a fixed list of five course types in a vertical list, where a tap makes one entry the
 * selected one, stores its value and enables the next button. Pressing next sends that value as
 * the favoriteCourse field through CommonRepository.updateUserInfo. On success the duration page
 * is pushed, and the back title is shown when the host is CompleteContainerActivity. Selection
 * lives in each ClassInfo's select flag and in mSelectClass: the adapter's click handler writes
 * them, and updateInfo reads mSelectClass.
 */
package com.sysato.taurus_login.ui.complete

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysato.taurus_base.BaseBindingIds
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.ActivityUtils
import com.sysato.taurus_base.utils.StringUtils
import com.sysato.taurus_common.datasource.CommonRepository
import unnamed.ApiCallback
import com.sysato.taurus_common.widget.ClickListenerAdapter
import com.sysato.taurus_login.R
import com.sysato.taurus_login.ui.CompleteContainerActivity
import unnamed.CompleteClassBinding
import unnamed.QuickAdapter
import unnamed.QuickViewHolder
import unnamed.Tracker

/**
 * 喜欢的课程
 */
class CompleteClassFragment :
    BaseFragment<CompleteClassBinding, BaseViewModel>() {
    private var mAdapter: QuickAdapter<ClassInfo>? = null
    /**
     * Value of the last tapped course; it is set in the row click handler before btnNext is
     * enabled.
     */
    private var mSelectClass: String? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_complete_class
    }

    override fun initVariableId() = BaseBindingIds.viewModel

    override fun initData() {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        // The last argument is the value sent to the server, and the first two are display text;
        // an empty tips string hides the tips view for that row.
        val list: List<ClassInfo> = listOf(
            ClassInfo("HIIT", "快速激烈 高效燃脂", false, "HIIT"),
            ClassInfo("有氧舞", "轻松愉快 零基础", false, "CARDIO"),
            ClassInfo("瑜伽/拉伸", "舒缓放松 身心愉悦", false, "COMFORT"),
            ClassInfo("力量塑形", "肌肉强化 线条打造", false, "STRENGTH"),
            ClassInfo("不确定", "", false, "INDETERMINACY"),
        )
        mAdapter =
            ClassAdapter(context, R.layout.item_favorite_class, list)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = manager
    }

    /**
     * Only resets the flags and does not redraw rows; the click handler refreshes them afterwards
     * with notifyDataSetChanged.
     */
    fun clearSelect() {
        mAdapter?.datas?.forEach {
            it.select = false
        }
    }

    override fun pageLogParams(): MutableMap<String, String> {
        val map = HashMap<String, String>()
        map["question_name"] = resources.getString(R.string.tv_like_class_type)
        return map
    }

    fun updateInfo() {
        val updateParams = ArrayList<HashMap<String, String>>()
        val updateMap = HashMap<String, String>()
        updateMap["field"] = "favoriteCourse"
        // Relies on a row having been tapped first, since mSelectClass is only assigned in the row
        // click handler.
        updateMap["value"] = mSelectClass!!
        updateParams.add(updateMap)
        // The request carries one field/value map, for example field=favoriteCourse and
        // value=CARDIO, under the tag FAVORITE_COURSE_SET.
        CommonRepository.updateUserInfo(
            updateParams,
            "FAVORITE_COURSE_SET",
            object : ApiCallback<Void?>(viewModel) {
                override fun onSuccess(data: Void?) {
                    addFragmentStack(CompleteDurationFragment(), null)
                    // Runs after the next fragment is pushed; it is skipped if the host is gone
                    // or not CompleteContainerActivity.
                    val activity = activity as? CompleteContainerActivity
                    if (ActivityUtils.isNotNull(activity)) {
                        activity?.showTitleBack()
                    }
                }
            })
    }

    /**
     * Switches background, name and tips colours and bold name text between the selected and
     * unselected look; it needs the fragment to be attached, because of context!!.
     */
    fun updateItem(holder:QuickViewHolder, item:ClassInfo){
        if (item.select) {
            holder.setBackgroundRes(R.id.layout_root,R.drawable.common_btn_r8_selected )
            holder.setTextColor(R.id.tv_name, context!!.getColor(R.color.color_374D9D))
            holder.setTextColor( R.id.tv_tips, context!!.getColor(R.color.color_80374D9D))
            holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = true
        } else {
            holder.setBackgroundRes(R.id.layout_root, R.drawable.common_btn_r8_opacity)
            holder.setTextColor(R.id.tv_name, context!!.getColor(R.color.color_222222))
            holder.setTextColor(R.id.tv_tips, context!!.getColor(R.color.color_B3B3B3))
            holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = false
        }
    }

    override fun initViewObservable() {
        // The tracking event is sent right after the update request starts, whatever its result.
        binding.btnNext.setOnClickListener(ClickListenerAdapter { _ ->
            updateInfo()
            Tracker.buriedPoint("personal_profile", "click") {
                it["element_name"] = "update_profile"
                it["question_name"] = resources.getString(R.string.tv_like_class_type)
            }
        })
    }

    override fun pageName(): String = "onboarding_wellness_questionaire"

    /**
     * select is a var so the click handler can flip it in place on the shared list items.
     */
    data class ClassInfo(
        val name: String,
        val tips: String,
        var select: Boolean = false,
        val value:String
    ) {

    }

    inner class ClassAdapter(
        context: Context?,
        layoutId: Int,
        list: List<ClassInfo>?
    ) : QuickAdapter<ClassInfo>(context, layoutId, list) {
        override fun convert(
            holder: QuickViewHolder,
            data: ClassInfo,
            position: Int
        ) {
            holder.setText(R.id.tv_name, data.name)
            // Empty tips, as in the last entry, hide the tips view so that the row shows only the
            // name.
            if (StringUtils.isEmpty(data.tips)) {
                holder.setVisible(R.id.tv_tips, false)
            } else {
                holder.setText(R.id.tv_tips, data.tips)
                holder.setVisible(R.id.tv_tips, true)
            }
            updateItem(holder,data)
            holder.setOnClickListener(R.id.layout_root, ClickListenerAdapter { _ ->
                clearSelect()
                data.select = !data.select
                if (data.select) {
                    mSelectClass = data.value
                }
                updateItem(holder,data)
                // A full refresh is needed because clearSelect changed the flags of other rows,
                // and only this holder was restyled directly.
                mAdapter?.notifyDataSetChanged()
                binding.btnNext.isEnabled = true
            })
         }
    }
}
