/*
 * Lists physical assessments with pull-to-refresh and load-more paging, and drives the main
 * assessment button from the device state. Refresh and load-more both call the view model, whose
 * loadMoreField signal ends both spinners and decides whether more pages may load. The button
 * label is recomputed on every resume and on every connect-status event. A click either starts the
 * device manager, routes to the device update screen, or opens the evaluation page for the next
 * assessment number.
 */
package com.sysato.taurus.ui.planindividuation

import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus.socket.ConnectStatus
import unnamed.AppConfigHolder
import unnamed.AssessmentPhysicalBinding
import unnamed.AssessmentPhysicalViewModel
import unnamed.DeviceConnectHelper
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.Router
import unnamed.RouterFacade
import unnamed.SafeClickListener

class AssessmentPhysicalActivity : BaseActivity<AssessmentPhysicalBinding, AssessmentPhysicalViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_assessment_physical
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refreshData()
            }

        })
        binding.titleBar.mRightBtnTxt.setOnClickListener(SafeClickListener {
            TaurusRouter.open(this, AppConfigHolder.Instance.instance.env.evaluationExplain)
        })
        // One observer closes both the refresh and load-more indicators, so it does not matter
        // which one started; the boolean decides whether load-more stays enabled.
        viewModel.loadMoreField.observe(this) {
            binding.refreshLayout.apply {
                finishRefresh()
                finishLoadMore()
                setEnableLoadMore(it)
            }
        }
        // The posted status value is ignored; setBtnText re-reads the connection state from
        // DeviceConnectHelper.
        RouterFacade.get("virgo_connect_status", ConnectStatus::class.java).observe(this) {
            setBtnText()
        }
        binding.btnAssessment.apply {
            setOnClickListener(SafeClickListener {
                // This is the same three-way choice as setBtnText, so the label and the action
                // match: not connected starts the device manager, connected below version 1390
                // opens the update screen, otherwise the evaluation page opens.
                if (DeviceConnectHelper.getInstance().isConnected) {
                    if(!isLatestVersion()){
                        Router.getInstance().build("/taurus/VirgoDeviceUpdateActivity").withString("requiredAppVersion", "1390").navigation()
                    }else {
                        // createTitle receives total + 1 as a Long, so with a total of 4 the new
                        // title is built from 5.
                        TaurusRouter.open(this@AssessmentPhysicalActivity,AppConfigHolder.Instance.instance.env.evaluation + viewModel.createTitle((viewModel.total+1L)))
                    }
                }else {
                    DeviceConnectHelper.getInstance().startDeviceManager(this@AssessmentPhysicalActivity, true)
                }
            })
        }
    }

    // The assessment needs a connected device at version 1390 or later
    private fun isLatestVersion(): Boolean {
        val connectedDevice = DeviceConnectHelper.getInstance().connectedDevice
        // A null connected device counts as outdated, so the button shows the upgrade text even
        // when isConnected is true.
        return connectedDevice != null && connectedDevice.currentVersion >= 1390L
    }

    private fun setBtnText() {
        binding.btnAssessment.apply {
            if (DeviceConnectHelper.getInstance().isConnected) {
                if(!isLatestVersion()){
                    setText(R.string.plan_init_body_assess_upgrade)
                } else {
                    setText(R.string.assessment_assess)
                }
            } else {
                setText(R.string.assessment_connect_virgo)
            }
            // The background is reset on every call, whichever text branch ran.
            setBackgroundResource(R.drawable.shape_primary_button_bg)
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets an assessment finished on another screen appear on
        // return.
        viewModel.refreshData()
        setBtnText()
    }
}
