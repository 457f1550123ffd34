/*
 * Serves as the loading screen at the start of onboarding and runs three requests strictly in
 * sequence: user switch config, then personal page info, then onboarding step. The config step
 * never blocks the chain, because on failure it stores an empty default config and continues. A
 * failed user-info or onboarding request, or a null onboarding result, replaces the loading layout
 * with an error layout. Its retry button restarts the chain from user info, not from the config. A
 * complete onboarding opens the main screen, otherwise TitleTagManager resumes the pending step,
 * and in both cases this activity finishes.
 */
package com.sysato.taurus_login.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.datasource.entity.UserSwitchConfig
import com.sysato.taurus_login.R
import com.tencent.mmkv.MMKV
import unnamed.AccountService
import unnamed.ActivityOnboardingLoadingBinding
import unnamed.ApiCallback
import unnamed.BR
import unnamed.JsonUtils
import unnamed.LambdaClickListener
import unnamed.PageStatsReporter
import unnamed.StatusBarUtils
import unnamed.TitleTagManager
import unnamed.UserInfoManager
import unnamed.UserSwitchConfigManager

@Route(path = "/taurusLogin/OnboardingLoadingActivity")
class OnboardingLoadingActivity : BaseActivity<ActivityOnboardingLoadingBinding, BaseViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_onboarding_loading
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        getUserConfig()
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initViewObservable() {
        // Retry shows the loading layout again and skips the config request, whose result is
        // already stored.
        binding.btnRetry.setOnClickListener(LambdaClickListener {
            binding.layoutLoading.visibility = View.VISIBLE
            binding.layoutError.visibility = View.GONE
            requestUserInfo()
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Page stats are reported each time the window gains focus, named by pageName or, if that
        // is null, by the class name.
        if (hasFocus) {
            PageStatsReporter.recordRealFirstActivityStart()
            PageStatsReporter.report(pageName() ?: javaClass.name)
        }
    }

    private fun getUserConfig() {
        CommonRepository.getUserSwitchConfig(object : ApiCallback<UserSwitchConfig?>() {
            override fun onSuccess(data: UserSwitchConfig?) {
                super.onSuccess(data)
                UserSwitchConfigManager.setConfig(data)
                requestUserInfo()
            }

            override fun onError(key: String?, msg: String?) {
                super.onError(key, msg)
                // On error a new default UserSwitchConfig is stored, so the chain continues with a
                // config set in either case.
                UserSwitchConfigManager.setConfig(UserSwitchConfig())
                requestUserInfo()
            }
        })
    }

    private fun requestUserInfo() {
        CommonRepository.getMyUserPageInfo(object : ApiCallback<PersonalInfo?>() {
            override fun onSuccess(data: PersonalInfo?) {
                super.onSuccess(data)
                UserInfoManager.getInstance().setPersonalInfo(data)
                // The onboarding step is requested only after personal info has been stored.
                requestOnboardStep()
            }

            override fun onError(key: String?, msg: String?) {
                super.onError(key, msg)
                binding.layoutLoading.visibility = View.GONE
                binding.layoutError.visibility = View.VISIBLE
            }
        })
    }

    private fun requestOnboardStep() {
        AccountService.getOnboardingInfo(object : ApiCallback<OnboardingInfo?>() {
            override fun onSuccess(data: OnboardingInfo?) {
                // A null body is handled the same way as a failed request.
                if (data == null) {
                    binding.layoutLoading.visibility = View.GONE
                    binding.layoutError.visibility = View.VISIBLE
                } else {
                    // The whole onboarding info is cached as JSON under the "OnboardingInfo" key
                    // before any navigation.
                    MMKV.defaultMMKV().encode("OnboardingInfo", JsonUtils.toJSONString(data))
                    // A complete onboarding opens the main route with keyTag set to true.
                    if (data.complete()) {
                        //跳过中间界面，进入首页
                        ARouter.getInstance()
                            .build("/taurusMain/MainActivity")
                            .withBoolean("keyTag", true)
                            .navigation()
                        finish()
                    } else {
                        TitleTagManager.connitueOnboardStep(this@OnboardingLoadingActivity, data)
                        finish()
                    }
                }
            }

            override fun onError(key: String?, msg: String?) {
                super.onError(key, msg)
                binding.layoutLoading.visibility = View.GONE
                binding.layoutError.visibility = View.VISIBLE
            }
        })
    }
}
