/*
 * Shows the training schedule for one user plan and handles skipping a training day. initData and
 * onRefreshData hand the plan detail to PlanTrainingArrangementViewModel and rebuild the
 * arrangement through initArrangement. jumpTraining first asks roomTeamList whether a team exists
 * for the day. It then shows a confirm dialog whose confirm button calls skipPlan and, once that
 * finishes, onRefreshListener. Display, skip and dismiss actions are logged through PlanLogger and
 * BuriedPointTracker.
 */
package com.sysato.taurus.ui.main.plan.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.plan.log.PlanLogger
import com.sysato.taurus.ui.main.plan.model.PlanTrainingArrangementViewModel
import com.sysato.taurus_common.widget.InterceptRecyclerView
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.TrainingArrangementBinding
import unnamed.ResourceHelper

class PlanTrainingArrangementFragment :
    BasePlanJoinedFragment<TrainingArrangementBinding, PlanTrainingArrangementViewModel>() {

  /**
   * Resolves the same view as listView, read from the binding on first access.
   */
  val rvList: InterceptRecyclerView by lazy { binding.list }

  override val listView: InterceptRecyclerView get() {
    return binding.list
  }

  override fun initVariableId(): Int {
    return 81
  }

  override fun initContentView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): Int {
    return R.layout.fragment_training_arrangement
  }

  override fun initData() {
    super.initData()
    val bundle = this.arguments
    if (bundle != null) {
      viewModel.userDetail = bundle.getSerializable("KeyExtrasData") as? UserPlanDetail
      viewModel.listMarginBottom = bundle.getInt("KeyExtras")
    }
    // Runs even without arguments, and then works with whatever userDetail is already set.
    viewModel.initArrangement(this)
    val list = binding.list
    // The guard keeps repeated initData calls from stacking a second copy of the decoration.
    if (list.getItemDecorationCount() == 0) {
      list.addItemDecoration(viewModel.progressItemDecoration)
    }
  }

  fun jumpTraining(dayNum: Int) {
    // Nothing is logged or shown without a plan detail.
    val userDetail = viewModel.userDetail ?: return
    PlanLogger.clickSkip(userDetail)

    viewModel.roomTeamList(
        userPlanId = userDetail.userPlanId,
        dayNum = dayNum + 1) { exist ->
          var content = SpannableStringBuilder(getString(2132019293))
          if (exist) {
            content.append("\n")
            content.append("\n")
            // The span covers only the second text. If the first string has 10 chars, start is 12
            // after the two newlines.
            val start = content.length
            content.append(getString(2132019297))
            val end = content.length
            val color = ResourceHelper.getColor(2131099747)
            content.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
          PlanLogger.skipPopup(userDetail, "display", "popover")
          // The dialog is shown only when userPlanId is non-null.
          userDetail.userPlanId?.toLong()?.let { userPlanId ->
            CommonDialog.CommonDialogBuilder(requireContext())
                .setTitle(2132019296)
                .setContent(content)
                .setPositiveButton(
                    2132019295,
                    object : DialogMenuProvider.OnMenuClickListener {
                      override fun onClick(dialog: CommonDialog) {
                        PlanLogger.skipPopup(userDetail, "click", "confirm_skip")
                        // The list refresh runs only from skipPlan's completion callback, not
                        // right after the click.
                        viewModel.skipPlan(userPlanId) {
                          onRefreshListener?.invoke()
                        }
                      }
                    })
                .setNegativeButton(R.string.let_think_think, SkipPopupDismissListener(userDetail))
                .show()
          }
        }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // The display event is sent each time the schedule tab becomes visible, with the current plan
    // ids.
    if (!hidden) {
      BuriedPointTracker.Analytics.buriedPointV2(
          "ugc_pgc_fitness_plan_detail", "display") {
        it.put(
            "element_name",
            "training_schedule_tab")
        it.put("plan_id", viewModel.userDetail?.planId?.toString())
        it.put("user_plan_id", viewModel.userDetail?.userPlanId)
      }
    }
  }

  override fun onRefreshData(userPlanDetail: UserPlanDetail) {
    super.onRefreshData(userPlanDetail)
    viewModel.userDetail = userPlanDetail
    // The arrangement is rebuilt so the list reflects the new detail.
    viewModel.initArrangement(this)
  }
}
