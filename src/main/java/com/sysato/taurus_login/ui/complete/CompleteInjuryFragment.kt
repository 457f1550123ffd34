/*
 * Runs an onboarding step that asks whether the user has a sports injury and, if so, which body
 * parts, using a two-column grid of eight choices. The yes and no buttons set mIsHaveInjury, show
 * or hide the grid and restyle themselves. Tapping a grid item flips its isChoice flag and adds or
 * removes its InjuryTypeEnum in mInjuryList. The next button is enabled from those two pieces of
 * state. Pressing next sends the list through CommonRepository.updateUserInfo and, on success,
 * pushes CompleteGoalFragment.
 */
package com.sysato.taurus_login.ui.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.sysato.taurus_base.BaseBindingIds
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.ActivityUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.InjuryType
import com.sysato.taurus_common.datasource.entity.InjuryTypeEnum
import unnamed.ApiCallback
import com.sysato.taurus_common.widget.ClickListenerAdapter
import com.sysato.taurus_login.R
import com.sysato.taurus_login.ui.CompleteContainerActivity
import unnamed.EventTracker
import unnamed.FragmentCompleteInjuryBinding
import unnamed.QuickAdapter
import unnamed.QuickViewHolder

/**
 * 完善资料：运动损伤部位选择
 */
class CompleteInjuryFragment : BaseFragment<FragmentCompleteInjuryBinding, BaseViewModel>() {

    /**
     * Created in initData. The no-injury handler uses it to reach every item and clear its
     * isChoice flag.
     */
    var mAdapter: QuickAdapter<InjuryType>? = null
    /**
     * Holds the enums of the chosen items in the order they were tapped. Each enum appears at most
     * once, because it is added only when its item's flag turns on and removed when the flag turns
     * off. updateInfo sends this list.
     */
    var mInjuryList: ArrayList<InjuryTypeEnum> = arrayListOf()

    /**
     * Set to true by the yes button and false by the no button. The grid click handler reads it
     * together with the list size to decide whether next is enabled.
     */
    private var mIsHaveInjury: Boolean = false

    override fun initContentView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.fragment_complete_injury
    }

    override fun initVariableId(): Int {
        return BaseBindingIds.viewModel
    }

    override fun initData() {
        // Two columns, so the eight items lay out in four rows.
        val mLayoutManager = GridLayoutManager(context, 2)
        // Each entry holds a label, an unselected icon, a selected icon and the enum that is sent.
        // The isChoice flag on these objects is the selection state, so it survives when views are
        // recycled.
        val datas = listOf(
            InjuryType(
                "头颈",
                R.mipmap.ic_onboarding_head_nor,
                R.mipmap.ic_onboarding_head_sel,
                InjuryTypeEnum.CERVICAL_VERTEBRA_LIMITED
            ),
            InjuryType(
                "肩部",
                R.mipmap.ic_onboarding_shoulder_nor,
                R.mipmap.ic_onboarding_shoulder_sel,
                InjuryTypeEnum.SHOULDER_LIMITED
            ),
            InjuryType(
                "手肘",
                R.mipmap.ic_onboarding_elbow_nor,
                R.mipmap.ic_onboarding_elbow_sel,
                InjuryTypeEnum.ELBOW_LIMITED
            ),
            InjuryType(
                "手腕",
                R.mipmap.ic_onboarding_hand_nor,
                R.mipmap.ic_onboarding_hand_sel,
                InjuryTypeEnum.WRIST_LIMITED
            ),
            InjuryType(
                "腰椎",
                R.mipmap.ic_onboarding_waist_nor,
                R.mipmap.ic_onboarding_waist_sel,
                InjuryTypeEnum.LUMBAR_VERTEBRAE_LIMITED
            ),
            InjuryType(
                "骨盆",
                R.mipmap.ic_onboarding_butt_nor,
                R.mipmap.ic_onboarding_butt_sel,
                InjuryTypeEnum.PELVIS_LIMITED
            ),
            InjuryType(
                "膝盖",
                R.mipmap.ic_onboarding_knee_nor,
                R.mipmap.ic_onboarding_knee_sel,
                InjuryTypeEnum.KNEE_LIMITED
            ),
            InjuryType(
                "足踝",
                R.mipmap.ic_onboarding_foot_nor,
                R.mipmap.ic_onboarding_foot_sel,
                InjuryTypeEnum.ANKLE_LIMITED
            )
        )

        mAdapter = object : QuickAdapter<InjuryType>(
            context,
            R.layout.item_body_injury,
            datas
        ) {
            // The cast holds because the adapter is only given the InjuryType list above.
            override fun convert(holder: QuickViewHolder, any: Any?, position: Int) {
                bindInjuryHolder(holder, any as InjuryType, position)
            }

            protected fun bindInjuryHolder(holder: QuickViewHolder, t: InjuryType, i: Int) {
                holder.setText(R.id.tv_name, t.name)
                holder.setBackgroundRes(R.id.img, t.resIdNor)
                // Restyles from the item's own flag, so a recycled holder never shows the previous
                // item's state.
                updateInjuryItem(holder, t.isChoice, t)
                // Toggles the item, keeps mInjuryList in step, then restyles the view and
                // re-evaluates the next button.
                holder.setOnClickListener(R.id.layout_root, View.OnClickListener {
                    t.isChoice = !t.isChoice
                    if (t.isChoice) {
                        mInjuryList.add(t.injuryType)
                    } else {
                        mInjuryList.remove(t.injuryType)
                    }
                    updateInjuryItem(holder, t.isChoice, t)
                    // For example, after yes, choosing the shoulder makes the size 1 and enables
                    // next. Deselecting it makes the size 0 and disables next again.
                    binding.btnNext.isEnabled =
                        !(mInjuryList.size == 0 && mIsHaveInjury)
                })
            }
        }
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = mLayoutManager
        // Both answer buttons start in the unselected style, and neither answer is chosen yet.
        binding.btnHave.background =
            context?.run { ContextCompat.getDrawable(this, R.drawable.common_btn_r8_opacity) }
        binding.btnNoHave.background =
            context?.run { ContextCompat.getDrawable(this, R.drawable.common_btn_r8_opacity) }
    }

    override fun pageName() = "onboarding_wellness_questionaire"

    /**
     * Reports the question text from resources as question_name for page logging.
     */
    override fun pageLogParams(): Map<String, String>? {
        val params = hashMapOf<String, String>()
        params["question_name"] = resources.getString(R.string.tv_is_injuried)
        return params
    }

    /**
     * Builds a one-element list containing a map with the field name and its value, then submits
     * it under "INJURY_SET".
     */
    fun updateInfo() {
        val linkedHashMap = mutableListOf<Any>()
        val map = hashMapOf<String, Any>()
        map["field"] = "injuryInfo"
        // An empty list, whether the user answered no or picked nothing, is sent as a single NONE
        // entry instead of an empty value.
        if (mInjuryList.size == 0) {
            val list = arrayListOf<InjuryTypeEnum>()
            list.add(InjuryTypeEnum.NONE)
            map["value"] = list
        } else {
            // Stores the fragment's own list object, not a snapshot of it.
            map["value"] = mInjuryList
        }
        linkedHashMap.add(map)
        CommonRepository.updateUserInfo(linkedHashMap, "INJURY_SET", object : ApiCallback<Void>(viewModel) {
            override fun onSuccess(result: Void?) {
                // The next page is pushed only after the server accepts the update. On failure the
                // user stays on this page.
                addFragmentStack(CompleteGoalFragment(), null)
                (activity as? CompleteContainerActivity)?.apply {
                    if (ActivityUtils.isNotNull(this)) {
                        showTitleBack()
                    }
                }
            }
        })
    }

    // 根据是否选中切换条目的图标、勾选标记、背景和文字样式
    fun updateInjuryItem(holder: QuickViewHolder, choice: Boolean, item: InjuryType) {
        // Selected items swap to the selected icon and check mark, and use the same highlight
        // background, colour and bold text that the yes/no buttons use when chosen.
        if (choice) {
            holder.setBackgroundRes(R.id.img, item.resIdSel)
            holder.setBackgroundRes(R.id.tag, R.mipmap.selector_check_sel)
            holder.setBackgroundRes(R.id.layout_root, R.drawable.common_btn_r8_selected)
            holder.setTextColor(R.id.tv_name, context!!.getColor(R.color.color_374D9D))
            holder.getView<TextView>(R.id.tv_name).paint.apply {
                isFakeBoldText = true
            }

        } else {
            // Mirrors the selected branch with the normal assets, so toggling back fully restores
            // the unselected look.
            holder.setBackgroundRes(R.id.img, item.resIdNor)
            holder.setBackgroundRes(R.id.tag, R.mipmap.selector_check_nor)
            holder.setBackgroundRes(R.id.layout_root, R.drawable.common_btn_r8_opacity)
            holder.setTextColor(R.id.tv_name, context!!.getColor(R.color.color_777777))
            holder.getView<TextView>(R.id.tv_name).paint.apply {
                isFakeBoldText = false
            }
        }
    }

    override fun initViewObservable() {
        // Starts the update and logs the click right away. The log call does not wait for the
        // network result.
        binding.btnNext.setOnClickListener(ClickListenerAdapter {
            updateInfo()
            EventTracker.buriedPoint("personal_profile", "click", {
                it += "element_name" to "update_profile"
                it += "question_name" to resources.getString(R.string.tv_is_injuried)
            })
        })
        // Answering no discards every selection and allows next at once.
        binding.btnNoHave.setOnClickListener(ClickListenerAdapter {
            mIsHaveInjury = false
            mInjuryList.clear()
            // Clearing the flags on the data objects and then notifying the adapter makes each
            // rebind apply the unselected style. Without this, reopening the grid would show the
            // old choices.
            mAdapter?.datas!!.forEach {
                it.isChoice = false
            }
            mAdapter?.notifyDataSetChanged()
            binding.btnNext.isEnabled = true
            // The grid and tips are hidden. A no answer needs no body parts.
            binding.recyclerView.visibility = View.GONE
            binding.tvInjuryTips.visibility = View.GONE
            binding.btnHave.background =
                context?.run { ContextCompat.getDrawable(this, R.drawable.common_btn_r8_opacity) }
            binding.btnNoHave.background =
                context?.run { ContextCompat.getDrawable(this, R.drawable.common_btn_r8_selected) }
            binding.btnHave.setTextColor(context!!.getColor(R.color.color_222222))
            binding.btnNoHave.setTextColor(context!!.getColor(R.color.color_374D9D))
            binding.btnNoHave.paint.apply {
                isFakeBoldText = true
            }
            binding.btnHave.paint.apply {
                isFakeBoldText = false
            }
        })

        binding.btnHave.setOnClickListener(ClickListenerAdapter {
            // Ignores repeat taps. Without this guard, tapping yes again after picking items would
            // disable next while the list is not empty.
            if (mIsHaveInjury) {
                return@ClickListenerAdapter
            }
            // Next stays disabled until at least one item is chosen, because the list is empty at
            // this point.
            binding.btnNext.isEnabled = false
            mIsHaveInjury = true
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvInjuryTips.visibility = View.VISIBLE
            binding.btnHave.background =
                context?.run { ContextCompat.getDrawable(this, R.drawable.common_btn_r8_selected) }
            binding.btnNoHave.background =
                context?.run { ContextCompat.getDrawable(this, R.drawable.common_btn_r8_opacity) }
            binding.btnHave.setTextColor(context!!.getColor(R.color.color_374D9D))
            binding.btnNoHave.setTextColor(context!!.getColor(R.color.color_222222))
            binding.btnNoHave.paint.apply {
                isFakeBoldText = false
            }
            binding.btnHave.paint.apply {
                isFakeBoldText = true
            }

        })
    }
}
