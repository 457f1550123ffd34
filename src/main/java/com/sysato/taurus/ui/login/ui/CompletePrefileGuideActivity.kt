/*
 * Shows an onboarding landing screen for new members. initData fetches exchange info from the
 * server. On success, the step texts and a greeting with the user's name are filled in, and three
 * seconds later the header slides up and the cancel button is revealed. When the header slide
 * ends, the footer is revealed. exchangeInfo is shared between the fetch callback and
 * showStepInfo. The cancel button logs a click and opens the profile web page, then closes the
 * screen. The confirm button refetches the data.
 */
package com.sysato.taurus.ui.login.ui

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.MemberExchangeInfo
import com.sysato.taurus_common.websupport.H5Utils

import unnamed.AppConfigHolder
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.ContentLayoutBinding
import unnamed.DensityUtils
import unnamed.ObjectUtils
import unnamed.OnboardingNavigator
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils
import unnamed.StringUtils3

@Route(path = "/taurusLogin/CompletePrefileGuideActivity")
class CompletePrefileGuideActivity :
    BaseActivity<ContentLayoutBinding, BaseViewModel>() {

    /**
     * Latest server response. It is written on every success, including null, and showStepInfo
     * reads it to fill the step texts.
     */
    private var exchangeInfo: MemberExchangeInfo? = null

    private fun playAni() {
        val startX = 0

        val endX = 0

        val startY = 0

        // Only the Y end is non-zero, so the header moves straight up by 220 dp and never
        // sideways.
        val endY = -DensityUtils.dp2px(this@CompletePrefileGuideActivity, 220)

        val translateAnimation = TranslateAnimation(
            startX.toFloat(), endX.toFloat(), startY.toFloat(), endY.toFloat()
        )

        translateAnimation.duration = 700

        translateAnimation.interpolator = AccelerateInterpolator()

        // Keeps the header at its raised position after the 700 ms run, instead of snapping back.
        translateAnimation.fillAfter = true

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Chains the footer reveal so that it starts only after the header has finished
                // moving.
                playSteupInfo()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // Clears any earlier animation so that a repeat run, for example after a retry, starts
        // from a clean state.
        binding.headerLayout.clearAnimation()
        binding.headerLayout.setAnimation(translateAnimation)
        translateAnimation.start()

        val alphaAnim = AnimationUtils.loadAnimation(this, R.anim.complete_bg_ani)
        binding.cancelButton.animation = alphaAnim
        alphaAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The button is made visible when its animation begins, not before the
                // three-second delay has elapsed.
                binding.cancelButton.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.cancelButton.animation.start()
    }

    // создание запросов на сервер
    private fun requestData() {
        CommonRepository.getMemberExchangeInfo(object : ApiCallback<MemberExchangeInfo>(viewModel) {
            override fun onSuccess(data: MemberExchangeInfo?) {
                // Stored before the null check, so a null response also replaces any previous
                // info.
                exchangeInfo = data
                if (data == null) {
                    ToastUtils.showToast(R.string.common_data_error)
                    return
                }
                // Breadcrumb tags are set on the shared navigator only while it has none. The
                // first response that carries them wins.
                if (exchangeInfo?.guideStep?.breadcrumb != null &&
                    OnboardingNavigator.getInstance().titleTags == null
                ) {
                    OnboardingNavigator.getInstance().setTitleTags(exchangeInfo?.guideStep?.breadcrumb)
                }
                showUiData()
            }

            override fun onError(throwable: String?, msg: String?) {
                super.onError(throwable, msg)
                // Passing false hides the error layout and shows the content layout. A non-empty
                // server message then replaces the action text.
                showLayoutRoot(false)
                if (!StringUtils3.isEmpty(msg)) binding.actionView.text = msg
            }

            override fun isShowDialog() = false
        })
    }

    // заполнение интерфейса и отображение
    private fun showStepInfo() {
        // Needs at least three entries. Entries 0, 1 and 2 feed the three subject/description
        // pairs; with fewer entries, every view keeps its previous text.
        if (exchangeInfo?.guideStep?.contents != null && exchangeInfo?.guideStep?.contents!!.size >= 3) {
            val contents = exchangeInfo?.guideStep?.contents
            binding.detailView.text = contents?.get(0)?.subject
            binding.hintView.text = contents?.get(1)?.subject
            binding.counterView.text = contents?.get(2)?.subject
            binding.titleView.text = contents?.get(0)?.description
            binding.subtitleView.text = contents?.get(1)?.description
            binding.messageView.text = contents?.get(2)?.description
        }
    }


    override fun pageName() = "onboarding_new_member_landing"

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_complete_prefile_guide

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        binding.lottieView.setImageAssetsFolder("images/")
        requestData()
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initViewObservable() {
        // Logs the start-button click under this page name before leaving for the web flow.
        binding.cancelButton.setOnClickListener(SafeClickListener2 { _: View ->
            BuriedPointTracker.Analytics.buriedPoint(
                "onboarding_new_member_landing",
                "click"
            ) {
                it["element_name"] = "start_button"
            }
            val args = Bundle()
            args.putBoolean("showClose", false)
            args.putBoolean("showBack", false)
            // Passes the profile URL from the app environment, with flags that hide close and back
            // on the web page.
            args.putSerializable("url", AppConfigHolder.instance.env.compepteProfile)
            H5Utils.startWebActivity(args)
            // Closes this screen after launching the web page, so going back does not return here.
            finish()
        })

        binding.confirmButton.setOnClickListener(SafeClickListener2 {
            // Retries the fetch. Each success calls showUiData again, which schedules another
            // delayed animation.
            requestData()
        })
    }

    /**
     * Back presses are swallowed, so the back button does not close this screen.
     */
    override fun onBackPressed() {
        // Do nothing
    }

    fun playSteupInfo() {
        val beganAnim = AnimationUtils.loadAnimation(this, R.anim.complete_bg_ani)
        // Reuses the same animation resource as the cancel button and makes the footer visible as
        // the animation starts.
        binding.footerLayout.animation = beganAnim
        beganAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.footerLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.footerLayout.animation.start()
    }

    fun showLayoutRoot(status: Boolean) {
        val errorValue = if (status) 0 else 8 // Corresponds to status == true -> visible
        binding.apply {
            errorLayout.visibility = errorValue
            // 0 and 8 are View.VISIBLE and View.GONE. With true, errorLayout is shown and
            // contentLayout hidden; with false, the reverse.
            contentLayout.visibility = if (status) 8 else 0
        }
    }

    fun showUiData() {
        // The current user name is formatted into the greeting string, which is then copied into
        // extraView as well.
        val gndl = LoginManager.getInstance().userName
        binding.valueView.text =
            getString(R.string.taurus_complete_prefile_guide_content, gndl)



        binding.extraView.text = binding.valueView.text.toString()
        showStepInfo()
        // Waits 3000 ms on the UI thread within lifecycleScope before starting the header
        // animation.
        CoroutinesUtils.runOnUiThreadDelay(lifecycleScope, 3000) {
            if (ObjectUtils.isNull(this@CompletePrefileGuideActivity)) {
                return@runOnUiThreadDelay
            }
            playAni()
        }
    }
}
