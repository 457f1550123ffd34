/*
 * Shows the preview of a training plan the user has not joined, loaded through the view model from
 * the ids in the launch intent while a skeleton placeholder covers the layout. When the loaded
 * detail has a status other than UNJOINED and the stay flag is off, the detail is handed to the
 * joined-plan screen and this screen finishes. Otherwise the header is filled, two child fragments
 * are built, and the tab picked by the launch tab key is shown. The bottom button is rebuilt by
 * initBtmBtn from the shared detail entity and the preview flag after each load, resume, tab
 * switch, favorite toggle and member-status event. Clicks on share, more, give up, join and
 * favorite lead to dialogs, router URLs or view-model calls, most of them logged through
 * PlanLogger, and an app-bar offset listener cross-fades the title bar and footer.
 */
package com.sysato.taurus.ui.main.plan.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.datasource.entity.UserPlanStatus
import com.sysato.taurus.ui.main.plan.fragment.PlanDetailFragment
import com.sysato.taurus.ui.main.plan.fragment.PlanSentimentFragment
import com.sysato.taurus.ui.main.plan.log.PlanLogger
import com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.PlanType
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.dialog.share.ShareDialog
import com.sysato.taurus_common.router.TaurusRouter
import com.google.android.material.appbar.AppBarLayout
import org.json.JSONObject
import unnamed.ButtonAnimUtils
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.DeviceConnectHelper
import unnamed.DialogMenuProvider
import unnamed.DisplayUtils
import unnamed.EventBus
import unnamed.FragmentPlanDetailBinding
import com.sysato.utils.Logger
import unnamed.Router
import unnamed.SafeClickListener2
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.StatusBarUtils
import unnamed.VersionChecker
import kotlin.math.abs
import unnamed.gone
import unnamed.visible

/**
 * 计划详情Activity
 */
@Route(path = "/taurusMain/PlanDetailActivity")
class PlanDetailActivity : BaseActivity<FragmentPlanDetailBinding, PlanDetailViewModel>() {
    companion object {
        /**
         * Key of an intent extra that is read as a string and parsed with toBoolean, so only the
         * text "true", in any letter case, turns preview mode on.
         */
        const val FROM_PLAN_PREVIEW = "fromPlanPreview"
    }

    /**
     * 骨架屏
     */
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Tab key from the launcher. The value "trainingFeedback" selects the second tab on the first
     * fragment build, and initFragment then clears it so later reloads start on tab 0. It is also
     * forwarded when redirecting to the joined screen.
     */
    private var joinedTabKey: String? = null

    /**
     * 是否需要强制保留在当前页面
     */
    private var mNeedStayPage = false
    /**
     * The same text is used as the sourcePage in the calendar URL and as the page name in the
     * replace-dialog tracking events.
     */
    override fun pageName(): String = "ugc_pgc_fitness_plan_detail_preview"

    override fun initVariableId(): Int = 81

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.plan_activity_detail

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    /**
     * Each parameter is added only when its value is known, so before the detail loads only the
     * ids taken from the intent appear and type_name is missing.
     */
    override fun pageLogParams(): MutableMap<String, String> {
        val params = super.pageLogParams()
        viewModel.mPlanId?.let {
            params["plan_id"] = it.toString()
        }
        viewModel.mUserPlanId?.let {
            params["user_plan_id"] = it.toString()
        }
        viewModel.mPlanDetailEntity?.type?.name?.let {
            params["type_name"] = it
        }
        return params
    }

    /**
     * Ids arrive as strings and are converted with toLong, so a non-empty value that is not
     * numeric throws NumberFormatException; an empty or missing id leaves the view-model field
     * unchanged. The skeleton is shown before the request so the layout stays covered until the
     * detail observer or the error observer hides it.
     */
    override fun initData() {
        val id = intent.getStringExtra("id")
        val userPlanId = intent.getStringExtra("userPlanId")
        val scheduleId = intent.getStringExtra("scheduleId")
        // When true, a plan that is already joined stays on this screen instead of forwarding to
        // the joined-plan activity.
        mNeedStayPage = intent.getBooleanExtra("KeyExtrasData", false)
        viewModel.previewField.set(
            intent.getStringExtra(FROM_PLAN_PREVIEW)?.toBoolean() ?: false
        )
        joinedTabKey = intent.getStringExtra("joinedTabKey")
        if (!id.isNullOrEmpty()) {
            viewModel.mPlanId = id!!.toLong()
        }
        if (!userPlanId.isNullOrEmpty()) {
            viewModel.mUserPlanId = userPlanId!!.toLong()
        }
        if (!scheduleId.isNullOrEmpty()) {
            viewModel.scheduleId = scheduleId!!.toLong()
        }
        skeletonScreen = Skeleton.bind(binding.root)
            .shimmer(false)
            .load(R.layout.fragment_plan_detail_custom_layout_skeleton_session)
            .show()
        // Starts the load; its result comes back through mPlanDetailEvent on success or
        // mErrorRetryViewEvent on failure, both observed in initViewObservable.
        viewModel.getPlanDetail()
    }

    /**
     * fragment列表
     */
    private val fragments = mutableListOf<BaseFragment<*, *>>()

    /**
     * 底部tab名称列表
     */
    private val tabList: List<TextView> by lazy {
        // Index order matches the fragments list: index 0 pairs with PlanDetailFragment and index
        // 1 with PlanSentimentFragment, which showTab relies on when colouring the selected label.
        listOf(
            binding.hintText,
            binding.footerText
        )
    }
    /**
     * Holds the same two views as tabList, so the second colouring loop in showTab repaints the
     * same labels with the same colours.
     */
    private val tabPopupList: List<TextView> by lazy {
        listOf(
            binding.hintText,
            binding.footerText
        )
    }

    /**
     * 选中位置
     */
    private var selectPosition = 0
    override fun initViewObservable() {
        initScrollListener()

        // The loaded detail is stored on the view model before any other step, because the click
        // handlers, initBtmBtn and the title-bar setup all read it from there.
        viewModel.mPlanDetailEvent.observe(this) {
            viewModel.mPlanDetailEntity = it
            // Any known status other than UNJOINED means the user already has this plan. The
            // detail is passed along serialized so the joined screen can start from it, the
            // transition animation is suppressed, and fragment setup here is skipped. A null
            // status stays on this screen.
            if (it.userPlanStatus != null && it.userPlanStatus != UserPlanStatus.UNJOINED && !mNeedStayPage) {
                val bundle = Bundle()
                bundle.putString("id", it.planId.toString())
                bundle.putString("userPlanId", it.userPlanId.toString())
                bundle.putString("joinedTabKey", joinedTabKey)
                bundle.putSerializable("KeyExtrasData", it)
                startActivity(PlanDetailJoinedActivity::class.java, bundle)
                this.overridePendingTransition(0, 0)
                finish()
            } else {
                // The header and bottom button are built before the fragments, and the first
                // PlanDetailFragment receives the entity stored just above.
                initPlanDetail(it)
                initFragment(it)
                skeletonScreen?.hide()
                binding.errorRetryView.hide()
            }
        }
        // A null payload or the value 1 just reloads. Any other value is cast to a map, which
        // throws ClassCastException when it is not a map. From the map, only non-empty ids replace
        // the stored ones and a fromFlutter flag sets the redirect flag checked in onResume; this
        // branch does not reload.
        EventBus.get("refresh_plan_event", Any::class.java).observe(this) {
            if (it == null || it == 1) {
                viewModel.getPlanDetail(false)
            } else {
                val map = it as MutableMap<*, *>?
                map?.let { m ->
                    val planId = m["planId"] as String?
                    val userPlanId = m["userPlanId"] as String?
                    if (planId != null && planId.isNotEmpty()) {
                        viewModel.mPlanId = planId!!.toLong()
                    }
                    if (userPlanId != null && userPlanId.isNotEmpty()) {
                        viewModel.mUserPlanId = userPlanId!!.toLong()
                    }
                    val fromFlutter = m["fromFlutter"] as Boolean?
                    if (fromFlutter != null) {
                        viewModel.mRefreshFromFlutter = fromFlutter
                    }
                    Logger.d("REFRESH_PLAN_EVENT planId=$planId userPlanId=$userPlanId mRefreshFromFlutter=${viewModel.mRefreshFromFlutter}")
                }
            }

        }
        /**
         * 点击分享，弹出分享弹窗
         */
        binding.planIconShare.setOnClickListener(SafeClickListener2 {
            // Nothing happens until the detail has loaded. The extra data is a JSON string such as
            // {"planType":"BOUTIQUE","planId":"42"}; a null value passed to JSONObject.put removes
            // that key, so planType is absent when the type is null.
            viewModel.mPlanDetailEntity?.let {
                val extInfo = JSONObject()
                extInfo.put("planType", viewModel.mPlanDetailEntity?.type?.name)
                extInfo.put("planId", it.planId?.toString())
                ShareDialog.create(
                    this,
                    "PLAN",
                    it.planId?.toString(),
                    it.name,
                    it.imageUrl,
                    extraData = extInfo.toString()
                )
                PlanLogger.planDetailIconShare(
                    planId = viewModel.mPlanDetailEntity?.planId?.toString(),
                    userPlanId = viewModel.mPlanDetailEntity?.userPlanId,
                    consultantId = viewModel.mPlanDetailEntity?.consultantId,
                    planTypeName = viewModel.mPlanDetailEntity?.type?.name
                )
            }
        })
        /**
         * 点击参与或者保存，跳转日历
         */
        binding.actionButton.setOnClickListener(SafeClickListener2 {

            viewModel.mPlanDetailEntity?.let {
                // In preview the button creates the plan. Otherwise COMPLETED, CANCELED and
                // PROGRESSING toggle the favorite and redraw the button through the callback, and
                // every other status, null included, goes to the join flow followed by its
                // tracking event.
                if (viewModel.previewField.get()) {
                    viewModel.createPlan()
                } else {
                    if (it.userPlanStatus == UserPlanStatus.COMPLETED
                        || it.userPlanStatus == UserPlanStatus.CANCELED
                        || it.userPlanStatus == UserPlanStatus.PROGRESSING
                    ) {
                        // 收藏
                        viewModel.planFavorite {
                            initBtmBtn()
                        }
                    } else {
                        onJoinClick(it)
                        trackJoinPlan(it)
                    }
                }
            }
        })
        // This toggle is not gated on a loaded detail; initBtmBtn is rerun afterwards so the
        // collect icon and label follow the new favorite state.
        binding.llCollect.setOnClickListener(SafeClickListener2 {
            viewModel.planFavorite {
                initBtmBtn()
            }
        })

        /**
         * 返回
         */
        binding.leftFrame.setOnClickListener(SafeClickListener2 {
            finish()
        })
        /**
         * 点击更多，判断是否完成，进行款框显示
         */
        binding.planIconMore.setOnClickListener(SafeClickListener2 {
            // Logging happens before the menu opens, so a click is recorded even when showMoreMenu
            // returns early because no detail is loaded.
            PlanLogger.planDetailIconMore(
                planId = viewModel.mPlanDetailEntity?.planId?.toString(),
                userPlanId = viewModel.mPlanDetailEntity?.userPlanId,
                consultantId = viewModel.mPlanDetailEntity?.consultantId,
                planTypeName = viewModel.mPlanDetailEntity?.type?.name
            )
            showMoreMenu()
        })
        // The bottom give-up button and the title-bar right button open the same confirmation
        // dialog.
        binding.planGiveUpBtn.setOnClickListener(SafeClickListener2 {
            giveUpPlanDialogCenter()
        })
        binding.titleBar.mRightBtnTxt.setOnClickListener(SafeClickListener2 {
            giveUpPlanDialogCenter()
        })

        /**
         * 加载失败重试回调
         */
        viewModel.mErrorRetryViewEvent.observe(this) {
            // After the first detail has been shown, mRequested is true, so later load failures
            // keep the current content instead of swapping in the error view.
            if (!mRequested) {
                skeletonScreen?.hide()
                binding.llPlanDetailBtn.gone()
                binding.errorRetryView.binding.titleBar.setViewPlaceHolderVisibility(true)
                binding.errorRetryView.show()
            }
        }
        // Retry reloads with true, while the refresh event reloads with false.
        binding.errorRetryView.reLoadData {
            viewModel.getPlanDetail(true)
        }
        // Frozen membership can change whether the renewal label replaces the button row, so the
        // button is recomputed; the event value itself is ignored.
        EventBus.get("update_member_frozen_status", Boolean::class.java).observe(this) {
            initBtmBtn()
        }
        EventBus.get("event_plan_change", Map::class.java).observe(this) {
            // flutter编辑计划后标记需要刷新
            it?.let {
                // Only a type of EDIT, compared ignoring case, sets the flag; any other type
                // clears it, so a later event of another type cancels a pending redirect.
                viewModel.mRefreshFromFlutter = "EDIT".equals(it["type"]?.toString(), true)
            }
        }
        binding.tabLayout.setOnSelectListener { position, _ ->
            showTab(position)
        }

    }

    /**
     * The redirect check runs on every resume, so a Flutter edit flagged while this screen was in
     * the background sends the user to the joined screen on return. Without a redirect, the button
     * is rebuilt only once the detail exists, picking up favorite or membership changes made
     * elsewhere.
     */
    override fun onResume() {
        super.onResume()
        //flutter页面修改完计划后跳转到已加入计划详情页
        if (viewModel.mRefreshFromFlutter) {
            val bundle = Bundle()
            bundle.putString("id", viewModel.mPlanId.toString())
            bundle.putString("userPlanId", viewModel.mUserPlanId.toString())
            startActivity(PlanDetailJoinedActivity::class.java, bundle)
            this.overridePendingTransition(0, 0)
            finish()
        }
        if (viewModel.mPlanDetailEntity != null) {
            initBtmBtn()
        }
    }
    /**
     * A one-entry bottom menu. Position 0 is the only item and deletes the plan; the dialog is
     * dismissed before the position is checked.
     */
    private fun deletePlanMenu() {
        CommonDialog.Builder(this@PlanDetailActivity)
            .setDialogType(DialogType.BOTTOM_DELETE_MENU)
            .setTitle(R.string.confirm_delete_plan)
            .setBottomMenu(
                arrayListOf(
                    Pair(
                        getString(R.string.delete),
                        R.color.color_E72E14
                    )
                )
            ).setOnItemSelectListener(object : DialogMenuProvider.OnMenuItemSelectListener {
                override fun onItemSelect(position: Int, dialog: CommonDialog) {
                    dialog.dismiss()
                    when (position) {
                        0 -> {
                            viewModel.deletePlan()
                        }
                    }
                }

            }).show()
    }

    /**
     * A one-entry menu whose only item leads to endPlanEarlyDialogCenter. It is reached from the
     * more menu for a running plan of the user's own, and directly when the plan is not the user's
     * own.
     */
    private fun endPlanEarlyMenu() {
        CommonDialog.Builder(this@PlanDetailActivity)
            .setDialogType(DialogType.BOTTOM_DELETE_MENU)
            .setTitle(R.string.plan_deal_title)
            .setBottomMenu(
                arrayListOf(
                    Pair(
                        getString(R.string.plan_end_early),
                        R.color.color_E72E14
                    )
                )
            ).setOnItemSelectListener(object : DialogMenuProvider.OnMenuItemSelectListener {
                override fun onItemSelect(position: Int, dialog: CommonDialog) {
                    dialog.dismiss()
                    when (position) {
                        0 -> {
                            endPlanEarlyDialogCenter()
                        }
                    }
                }

            }).show()
    }

    /**
     * Logs the confirmation with the current detail fields first, then asks the view model to
     * finish the plan.
     */
    private fun endPlanEarlyDialogCenter() {
        PlanLogger.planDetailConfirmFinish(
            planId = viewModel.mPlanDetailEntity?.planId?.toString(),
            userPlanId = viewModel.mPlanDetailEntity?.userPlanId,
            consultantId = viewModel.mPlanDetailEntity?.consultantId,
            planTypeName = viewModel.mPlanDetailEntity?.type?.name
        )
        viewModel.finishPlan()
    }
    /**
     * The click is logged before the dialog appears. The negative button only logs, while the
     * positive button logs, dismisses the dialog and then gives up the plan.
     */
    private fun giveUpPlanDialogCenter() {
        PlanLogger.planDetailGiveUpClick(
            planId = viewModel.mPlanDetailEntity?.planId?.toString(),
            consultantId = viewModel.mPlanDetailEntity?.consultantId
        )
        CommonDialog.Builder(this)
            .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
            .setTitle(getString(R.string.plan_give_up_title))
            .setContent(R.string.plan_give_up_dialog_msg)
            .setNegativeButton(R.string.plan_give_up_dialog_negative_text, object : DialogMenuProvider.OnMenuClickListener{
                override fun onClick(dialog: CommonDialog) {
                    PlanLogger.planDetailGiveUpRethink(
                        planId = viewModel.mPlanDetailEntity?.planId?.toString(),
                        consultantId = viewModel.mPlanDetailEntity?.consultantId
                    )

                }
            })
            .setPositiveButton(listener = object : DialogMenuProvider.OnMenuClickListener{
                override fun onClick(dialog: CommonDialog) {
                    PlanLogger.planDetailGiveUpConfirm(
                        planId = viewModel.mPlanDetailEntity?.planId?.toString(),
                        consultantId = viewModel.mPlanDetailEntity?.consultantId
                    )
                    dialog.dismiss()
                    viewModel.giveUpPlan()
                }
            })
            .show()
    }
    /**
     * 计划达到上限弹窗
     */
    private fun replacePlanDialog() {
        // Without a loaded detail no dialog is shown. The content string is formatted with
        // progressingUserPlanCount; for example, 3 running plans fills its placeholder with 3.
        val planDetail = viewModel.mPlanDetailEntity ?: return
        logReplacePlanDialog("display", "popover", planDetail.planId.toString())
        CommonDialog.Builder(this)
            .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
            .setTitle(R.string.plan_replace_title)
            .setContent(
                getString(
                    R.string.plan_replace_content,
                    planDetail.progressingUserPlanCount
                )
            )
            .setNegativeButton(
                R.string.rethink,
                object : DialogMenuProvider.OnMenuClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        logReplacePlanDialog("click", "dismiss_popover", planDetail.planId.toString())
                        PlanLogger.planDetailRethink(
                            planId = viewModel.mPlanDetailEntity?.planId?.toString(),
                            consultantId = viewModel.mPlanDetailEntity?.consultantId,
                            planTypeName = viewModel.mPlanDetailEntity?.type?.name
                        )
                    }
                })
            .setPositiveButton(
                R.string.upper_limit_dialog_btn,
                object : DialogMenuProvider.OnMenuClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        logReplacePlanDialog("click", "manage_my_plan", planDetail.planId.toString())
                        dialog.dismiss()
                        // Opens the user's plan list on the "trained" tab, where running plans can
                        // be managed.
                        Router.getInstance().build("/taurusMain/PlanMineActivity")
                            .withString("tabKey", "trained")
                            .navigation()
                    }
                }
            ).show()
    }

    /**
     * Tracks the limit dialog under this page's name. The action is "display" or "click", and the
     * element names the part that was used.
     */
    private fun logReplacePlanDialog(action: String, element: String, planId: String) {
        BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail_preview", action) {
            it["element_name"] = element
            it["modal_name"] = "fitness_plan_toplimit_notificaion"
            it["plan_id"] = planId
        }
    }
    /**
     * There are three outcomes. EXCLUSIVE plans leave for the Flutter plan list whatever the
     * limits. When the running count has reached the allowed maximum, for example 3 of 3, the
     * replace dialog shows. Otherwise the calendar creation page opens.
     */
    private fun onJoinClick(it: UserPlanDetail) {
        if (it.type == PlanType.EXCLUSIVE) {
            //跳转flutter计划列表页
            TaurusRouter.open(this, "sysato://flutter/plan_list_index")
            return
        }
        // 判断加入的计划是否超限
        if (it.progressingUserPlanCount >= it.maxAllowJoinCount) {
            replacePlanDialog()
        } else {
            // A plan with a status other than COMPLETED, CANCELED or UNJOINED returns without
            // opening anything. A null status goes through to the calendar.
            if (it.userPlanStatus != null) {
                if (it.userPlanStatus == UserPlanStatus.COMPLETED || it.userPlanStatus == UserPlanStatus.CANCELED
                    || it.userPlanStatus == UserPlanStatus.UNJOINED) {

                } else {
                    return
                }
            }
            // The plan id goes into the query as is, and sourcePage carries the same value as
            // pageName.
            TaurusRouter.open(this, "sysato://flutter/plan_calendar_create?&planId=${it.planId}&sourcePage=ugc_pgc_fitness_plan_detail_preview")
        }
    }

    /**
     * 判断软件是否需要升级
     */
    fun checkVirgoNeedUpdate(planDetailEntity: UserPlanDetail): Boolean {
        // Returns true only when a device is connected and at least one available classroom whose
        // bizType is BEGIN_TRAINING makes VersionChecker call needForce. With no connected device
        // or a null classroom set, the result is false. The flag is read right after the loop, so
        // only callbacks that run before check returns count.
        var isForceUpgrade = false
        val classRoomCodeSet = planDetailEntity.availableClassrooms
        val isDeviceConnected: Boolean = DeviceConnectHelper.getInstance().isConnected()
        val connectedDevice: DeviceListInfo? =
            DeviceConnectHelper.getInstance().getConnectedDevice()
        if (isDeviceConnected && connectedDevice != null) {
            classRoomCodeSet?.forEach {
                if (it.bizType == "BEGIN_TRAINING") {
                    VersionChecker.check(
                        it.availableClassroom,
                        needForce = {
                            isForceUpgrade = true
                        }
                    )
                }
            }
        }
        return isForceUpgrade
    }

    private fun initCustomDetailTitleBar() {
        // The title is set even before the detail exists, in which case it is null; every
        // visibility toggle below needs a loaded detail.
        binding.titleBar.mTitleTxt.text = viewModel.mPlanDetailEntity?.name
        viewModel.mPlanDetailEntity?.let { detail ->
            if (viewModel.previewField.get()) {
                binding.tabLayout.gone()
            } else {
                binding.tabLayout.visible()
            }
            // The title-bar right button, which opens the give-up dialog, shows only when
            // planUnJoinCustom is true.
            if (detail.planUnJoinCustom()) {
                binding.titleBar.mRightBtnTxt.visible()
            } else {
                binding.titleBar.mRightBtnTxt.gone()
            }
            //展示分享按钮
            if (viewModel.showShareIcon()) {
                binding.titleBar.mShareImg.visible()
                binding.planIconShare.visible()
            } else {
                binding.titleBar.mShareImg.gone()
                binding.planIconShare.gone()
            }
            //非预览的自己的计划或进行中的计划展示更多按钮
            if ((!viewModel.previewField.get() && detail.isMine) || detail.planProgressing()) {
                binding.titleBar.mMoreImg.visible()
                binding.planIconMore.visible()
            } else {
                binding.titleBar.mMoreImg.gone()
                binding.planIconMore.gone()
            }
        }
    }
    /**
     * 处理滑动相关逻辑
     */
    private fun initScrollListener() {
        val activity = this
        // The offset is negative while collapsing, and its share of mScrollHeight drives a
        // cross-fade. At 30% of the scroll height the title bar is 0.3 opaque and the footer 0.7.
        // At or past the scroll height the title bar is fully opaque and the footer hidden, and
        // alpha is written only when it differs.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrolloffset = abs(verticalOffset)
            // 判断为CoordinatorLayout内部滑动
            if (scrolloffset < binding.titleBar.mScrollHeight) {
                // Above 0.5 the status bar switches to dark mode and at or below 0.5 to light
                // mode; mDarkMode makes sure the utility is called only when the mode changes.
                val alphar = abs(verticalOffset.toFloat() / binding.titleBar.mScrollHeight)
                binding.titleBar.alpha = alphar
                binding.footerLayout.alpha = 1F - alphar
                // 判断滑动导航栏颜色值变化
                if (alphar <= 1) {
                    // 判断滑动状态栏字体颜色变化
                    if (alphar > 0.5) {
                        //黑色状态栏
                        if (!mDarkMode) {
                            mDarkMode = true
                            StatusBarUtils.setDarkMode(activity)
                        }
                    } else {
                        //白色状态栏
                        if (mDarkMode) {
                            mDarkMode = false
                            StatusBarUtils.setLightMode(activity)
                        }
                    }
                } else {
                    //不能出现闪动效果 只有有 1.0f和 0.0f的值才会修改透明度
                    if (binding.footerLayout.alpha != 1.0f) {
                        binding.footerLayout.alpha = 1.0f
                    }
                    if (binding.titleBar.alpha != 0.0f) {
                        binding.titleBar.alpha = 0.0f
                    }
                }
            } else {
                //不能出现闪动效果 只有有 1.0f和 0.0f的值才会修改透明度
                if (binding.footerLayout.alpha != 0.0f) {
                    binding.footerLayout.alpha = 0.0f
                }
                if (binding.titleBar.alpha != 1.0f) {
                    binding.titleBar.alpha = 1.0f
                }
            }
        })
    }
    /**
     * 状态栏是否需要通过代码请求做过处理，只有第一次才需要处理
     */
    private var mRequested = false

    /**
     * 状态栏是否是深色
     */
    private var mDarkMode = false
    /**
     * 初始化计划详情顶部
     */
    private fun initPlanDetail(planDetail: UserPlanDetail) {
        // The binding data is assigned first so layout expressions see the detail. Light
        // status-bar mode is forced only on the first successful load, and setting mRequested here
        // also stops later load errors from showing the error view.
        binding.planDetailEntity = planDetail
        if (!mRequested) {
            StatusBarUtils.setLightMode(this)
            mDarkMode = false
            mRequested = true
        }
        initBtmBtn()
        initCustomDetailTitleBar()

        // Avatar URLs are collected in list order; a null list gives an empty one.
        val avatarList = ArrayList<String>()
        planDetail.processingTopUserPlans?.forEach {
            avatarList.add(it.avatarUrl)
        }
        binding.imageOverlapView.addAvatar(
            avatarList,
            DisplayUtils.getDp(8),
            5
        )

        // Only BOUTIQUE and TRAINING_CAMP plans get a tag, each with its own text colour and
        // background; every other type, null included, hides it.
        when (planDetail.type) {
            PlanType.BOUTIQUE -> {
                binding.planDetailTag.visible()
                binding.planDetailTag.text = "精品计划"
                binding.planDetailTag.setTextColor(ResourcesUtil.getColor(R.color.main_text_color))
                binding.planDetailTag.background = ResourcesUtil.getDrawable(R.drawable.plan_list_tag_background)
            }

            PlanType.TRAINING_CAMP -> {
                binding.planDetailTag.visible()
                binding.planDetailTag.text = "训练营计划"
                binding.planDetailTag.setTextColor(ResourcesUtil.getColor(R.color.main_color))
                binding.planDetailTag.background = ResourcesUtil.getDrawable(R.drawable.plan_list_camp_tag_background)
            }

            else -> {
                binding.planDetailTag.gone()
            }
        }
    }

    /**
     * 初始化子Fragment
     */
    private fun initFragment(detail: UserPlanDetail) {
        // Every load rebuilds both tabs. All fragments known to the manager are removed, the list
        // is refilled with new instances, the new fragments are added to the content container,
        // and the tab chosen by joinedTabKey is shown.
        removeAllFragment()
        fragments.clear()
        // PlanDetailFragment gets the ids as strings, null when absent, plus the entity; the
        // sentiment fragment gets the detail serialized under KeyExtrasData.
        fragments.add(PlanDetailFragment.getInstance(viewModel.mPlanId?.toString(), viewModel.mUserPlanId?.toString(), viewModel.scheduleId?.toString(), viewModel.mPlanDetailEntity))
        fragments.add(PlanSentimentFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("KeyExtrasData", detail)
            arguments = bundle
        })

        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach {
            if (!it.isAdded) {
                transaction.add(R.id.content, it as Fragment)
            }
        }
        transaction.commitAllowingStateLoss()
        // Tab 1 is chosen only when the launch asked for trainingFeedback. Clearing the key makes
        // rebuilds driven by refresh return to tab 0.
        showTab(if ("trainingFeedback" == joinedTabKey) 1 else 0)
        joinedTabKey = null
    }

    /**
     * 初始化底部按钮
     */
    internal fun initBtmBtn() {
        // Starts by hiding the renewal label and the button row, then picks the layout from the
        // preview flag, plan type and status. For example, an UNJOINED BOUTIQUE plan gets the join
        // button with the collect area, an UNJOINED TRAINING_CAMP plan gets join without it, and a
        // PROGRESSING BOUTIQUE plan gets favorite or un_favorite alone.
        binding.tvMember.gone()
        binding.llPlanDetailBtn.gone()
        viewModel.mPlanDetailEntity?.let { planDetail ->
            if (viewModel.previewField.get()) {
                layoutPlanDetailBtn(false, R.string.plan_use)
            } else if (planDetail.type == PlanType.CUSTOMIZE) {
                // A custom plan with a null or UNJOINED status shows join together with the
                // collect area; any other status hides the whole button background.
                if (planDetail.userPlanStatus == null || planDetail.userPlanStatus == UserPlanStatus.UNJOINED) {
                    //未加入的自定义计划展示加入按钮
                    layoutPlanDetailBtn(true, R.string.join_training)
                } else {
                    //自定义计划已经加入不展示按钮
                    binding.planCustomDetailBtnBg.gone()
                }
            } else {
                // A plan with a null type hides the whole button background.
                if (planDetail.type != null) {
                    val inProgressGroup =
                        when (planDetail.userPlanStatus) {
                            UserPlanStatus.COMPLETED,
                            UserPlanStatus.CANCELED,
                            UserPlanStatus.PROGRESSING -> {
                                true
                            }

                            else -> false
                        }
                    // Training camp plans that are COMPLETED, CANCELED or PROGRESSING get no
                    // button here, and the background keeps whatever visibility it already had.
                    if (!inProgressGroup) {
                        //训练营不展示收藏按钮
                        layoutPlanDetailBtn(
                            planDetail.type != PlanType.TRAINING_CAMP,
                            R.string.join_training
                        )
                    } else if (planDetail.type != PlanType.TRAINING_CAMP) {
                        //看用户是否有关注
                        binding.actionButton.apply {
                            // The style is set before layoutPlanDetailBtn, which changes only
                            // visibility, padding and text, so the style is kept.
                            if (planDetail.isFavorite) {
                                setBackgroundResource(R.drawable.base_stroke_round_btn)
                                setTextColor(getColor(R.color.color_333333))
                                layoutPlanDetailBtn(false, R.string.un_favorite)
                            } else {
                                setBackgroundResource(R.drawable.base_white_round_btn)
                                setTextColor(getColor(R.color.main_text_color))
                                layoutPlanDetailBtn(false, R.string.favorite)
                            }
                        }
                    }
                } else {
                    binding.planCustomDetailBtnBg.gone()
                }
            }

            // The collect area mirrors isFavorite only when a layout call above made it visible.
            if (binding.llCollect.visibility == View.VISIBLE) {
                binding.imageView.isSelected = planDetail.isFavorite
                binding.valueText.text =
                    getString(if (planDetail.isFavorite) R.string.un_favorite else R.string.collect)
            }
        }
        // When the button background is visible and the view model reports that membership is
        // needed, the renewal label takes the row's place with a press animation. This runs even
        // when no detail is loaded.
        if (binding.planCustomDetailBtnBg.visibility == View.VISIBLE) {
            if (viewModel.needMember()) {
                //展示续费文案
                binding.tvMember.visible()
                binding.llPlanDetailBtn.gone()
                ButtonAnimUtils.commonBtnStateListAnim(binding.tvMember)
            }
        }
    }

    /**
     * 改变底部按钮显示样式
     */
    private fun layoutPlanDetailBtn(showHeader: Boolean, @StringRes resId: Int) {
        // With showHeader true, the collect area shows and the side padding is 24 dp; with false,
        // it is hidden and the side padding widens to 58 dp, so the lone button is narrower.
        // Vertical padding is 14 dp either way.
        binding.planCustomDetailBtnBg.visible()
        binding.llPlanDetailBtn.visible()
        if (showHeader) {
            binding.llCollect.visible()
            binding.llPlanDetailBtn.setPadding(
                DisplayUtils.getDp(24),
                DisplayUtils.getDp(14),
                DisplayUtils.getDp(24),
                DisplayUtils.getDp(14)
            )
        } else {
            binding.llCollect.gone()
            binding.llPlanDetailBtn.setPadding(
                DisplayUtils.getDp(58),
                DisplayUtils.getDp(14),
                DisplayUtils.getDp(58),
                DisplayUtils.getDp(14)
            )
        }
        binding.actionButton.text = getString(resId)
    }

    /**
     * Removes every fragment the activity's manager holds, not only those in the list, using
     * commit, which throws if the activity state is already saved. When the manager holds none,
     * nothing is committed.
     */
    fun removeAllFragment() {
        val fragments: List<Fragment> =
            supportFragmentManager.fragments
        if (fragments.size > 0) {
            val transaction =
                supportFragmentManager.beginTransaction()
            for (fragment in fragments) {
                transaction.remove(fragment)
            }
            transaction.commit()
        }
    }

    /**
     * Shows the fragment at position and hides the others in one transaction that is committed
     * immediately. A sentiment fragment that is visible before the switch refreshes its data.
     * initBtmBtn runs once, for the selected index, and a position outside the list hides all
     * fragments.
     */
    private fun showTab(position: Int) {
        selectPosition = position
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            if (fragment is PlanSentimentFragment && fragment.isVisible) {
                fragment.refreshData()
            }
            if (position == index) {
                initBtmBtn()
                transaction.show(fragment)
            } else {
                transaction.hide(fragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
        tabList.forEachIndexed { index, view ->
            if (position == index) {
                view.setTextColor(getColor(R.color.tab_text_selected))
            } else {
                view.setTextColor(getColor(R.color.color_999999))
            }
        }
        tabPopupList.forEachIndexed { index, view ->
            if (position == index) {
                view.setTextColor(getColor(R.color.tab_text_selected))
            } else {
                view.setTextColor(getColor(R.color.color_999999))
            }
        }
    }
    fun goToTop() {
        // Scrolls the content back to its start.
        binding.scrollView.scrollTo(0, 0)
    }

    private fun showMoreMenu() {
        // Own plans get a menu of edit, end early (only when PROGRESSING) and delete. Position 1
        // therefore means end early or delete depending on the status, and position 2 exists only
        // when end early was added. Plans that are not the user's own go straight to the end-early
        // menu.
        val planDetail = viewModel.mPlanDetailEntity ?: return
        if (planDetail.isMine) {
            CommonDialog.Builder(this)
                .setDialogType(DialogType.BOTTOM_DELETE_MENU)
                .setBottomMenu(
                    arrayListOf<Pair<String,Int>>(
                        Pair(
                            getString(
                                R.string.edit_plan
                            ), R.color.color_333333
                        )
                    ).apply {
                        if (planDetail.userPlanStatus == UserPlanStatus.PROGRESSING) {
                            add(
                                Pair(
                                    getString(
                                        R.string.end_plan_early
                                    ), R.color.color_333333
                                )
                            )

                        }
                        add(
                            Pair(
                                getString(
                                    R.string.delete
                                ), R.color.color_333333
                            )
                        )
                    }
                ).setOnItemSelectListener(object : DialogMenuProvider.OnMenuItemSelectListener {
                    override fun onItemSelect(position: Int, dialog: CommonDialog) {
                        dialog.dismiss()
                        when (position) {
                            0 -> {
                                viewModel.editorPlanDetail()
                            }

                            1 -> {
                                if (planDetail.userPlanStatus == UserPlanStatus.PROGRESSING) {
                                    endPlanEarlyMenu()
                                } else {
                                    deletePlanMenu()
                                }
                            }

                            2 -> {
                                deletePlanMenu()
                            }
                        }
                    }

                }).show()
        } else {
            endPlanEarlyMenu()
        }
    }
    /**
     * 点击参与训练统计
     */
    private fun trackJoinPlan(data: UserPlanDetail) {
        // Logs a replace event when the user already has a plan in progress and a join event
        // otherwise. It runs after onJoinClick whatever path that method took, including the
        // EXCLUSIVE redirect and the limit dialog.
        if (data.hasProgressingUserPlan) {
            PlanLogger.planDetailReplacePlan(
                planId = viewModel.mPlanDetailEntity?.planId?.toString(),
                consultantId = viewModel.mPlanDetailEntity?.consultantId,
                planTypeName = viewModel.mPlanDetailEntity?.type?.name
            )
        } else {
            PlanLogger.planDetailJoinPlan(
                planId = viewModel.mPlanDetailEntity?.planId?.toString(),
                consultantId = viewModel.mPlanDetailEntity?.consultantId,
                planTypeName = viewModel.mPlanDetailEntity?.type?.name
            )

        }
    }

}
