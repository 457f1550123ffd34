/*
 * Developer screen for testing routes. The add and delete buttons forward directly to the view
 * model. The open button rejects blank input, asks the view model for a route path built from the
 * trimmed URL and the unlogged checkbox, and clears the medal red dots when the path targets the
 * medal wall. It then sends live course detail paths to CourseRedirect and every other path to
 * UrlRouter, with or without a request code, showing a toast whenever routing reports Failure.
 */
package com.sysato.taurus_login.ui

import android.os.Bundle
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R as CommonR
import com.sysato.taurus_login.R
import com.sysato.urlcommand.command.UrlCommand
import unnamed.ActivityDevRouteTestBinding
import unnamed.BR
import unnamed.CourseRedirect
import unnamed.DevTestRouteViewModel
import unnamed.EventBus
import unnamed.LambdaClickListener
import unnamed.MineRedDotConfig
import unnamed.UrlRouter

/**
 * @description
 * Quick Route
 */

class DevTestRouteActivity : BaseActivity<ActivityDevRouteTestBinding, DevTestRouteViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_dev_route_test

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        binding.tvAddItem.setOnClickListener {
            viewModel.addItem()
        }
        binding.tvDeleteItem.setOnClickListener {
            viewModel.deleteItem()
        }
        binding.btnUrlOpen.setOnClickListener(LambdaClickListener {
            if (binding.etUrl.text.toString().trim().isEmpty()) {
                ToastUtils.showToast("请求输入统跳地址")
            } else {
                // The path the view model returns, not the raw input, is what every later prefix
                // check and route call uses.
                val urlPath = viewModel.getRoutePath(
                    binding.etUrl.text.toString().trim(),
                    binding.cbUnLogined.isChecked
                )
                // 页面统一处理用户中心勋章和勋章墙红点消除
                if (urlPath.startsWith("sysato://flutter/medal_wall")) {
                    val mineRedDotConfig = MineRedDotConfig
                    // Each flag is cleared only when it is already stored, which leaves a missing
                    // key unset.
                    if (mineRedDotConfig.hasIsShowMineEntranceRedDot()) mineRedDotConfig.setIsShowMineEntranceRedDot(
                        false
                    )
                    if (mineRedDotConfig.hasIsShowMineTabRedDotKey()) {
                        mineRedDotConfig.setIsShowMineTabRedDot(false)
                        // The event is posted only when the tab flag existed, so the hide event
                        // follows a real state change.
                        EventBus.get("mine_tab_medal_red_dot_hide")
                            .post(null)
                    }
                }
                if (urlPath.startsWith("sysato://page/course_detail") && urlPath.contains("contentType=live")) {
                    CourseRedirect.redirectCourseContentId(urlPath)
                } else {
                    // An empty request code field means a plain open; any other text is parsed as
                    // an Int, and non-numeric or out-of-range input shows the failure prompt.
                    if (binding.editResicode.text.toString().trim().isEmpty()) { // requestCode 为空的
                        UrlRouter.open(
                            this,
                            urlPath
                        ) { commandStatus: UrlCommand.CommandStatus ->
                            if (commandStatus == UrlCommand.CommandStatus.Failure) {
                                ToastUtils.showToast(CommonR.string.comment_router_fail_msg)
                            }
                        }
                    } else {
                        val requestCode = binding.editResicode.text.toString().trim().toIntOrNull()
                        if (requestCode == null) {
                            ToastUtils.showToast(CommonR.string.comment_router_fail_msg)
                        } else {
                            // For example, the entry "42" opens the route for a result with
                            // request code 42, and Failure shows the same prompt as bad input.
                            UrlRouter.openForResult(
                                this,
                                urlPath,
                                requestCode
                            ) { commandStatus: UrlCommand.CommandStatus ->
                                if (commandStatus == UrlCommand.CommandStatus.Failure) {
                                    ToastUtils.showToast(CommonR.string.comment_router_fail_msg)
                                }
                            }
                        }
                    }
                }
            }
        })
    }
}
