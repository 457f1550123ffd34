/*
 * Runs a chain of three requests at launch, then leaves for the main screen or the next onboarding
 * step. The user switch config is fetched first, and a failure stores a default UserSwitchConfig
 * instead of stopping the chain. Next, the personal info is fetched and stored in UserManager.
 * Last, the onboarding info is fetched, saved as JSON in MMKV, and used to decide where to go. A
 * failure of either later request, or a null onboarding info, swaps the loading view for the error
 * view; retry restarts from the user info request, not from the config.
 */
package com.sysato.taurus.ui.login.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.datasource.entity.UserSwitchConfig
import com.tencent.mmkv.MMKV
import unnamed.ApiCallback
import unnamed.AuthApi
import unnamed.OnboardingLoadingBinding
import unnamed.OnboardingNavigator
import unnamed.PageReporter
import unnamed.Router
import unnamed.SafeClickListener
import unnamed.StatusBarUtils
import unnamed.UserConfigProvider
import unnamed.UserManager

/**
 *入职流程加载页，根据入职进度跳转首页或继续入职流程
 */
@Route(path = "/taurusLogin/OnboardingLoadingActivity")
class OnboardingLoadingActivity : BaseActivity<OnboardingLoadingBinding, BaseViewModel>() {

    override fun initData() {
        getUserConfig()
    }

    /**
     * 获取用户开关配置表
     */
    private fun getUserConfig() {
        CommonRepository.getUserSwitchConfig(object : ApiCallback<UserSwitchConfig>() {
            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                // A config failure is not shown to the user: an empty config is stored so later
                // reads have a value, and the chain goes on.
                UserConfigProvider.setConfig(UserSwitchConfig())
                requestUserInfo()
            }

            override fun onSuccess(switchConfig: UserSwitchConfig?) {
                super.onSuccess(switchConfig)
                // switchConfig can be null here and is passed through unchanged.
                UserConfigProvider.setConfig(switchConfig)
                requestUserInfo()
            }
        })
    }

    /**
     *请求下一步的入职
     */
    private fun requestOnboardStep() {
        AuthApi.getOnboardingInfo(object : ApiCallback<OnboardingInfo>() {
            override fun onSuccess(info: OnboardingInfo?) {
                if (info == null) {
                    binding.loadingView.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                    return
                }
                // Each non-null response replaces the cached copy under "OnboardingInfo" before
                // either branch navigates.
                MMKV.defaultMMKV().encode(
                    "OnboardingInfo",
                    JSON.toJSONString(info)
                )
                // complete() picks the branch, and both branches call finish(), so this loader
                // leaves the back stack.
                if (info.complete()) {
                    Router.getInstance().build("/taurusMain/MainActivity")
                        .withBoolean("keyTag", true).navigation()
                    finish()
                } else {
                    // this@OnboardingLoadingActivity is needed because a plain this here would be
                    // the ApiCallback.
                    OnboardingNavigator.connitueOnboardStep(this@OnboardingLoadingActivity, info)
                    finish()
                }
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                binding.loadingView.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
            }
        })
    }

    /**
     *请求用户信息
     */
    private fun requestUserInfo() {
        CommonRepository.getMyUserPageInfo(object : ApiCallback<PersonalInfo>() {
            override fun onSuccess(info: PersonalInfo?) {
                super.onSuccess(info)
                // A null info is handed to UserManager unchanged, and the chain still goes on to
                // the onboarding step.
                UserManager.getInstance().setPersonalInfo(info)
                requestOnboardStep()
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                binding.loadingView.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
            }
        })
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        // Retry shows the loading view again and restarts at requestUserInfo, so the switch config
        // stored earlier is kept.
        binding.retryButton.setOnClickListener(SafeClickListener {
            binding.loadingView.visibility = View.VISIBLE
            binding.errorView.visibility = View.GONE
            requestUserInfo()
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Each time the window gains focus, the first start is recorded and the page is
            // reported under pageName(), or under the class name when pageName() returns null.
            PageReporter.recordRealFirstActivityStart()
            val name = pageName() ?: OnboardingLoadingActivity::class.java.name
            PageReporter.report(name)
        }
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_onboarding_loading
    }
}
