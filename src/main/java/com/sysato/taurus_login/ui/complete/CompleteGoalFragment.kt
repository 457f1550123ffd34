/*
 * Shows a two-column grid of eight fixed training goals where the user may pick at most two, then
 * sends the picked codes to the profile service and moves on. Each tap flips the item's select
 * flag and keeps mGoalList and mSelectCount in step. At the limit, setListDisable marks every
 * unselected goal as not enabled and rebinds the grid, which fades those cells and makes their
 * taps return early. The next button calls updateInfo, whose success callback pushes the class
 * step, and logs a click event.
 */
package com.sysato.taurus_login.ui.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.sysato.taurus_base.BaseBindingIds
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.ActivityUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.TrainGoal
import unnamed.ApiCallback
import com.sysato.taurus_common.widget.ClickListenerAdapter
import com.sysato.taurus_login.R
import com.sysato.taurus_login.ui.CompleteContainerActivity

import unnamed.BuriedPointTracker
import unnamed.Callback1
import unnamed.FragmentCompleteGoalBinding
import unnamed.QuickAdapter
import unnamed.QuickViewHolder

class CompleteGoalFragment : BaseFragment<FragmentCompleteGoalBinding, BaseViewModel>() {

    /**
     * Built in initData; setListDisable reads and changes its datas, so until initData has run it
     * is null and those calls do nothing.
     */
    private var mAdapter: QuickAdapter<TrainGoal>? = null

    /**
     * Number of goals currently picked, kept equal to mGoalList.size by the tap handler; it stays
     * between 0 and 2.
     */
    var mSelectCount = 0
    /**
     * Server codes of the picked goals in tap order; updateInfo sends this list as it stands, and
     * a deselect removes the code.
     */
    val mGoalList = arrayListOf<String>()

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_complete_goal
    }

    override fun initVariableId(): Int {
        return BaseBindingIds.viewModel
    }

    override fun initData() {
        mSelectCount = 0
        val gridLayoutManager = GridLayoutManager(context, 2)
        // Each entry gives a label, a normal and a selected image, and the code stored in
        // mGoalList; list order is grid order, filling rows of two.
        val goalList = listOf<TrainGoal>(
            TrainGoal("增肌", R.mipmap.ic_goal_muscles_nor, R.mipmap.ic_goal_muscles_sel, value = "MUSCLE_GAIN"),
            TrainGoal("塑型", R.mipmap.ic_goal_shaping_nor, R.mipmap.ic_goal_shaping_sel, value = "BODY_SHAPING"),
            TrainGoal(
                "减脂瘦身",
                R.mipmap.ic_goal_slim_nor,
                R.mipmap.ic_goal_slim_sel,
                value = "FAT_LOSS"
            ),
            TrainGoal("健康", R.mipmap.ic_goal_health_nor, R.mipmap.ic_goal_health_sel, value = "STAY_HEALTHY"),
            TrainGoal(
                "舒缓压力",
                R.mipmap.ic_goal_strong_nor,
                R.mipmap.ic_goal_strong_sel,
                value = "RELIEVE_STRESS"
            ),
            TrainGoal(
                "增强体能",
                R.mipmap.ic_goal_relax_nor,
                R.mipmap.ic_goal_relax_sel,
                value = "ENHANCE_PHYSICAL_FITNESS"
            ),
            TrainGoal(
                "产后恢复",
                R.mipmap.ic_goal_recovery_nor,
                R.mipmap.ic_goal_recovery_sel,
                value = "POSTPARTUM_RECOVERY"
            ),
            TrainGoal(
                name = "愉悦身心",
                resIdNor = R.mipmap.ic_goal_happy_nor,
                resIdSel = R.mipmap.ic_goal_happy_sel,
                value = "CHEERFUL_BODY_MIND"
            )
        )
        mAdapter = object : QuickAdapter<TrainGoal>(
            context,
            R.layout.item_goal, // item布局文件
            goalList // 数据
        ) {
            override fun convert(
                holder: QuickViewHolder,
                t: TrainGoal,
                position: Int
            ) {
                bindGoal(holder, t, position)
            }

            protected fun bindGoal(
                holder: QuickViewHolder,
                t: TrainGoal,
                position: Int
            ) {
                // This runs on every bind, including the full rebind from setListDisable, so the
                // alpha and look of each cell follow its current enable and select flags.
                holder.setText(R.id.tv_name, t.name)
                if (t.enable) {
                    holder.setAlpha(R.id.layout_root, 1f)
                } else {
                    holder.setAlpha(R.id.layout_root, 0.5f)
                }
                updateItem(holder, t.select, t)
                holder.setOnClickListener(
                    R.id.layout_root,
                    ClickListenerAdapter(Callback1 {
                        // Caps picks at two: with two already chosen, a tap on an unselected goal
                        // does nothing, while a tap on a selected one still goes through so it can
                        // be cleared.
                        if (t.select == false && mSelectCount >= 2) {
                            return@Callback1
                        }

                        // Disabled goals ignore taps; setListDisable sets this for every
                        // unselected goal once two are picked.
                        if (t.enable == false) {
                            return@Callback1
                        }

                        // Example: picking A then B gives mGoalList [A, B] and a count of 2, which
                        // disables the other six; tapping A again leaves [B] and a count of 1, and
                        // all goals are enabled again.
                        t.select = !t.select
                        if (t.select) {
                            mGoalList.add(t.value)
                            mSelectCount++
                        } else {
                            mGoalList.remove(t.value)
                            mSelectCount--
                        }
                        updateItem(holder, t.select, t)
                        setListDisable(if (mSelectCount >= 2) true else false)
                        // Next is turned on by the first pick and off again whenever the count
                        // falls back to zero.
                        binding.btnNext.isEnabled = (mSelectCount > 0)
                    })
                )
            }
        }
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = gridLayoutManager
    }

    /**
     * When disable is true, only unselected goals lose enable, so the two picked ones stay
     * tappable for clearing; when it is false, every goal is enabled again. The full
     * notifyDataSetChanged makes convert re-apply the alpha and the listener to each visible cell.
     */
    fun setListDisable(disable: Boolean) {
        mAdapter?.datas?.let {
            it.forEach {
                if (disable) {
                    if (it.select == false) {
                        it.enable = false
                    }
                } else {
                    it.enable = true
                }
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun pageLogParams(): Map<String, String>? {
        val params: MutableMap<String, String> = HashMap()
        params["question_name"] = resources.getString(R.string.tv_complete_goal)
        return params
    }

    /**
     * Sends one field entry whose value is mGoalList itself, under the WORKOUT_AIM_SET action;
     * CompleteClassFragment is pushed only from onSuccess.
     */
    fun updateInfo() {
        val infoList = ArrayList<HashMap<String, Any>>()
        val item = HashMap<String, Any>()
        item["field"] = "workoutAim"
        item["value"] = mGoalList
        infoList.add(item)
        CommonRepository.updateUserInfo(
            infoList,
            "WORKOUT_AIM_SET",
            object : ApiCallback<Void?>(viewModel) {
                override fun onSuccess(result: Void?) {
                    addFragmentStack(CompleteClassFragment(), null)
                    // Only a CompleteContainerActivity host shows the title back button; with no
                    // host, or any other, it is skipped.
                    val activity = activity as? CompleteContainerActivity
                    if (ActivityUtils.isNotNull(activity)) {
                        activity?.showTitleBack()
                    }
                }
            })
    }

    /**
     * Switches the picture, check tag, cell background, text colour and bold between the item's
     * selected and normal resources; context!! throws if a cell is bound while the fragment has no
     * context.
     */
    fun updateItem(holder: QuickViewHolder, isSelected: Boolean, item: TrainGoal) {
        if (isSelected) {
            holder.setBackgroundRes(R.id.img, item.resIdSel)
            holder.setBackgroundRes(R.id.tag, R.mipmap.selector_check_sel)
            holder.setBackgroundRes(R.id.layout_root, R.drawable.common_btn_r8_selected)
            holder.setTextColor(R.id.tv_name, context!!.getColor(R.color.color_374D9D))
            val paint = holder.getView<View>(R.id.tv_name) as TextView
            val tp = paint.paint
            tp.isFakeBoldText = true
        } else {
            holder.setBackgroundRes(R.id.img, item.resIdNor)
            holder.setBackgroundRes(R.id.tag, R.mipmap.selector_check_nor)
            holder.setBackgroundRes(R.id.layout_root, R.drawable.common_btn_r8_opacity)
            holder.setTextColor(R.id.tv_name, context!!.getColor(R.color.color_777777))
            val paint = holder.getView<View>(R.id.tv_name) as TextView
            val tp = paint.paint
            tp.isFakeBoldText = false
        }
    }

    override fun pageName(): String? {
        return "onboarding_wellness_questionaire"
    }

    /**
     * The tracking event is sent right after updateInfo is called and does not depend on its
     * result; its question_name is the same one used in pageLogParams.
     */
    override fun initViewObservable() {
        binding.btnNext.setOnClickListener(
            ClickListenerAdapter(Callback1 {
                updateInfo()
                BuriedPointTracker.manager.buriedPoint(
                    "personal_profile",
                    "click",
                    object : Callback1<MutableMap<String, String>> {
                        override fun invoke(data: MutableMap<String, String>) {
                            data["element_name"] = "update_profile"
                            data["question_name"] = resources.getString(R.string.tv_complete_goal)
                        }
                    })
            }))
    }
}
