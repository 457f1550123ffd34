/*
 * Gives a debug form for opening a route address typed by hand. The confirm and cancel buttons add
 * or remove items in DevRouteViewModel, and submit asks the view model to build the final route
 * from the second input and the check box. A medal wall route first clears the Mine red-dot flags.
 * A live course-detail route goes to CourseRedirectHelper instead of the router. For other routes,
 * the first input decides between a plain open and an open for result with that number as the
 * request code, and a Failure status shows the failure toast.
 */
package com.sysato.taurus.ui.login.ui

import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.urlcommand.command.UrlCommand
import unnamed.EventBus
import unnamed.CourseRedirectHelper
import unnamed.DevRouteViewModel
import unnamed.DialogInputBinding
import unnamed.MineTabRedDotStore
import unnamed.RouterInitializer
import unnamed.SafeClickListener

/**
 * 调试路由，跳转页面
 */
class DevTestRouteActivity : BaseActivity<DialogInputBinding, DevRouteViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dev_route_test
    }

    /**
     * Nothing is loaded up front; all the work happens in the listeners set in initViewObservable.
     */
    override fun initData() {

    }

    override fun initViewObservable() {
        binding.confirmButton.setOnClickListener {
            viewModel.addItem()
        }
        binding.cancelButton.setOnClickListener {
            viewModel.deleteItem()
        }
        binding.submitButton.setOnClickListener(SafeClickListener {
            // Input that is blank after trimming gets a prompt, and nothing else runs.
            if (binding.secondInput.text.toString().trim().isEmpty()) {
                ToastUtils.showToast("请求输入统跳地址")
            } else {
                val routePath =
                    viewModel.getRoutePath(binding.secondInput.text.toString().trim(), binding.checkBox.isChecked)

                if(routePath.startsWith("appscheme://flutter/medal_wall")) {
                    // Each red-dot flag is cleared only if it is stored, and the
                    // "mine_tab_medal_red_dot_hide" event is posted only when the tab flag was
                    // stored.
                    if (MineTabRedDotStore.hasIsShowMineEntranceRedDot()) {
                        MineTabRedDotStore.setIsShowMineEntranceRedDot(false)
                    }
                    if (MineTabRedDotStore.hasIsShowMineTabRedDotKey()) {
                        MineTabRedDotStore.setIsShowMineTabRedDot(false)
                        EventBus.get("mine_tab_medal_red_dot_hide").post(null)
                    }
                }

                // A route counts as a live course detail when it starts with the course_detail
                // scheme and contains contentType=live anywhere in the string; such routes skip
                // the request-code path entirely.
                if (routePath.startsWith("appscheme://page/course_detail")
                    && routePath.contains("contentType=live")) {
                    CourseRedirectHelper.redirectCourseContentId(routePath)
                } else {
                    if (binding.firstInput.text.toString().trim().isEmpty()) {
                        RouterInitializer.open(this, routePath){
                            if(it == UrlCommand.CommandStatus.Failure){
                                ToastUtils.showToast(R.string.command_fail)
                            }
                        }
                    } else {
                        // Non-numeric or out-of-range input shows the failure prompt and opens nothing.
                        val requestCode = binding.firstInput.text.toString().trim().toIntOrNull()
                        // For example, " 12 " trims to 12 and opens for result, while "abc" or
                        // "99999999999" gives null.
                        if (requestCode == null) {
                            ToastUtils.showToast(R.string.command_fail)
                        } else {
                            RouterInitializer.openForResult(this, routePath, requestCode){
                                if(it == UrlCommand.CommandStatus.Failure){
                                    ToastUtils.showToast(R.string.command_fail)
                                }
                            }
                        }
                    }
                }
            }
        })
    }
}
