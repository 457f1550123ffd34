/*
 * Loads the member's guide data and shows either the guide content or an error panel with a retry
 * button. requestData feeds exchangeInfo, which showUiData and showStepInfo read to fill the
 * welcome title and three step texts. Three seconds after a successful load, playAni slides the
 * title block up and reveals the start button, and the end of that slide triggers playSteupInfo to
 * reveal the step block. Tapping the start button records an analytics click, opens the profile
 * web page with its close and back controls turned off, and finishes this screen, while the back
 * key is ignored throughout.
 */
package com.sysato.taurus_login.ui

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.MemberExchangeInfo
import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.taurus_login.R
import unnamed.ActivityCompletePrefileGuideBinding
import unnamed.ActivityUtils
import unnamed.ApiCallback
import unnamed.AnalyticsTracker
import unnamed.AppConfig
import unnamed.BR
import unnamed.DensityUtils
import unnamed.LambdaClickListener
import unnamed.StatusBarUtils
import unnamed.StringUtils
import unnamed.TitleTagManager

/**
 * 引导用户三步修改个人信息，点击按钮去H5修改
 */
@Route(path = "/taurusLogin/CompletePrefileGuideActivity")
class CompletePrefileGuideActivity :
    BaseActivity<ActivityCompletePrefileGuideBinding, BaseViewModel>() {

    /**
     * Stays null until a request succeeds and is replaced on every later success; showStepInfo
     * reads it after each load.
     */
    private var exchangeInfo: MemberExchangeInfo? = null

    override fun pageName(): String = "onboarding_new_member_landing"

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_complete_prefile_guide

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        // Set before the first request so the folder is in place before any content is shown.
        binding.lav.imageAssetsFolder = "images/"
        requestData()
    }

    override fun initViewObservable() {
        binding.ivGoBg.setOnClickListener(LambdaClickListener { _ ->
            AnalyticsTracker.buriedPoint(
                "onboarding_new_member_landing",
                "click"
            ) { it["element_name"] = "start_button" }
            // The web page gets the profile URL from the current environment config, with its
            // close and back controls both disabled.
            val bundle = Bundle().apply {

                    putBoolean("showClose", false)
                    putBoolean("showBack", false)
                    putSerializable("url", AppConfig.getInstance().env.compepteProfile)

            }
            H5Utils.startWebActivity(bundle)
            // Finishing here means this screen is not returned to, since the back key cannot leave
            // it either.
            finish()
        })
        binding.tvTryAgain.setOnClickListener(LambdaClickListener {
            // Retry repeats the same request, and each success schedules the delayed animation
            // again.
            requestData()
        })
    }

    /**
     * get user three step
     */
    private fun requestData() {
        CommonRepository.getMemberExchangeInfo(object : ApiCallback<MemberExchangeInfo?>(viewModel) {
            override fun onSuccess(result: MemberExchangeInfo?) {
                exchangeInfo = result
                // A null result only shows a toast: neither root's visibility changes, so the
                // screen keeps whatever it showed before.
                if (exchangeInfo == null) {
                    ToastUtils.showToast(R.string.get_member_exchange_error)
                    return
                }
                // The breadcrumb is stored only when TitleTagManager holds none yet, so the first
                // non-null value is kept across repeated loads.
                if (exchangeInfo?.guideStep?.breadcrumb != null && TitleTagManager.getInstance().titleTags == null) {
                    TitleTagManager.getInstance().titleTags = exchangeInfo?.guideStep?.breadcrumb
                }
                showLayoutRoot(true)
                showUiData()
            }

            override fun onError(errorCode: String, errorMessage: String) {
                super.onError(errorCode, errorMessage)
                // On failure the error panel replaces the content; an empty message leaves
                // tvFoolText with its earlier or layout text.
                showLayoutRoot(false)
                if (!StringUtils.isEmpty(errorMessage)) {
                    binding.tvFoolText.text = errorMessage
                }
            }

            override fun isShowDialog(): Boolean {
                return false
            }
        })
    }

    /**
     * Exactly one of llRoot and llLastRoot is visible after each call.
     */
    fun showLayoutRoot(isShow: Boolean) {
        if (isShow) {
            binding.llRoot.visibility = View.VISIBLE
            binding.llLastRoot.visibility = View.GONE
        } else {
            binding.llRoot.visibility = View.GONE
            binding.llLastRoot.visibility = View.VISIBLE
        }
    }

    fun showUiData() {
        binding.tvUserTitle.text = getString(R.string.tv_welcome_you, LoginManager.getInstance().getUserName())
        // The step title reuses the already formatted welcome text instead of formatting it again.
        binding.tvStepTitle.text = binding.tvUserTitle.text.toString()

        showStepInfo()
        // Runs after 3000 ms and skips the animation when ActivityUtils.isNull reports this
        // activity.
        CoroutinesUtils.runOnUiThreadDelay(lifecycleScope, 3000) {
            if (ActivityUtils.isNull(this)) return@runOnUiThreadDelay
            playAni()
        }
    }

    private fun showStepInfo() {
        val exchangeData = exchangeInfo?.guideStep?.contents
        // At least three entries are needed; with fewer, the step views keep their layout text,
        // and entries past the third are ignored.
        if (exchangeData == null || exchangeData.size < 3) return
        // A null entry sets that view's text to null rather than being skipped.
        binding.tvStepTitle1.text = exchangeData[0]?.subject
        binding.tvStepTitle2.text = exchangeData[1]?.subject
        binding.tvStepTitle3.text = exchangeData[2]?.subject

        binding.tvStepInfo1.text = exchangeData[0]?.description
        binding.tvStepInfo2.text = exchangeData[1]?.description
        binding.tvStepInfo3.text = exchangeData[2]?.description
    }

    /**
     * super is not called, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
        //不让点返回键退出
    }

    private fun playAni() {
        // Moves only vertically, from 0 to -220 dp in pixels; at density 2.0, for example, that is
        // -440 px upward.
        val aniTranslate = TranslateAnimation(
            0f, 0f, 0f,
            -DensityUtils.dp2px(this@CompletePrefileGuideActivity, 220).toFloat()
        )
        aniTranslate.duration = 700L
        aniTranslate.interpolator = AccelerateInterpolator()
        // fillAfter keeps the title block at its moved position once the 700 ms animation ends.
        aniTranslate.fillAfter = true
        aniTranslate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Chains the step block reveal to the end of the title slide.
                playSteupInfo()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        // Any earlier animation is cleared first so that a repeat run after a retry starts from
        // the beginning.
        binding.llTitleRoot.clearAnimation()
        binding.llTitleRoot.animation = aniTranslate
        aniTranslate.start()

        val bgAni = AnimationUtils.loadAnimation(this, R.anim.complete_bg_ani)
        binding.ivGoBg.animation = bgAni
        bgAni.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {
                // The start button becomes visible only when its animation begins.
                binding.ivGoBg.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
            }
        })
        binding.ivGoBg.animation.start()
    }

    /**
     * Uses the same animation resource as the start button and makes llStepRoot visible only when
     * that animation begins.
     */
    fun playSteupInfo() {
        val bgAni = AnimationUtils.loadAnimation(this, R.anim.complete_bg_ani)
        binding.llStepRoot.animation = bgAni
        bgAni.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {
                binding.llStepRoot.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
            }
        })
        binding.llStepRoot.animation.start()
    }

}
