/*
 * Shows the plan sentiment list for one user plan and keeps the empty state and add button in step
 * with it. initData copies the plan detail and list margin from the arguments into
 * PlanSentimentViewModel and fetches the first page. Later fetches come from the
 * feedback-published event, from the fragment being shown again, from refreshData and from
 * load-more. Each of these sets or advances viewModel.pageNumber before calling
 * fetchPlanSentiment. initViewObservable swaps the empty view and the refresh layout on the
 * no-data event and posts the add-button state on plan_sentiment_btn_event. A callback on
 * reloadedEvent scrolls the host to the top after a first-page reload and is removed in
 * onDestroyView.
 */
package com.sysato.taurus.ui.main.plan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.datasource.entity.UserPlanStatus
import com.sysato.taurus.ui.main.plan.activity.PlanDetailActivity
import com.sysato.taurus.ui.main.plan.log.PlanSentimentLogger
import com.sysato.taurus.ui.main.plan.model.PlanSentimentViewModel
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.widget.InterceptRecyclerView
import java.lang.ref.WeakReference
import unnamed.PlanSentimentBinding
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.UserManager
import unnamed.AppLog
import unnamed.gone
import unnamed.visible

class PlanSentimentFragment :
    BasePlanJoinedFragment<PlanSentimentBinding, PlanSentimentViewModel>() {

  /**
   * Kept so onDestroyView can remove the same instance that initViewObservable added.
   */
  private var reloadedEventCallback: ReloadedEventCallback? = null

  override fun initData() {
    super.initData()
    val bundle = this.arguments
    val userDetail: UserPlanDetail?
    val marginBottom: Int
    // Without arguments no first fetch happens here, but the event subscription below is still
    // registered.
    if (bundle != null) {
      userDetail = bundle.getSerializable("KeyExtrasData") as? UserPlanDetail
      // getInt gives 0 when the key is absent, so the list then gets no bottom margin.
      marginBottom = bundle.getInt("KeyExtras")

      viewModel.userDetail = userDetail
      viewModel.listMarginBottom = marginBottom
      // Held weakly so the view model does not keep this fragment alive.
      viewModel.fragmentResource = WeakReference(this)

      binding.run {
        planRefresh.setEnableRefresh(false)
        // Load-more stays off until setCanLoadMore turns it on and installs its listener.
        planRefresh.setEnableLoadMore(false)
      }

      viewModel.fetchPlanSentiment()
    }

    // A newly published feedback resets paging to page 1 and refetches; the fragment is the
    // lifecycle owner of this observer.
    RouterFacade.get("event_plan_feedback_published")
        .observe(this) {
          viewModel.pageNumber = 1
          viewModel.fetchPlanSentiment()
        }

    if (activity is PlanDetailActivity) {
      binding.list.isHandleIntercept = false
    }
  }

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
    return R.layout.fragment_plan_sentiment
  }

  override fun initViewObservable() {
    viewModel.mShowNoDataEvent.observe(
        this,
        Observer<Boolean> {
          if (it) {
            // True when the detail or its status is null, or the status is UNJOINED, because null
            // != false. For example, a null status makes let return null, which gives the first
            // text and hides the publish button.
            if (viewModel.userDetail?.userPlanStatus?.let { status ->
              status == UserPlanStatus.UNJOINED
            } != false) {
              binding.emptyText.text = ResourcesUtil.getString(2132019268)
              binding.tvPublist.gone()
            } else {
              binding.emptyText.text = ResourcesUtil.getString(2132019269)
              binding.tvPublist.visible()
            }
            // The add button is always hidden while the empty view shows.
            RouterFacade.get("plan_sentiment_btn_event").post(false)
            binding.llNoData.visible()
            binding.planRefresh.gone()
          } else {
            RouterFacade.get("plan_sentiment_btn_event").post(needShowAddButton())
            binding.llNoData.gone()
            binding.planRefresh.visible()
          }
        })
    // The checks run in order and the first match wins, so a frozen member gets the frozen toast
    // even if also banned. Only a member who passes all three checks opens the editor with planId
    // and userPlanId.
    binding.tvPublist.setOnClickListener(
        SafeClickListener2 { v ->
          when {
            UserManager.getInstance().personalInfo.isFrozenMember() -> {
              ToastUtils.showToast(R.string.un_freeze_member_to_do)
            }
            !UserManager.getInstance().personalInfo.isUserMember() -> {
              ToastUtils.showToast("成为 ACME 会员后才能进行此操作")
            }
            UserManager.getInstance().personalInfo.banned == true -> {
              ToastUtils.showToast("因违背社区规范 当前暂时无法发表动态")
            }
            else -> {
              TaurusRouter.open(
                  v.context,
                  "acme://flutter/plan_feedback_editor?planId=${viewModel.userDetail?.planId}&userPlanId=${viewModel.userDetail?.userPlanId}&source=planDetail")
            }
          }
        })
    // Removing this in onDestroyView stops reloadedEvent from holding this fragment after its view
    // is gone.
    val callback = ReloadedEventCallback(viewModel.reloadedEvent, this)
    reloadedEventCallback = callback
    viewModel.reloadedEvent.addOnPropertyChangedCallback(callback)
  }

  override fun onDestroyView() {
    reloadedEventCallback?.let { viewModel.reloadedEvent.removeOnPropertyChangedCallback(it) }
    reloadedEventCallback = null
    super.onDestroyView()
  }

  /**
   * Returns false for a missing or UNJOINED status. Otherwise it returns true unless the no-data
   * value is exactly true; a joined plan whose no-data value is still null gives true.
   */
  fun needShowAddButton(): Boolean {
    return if (viewModel.userDetail?.userPlanStatus == null ||
        viewModel.userDetail?.userPlanStatus == UserPlanStatus.UNJOINED) {
      false // 未加入计划不显示
    } else {
      viewModel.mShowNoDataEvent.getValue() != true ||
          viewModel.userDetail?.userPlanStatus == null
    }
  }

  /**
   * Each time the tab becomes visible it reloads page 1 and logs a display. The button state
   * posted here uses the no-data value from before this fetch returns.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      viewModel.pageNumber = 1
      viewModel.fetchPlanSentiment()
      PlanSentimentLogger.disPlayPage(viewModel.userDetail?.planId, viewModel.userDetail?.userPlanId)
      RouterFacade.get("plan_sentiment_btn_event").post(needShowAddButton())
    }
  }

  /**
   * Only updates the detail used by later fetches and checks, and fetches nothing here.
   */
  override fun onRefreshData(userPlanDetail: UserPlanDetail) {
    super.onRefreshData(userPlanDetail)
    viewModel.userDetail = userPlanDetail
  }

  override fun onResume() {
    super.onResume()
    // refreshDetail runs only after mChoiceDynamicInfo has been set.
    if (viewModel.mChoiceDynamicInfo != null) {
      AppLog.debug4("xyz onResume start")
      viewModel.refreshDetail()
    }
  }

  fun refreshData() {
    viewModel.pageNumber = 1
    viewModel.fetchPlanSentiment()
  }

  /**
   * Each call replaces the load-more listener. The listener advances the page before fetching, so
   * page 1 leads to a fetch of page 2.
   */
  fun setCanLoadMore(value: Boolean) {
    AppLog.debug4("setCanLoadMore $value")
    binding.planRefresh.setEnableLoadMore(value)
    binding.planRefresh.setOnLoadMoreListener {
      viewModel.pageNumber += 1
      viewModel.fetchPlanSentiment()
    }
  }

  /** Scrolls the detail page back to the top once the first page of a reload has items. */
  class ReloadedEventCallback(
      val reloadedEvent: ObservableField<Boolean>,
      val fragment: PlanSentimentFragment,
  ) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
      // Any change to a non-null value counts. Scrolling needs a PlanDetailActivity host, at least
      // one item, and page 1, so loading page 2 or later never jumps to the top.
      if (reloadedEvent.get() != null) {
        if (fragment.activity is PlanDetailActivity &&
            fragment.viewModel.progressData.size > 0 &&
            fragment.viewModel.pageNumber == 1) {
          // Posted to the list so goToTop runs in a later main-thread message, after the current
          // change has been handled.
          fragment.binding.list.post(GoToTopRunnable(fragment))
        }
      }
    }
  }
}
