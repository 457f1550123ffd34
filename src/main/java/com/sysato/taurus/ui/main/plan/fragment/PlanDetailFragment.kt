/*
 * Shows the details of one plan that is passed in through fragment arguments. getInstance packs
 * the ids and a serialized UserPlanDetail into a Bundle, and initData reads them back into the
 * view model. From that detail, initData fills two tag flow layouts: equipment tags with icons and
 * category tags without them. Each section is shown only when its list is not empty. initData also
 * builds or refreshes the weekly schedule list. Each time the fragment is shown again, the plan id
 * is logged as a page display.
 */
package com.sysato.taurus.ui.main.plan.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanEquipment
import com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.plan.log.PlanLogger
import com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_common.widget.itemdecoration.LinearItemDecoration
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import unnamed.DimensionUtils
import unnamed.GlideImageLoader
import unnamed.PlanDetailAdapter
import unnamed.PlanDetailBindingBase
import unnamed.gone
import unnamed.visible

/**
特定计划的 详情页面
 */
class PlanDetailFragment : BaseFragment<PlanDetailBindingBase, PlanDetailViewModel>() {
  private var mPlanWeekAdapter: PlanDetailAdapter? = null
  override fun initContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): Int {
    return R.layout.fragment_plan_detail
  }

  override fun initVariableId(): Int {
    return 81
  }

  override fun initData() {
    // The cast gives null when the argument is missing, but a value of another type would throw.
    viewModel!!.mPlanDetailEntity = arguments?.getSerializable("KeyExtrasData") as UserPlanDetail?

    viewModel!!.planDetail.set(viewModel!!.mPlanDetailEntity)
    viewModel!!.followField.set(viewModel!!.mPlanDetailEntity)


    // The ids were put in as Strings. A missing id stays null, but a non-numeric one makes toLong
    // throw NumberFormatException.
    viewModel!!.mPlanId = arguments?.getString("id")?.toLong() // 详情id
    viewModel!!.mUserPlanId = arguments?.getString("userPlanId")?.toLong()
    viewModel!!.scheduleId = arguments?.getString("scheduleId")?.toLong()
    val activity = activity
    // The adapters and the layout manager need the activity, so nothing is built while the
    // fragment is detached.
    if (activity != null) {
      // 器材
      val contentEquipments = viewModel!!.mPlanDetailEntity?.contentEquipments
      if (contentEquipments?.isNotEmpty() == true) {
        binding!!.toolPrepareFlowLayout.adapter =
          PlanEquipmentTagAdapter(activity, contentEquipments!!, true)
        visible(binding!!.llToolPrepare)
      }
      // 分类
      val contentCategories = viewModel!!.mPlanDetailEntity?.contentCategories
      if (contentCategories?.isNotEmpty() == true) {
        // Each category name is wrapped as a PlanEquipment with null in its other two fields, so
        // the same tag adapter can show it with icons turned off.
        val planEquipments: MutableList<PlanEquipment> = ArrayList()
        for (categories in contentCategories!!) {
          planEquipments.add(PlanEquipment(categories, null, null))
        }
        binding!!.courseTypeFlowLayout.adapter =
          PlanEquipmentTagAdapter(activity, planEquipments, false)
        visible(binding!!.llCourseType)
      }

      val planDetailEntity: UserPlanDetail? = viewModel!!.mPlanDetailEntity

      val planScheduleDays: MutableList<PlanScheduleDay>? = planDetailEntity?.planScheduleDays

      planScheduleDays?.let { planScheduleDayEntities ->
        // 计划日程列表
        if (mPlanWeekAdapter == null){
          mPlanWeekAdapter = PlanDetailAdapter(planScheduleDayEntities,viewModel!!,planDetailEntity!!)
        binding!!.planWeekRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding!!.planWeekRecyclerView.addItemDecoration(
          LinearItemDecoration.Builder(activity)
            .margin(DimensionUtils.getDp(24), 0)
            .build()
        )
        binding!!.planWeekRecyclerView.adapter = mPlanWeekAdapter}else{
          mPlanWeekAdapter?.refreshData(planScheduleDayEntities,planDetailEntity!!)
        }

      }
    }
  }

  override fun initViewObservable() {}


  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden){
      // onHiddenChanged runs on show and hide transactions, not when the fragment is first added,
      // so this logs re-displays.
      PlanLogger.disPlayPage(viewModel!!.mPlanId)
    }
  }

  /**
   * Inflates one tag view per item. When showIcon is set, the item's url is loaded with a default
   * picture as placeholder and fallback; otherwise the icon is hidden.
   */
  class PlanEquipmentTagAdapter(
    val activity: Activity,
    dataList: List<PlanEquipment?>,
    val showIcon: Boolean
  ) : TagAdapter<PlanEquipment>(dataList) {
    val inflater: LayoutInflater = LayoutInflater.from(activity)
    override fun getView(parent: FlowLayout?, position: Int, data: PlanEquipment): View {
      val view = inflater.inflate(R.layout.item_tag_tool, parent, false)
      val textView = view.findViewById<TextView>(R.id.tv_types_name)
      textView.text = data.name
      val icon = view.findViewById<ImageView>(R.id.icon)
      if (showIcon) {
        GlideImageLoader.loadDefault(
          icon,
          data.url,
          R.mipmap.default_picture,
          R.mipmap.default_picture
        )
        visible(icon)
      } else {
        gone(icon)
      }
      return view
    }

  }

  companion object {
    fun getInstance(
      planId: String?,
      userPlanId: String?,
      scheduleId: String?,
      planDetail: UserPlanDetail?
    ): PlanDetailFragment {
      val planDetailFragment = PlanDetailFragment()
      val bundle = Bundle()
      // These keys must match the ones initData reads, and the ids go in as Strings that initData
      // turns into Long.
      bundle.putSerializable("id", planId)
      bundle.putSerializable("userPlanId", userPlanId)
      bundle.putSerializable("scheduleId", scheduleId)
      bundle.putSerializable("KeyExtrasData", planDetail)
      planDetailFragment.arguments = bundle
      return planDetailFragment
    }
  }
}
