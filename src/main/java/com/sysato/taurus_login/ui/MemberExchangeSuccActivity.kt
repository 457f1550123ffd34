/*
 * Shows the member-exchange confirmation screen. On start it fetches the member exchange info and
 * either fills the phone, description, expiry and optional family fields, or replaces the content
 * with an error layout that has a retry button. After a successful fetch it waits 500 ms, then
 * asks the connected device over the socket for its version info. Depending on the reply it either
 * enables the next button directly or opens an OnboardVirgoCheckDialog, whose listener enables the
 * button. The next button fetches onboarding info, stores its breadcrumb as title tags and moves
 * on to CompletePrefileGuideActivity, while device-setup results are passed on to
 * DeviceConnectManager and the open dialog.
 */
package com.sysato.taurus_login.ui

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.MemberExchangeInfo
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo
import com.sysato.taurus_login.R
import org.json.JSONObject
import unnamed.AccountService
import unnamed.ActivityMemberExchangeSuccBinding
import unnamed.ActivityUtils
import unnamed.AnalyticsTracker
import unnamed.ApiCallback
import unnamed.BR
import unnamed.DensityUtils
import unnamed.DeviceConnectManager
import unnamed.DeviceProgressManager
import unnamed.JsonConfig
import unnamed.LambdaClickListener
import com.sysato.utils.Logger
import unnamed.SocketCallback
import unnamed.DataSender
import unnamed.StatusBarUtils
import unnamed.StringUtils
import unnamed.TimeUtils
import unnamed.TitleTagManager

@Route(path = "/taurusLogin/MemberExchangeSuccActivity")
class MemberExchangeSuccActivity : BaseActivity<ActivityMemberExchangeSuccBinding, BaseViewModel>() {
    /**
     * Holds the most recent dialog created by showCheckDialog. onActivityResult reports device
     * setup success to it, and onDestroy clears its listener and drops it.
     */
    private var mUpdateDialog: OnboardVirgoCheckDialog? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_member_exchange_succ
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Both steps run on every page start. The version check is not started here; it runs later,
     * only after a successful member fetch.
     */
    override fun initData() {
        getMemberInfo()
        setAniSucc()
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_0D1123), 0)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun initViewObservable() {
        // Onboarding info is fetched again on each tap. The click is tracked only after the
        // request succeeds, and a null anywhere along nodeExtend.guideStep.breadcrumb stops the
        // flow with an error toast instead of navigating.
        binding.btnNext.setOnClickListener(LambdaClickListener { _ ->
            AccountService.getOnboardingInfo(object : ApiCallback<OnboardingInfo?>(this@MemberExchangeSuccActivity.viewModel) {
                override fun onSuccess(result: OnboardingInfo?) {
                    AnalyticsTracker
                        .buriedPoint("onboarding_member_confirmation", "click") {
                            it.put("element_name", "next_step_button")
                        }
                    if (result?.nodeExtend == null
                        || result.nodeExtend.guideStep == null
                        || result.nodeExtend.guideStep.breadcrumb == null
                    ) {
                        ToastUtils.showToast(R.string.get_member_exchange_error)
                        return
                    }

                    // Title tags are set before the next guide page starts. This page is then
                    // finished, so pressing back does not return to it.
                    TitleTagManager.getInstance().setTitleTags(result.nodeExtend.guideStep.breadcrumb)
                    startActivity(CompletePrefileGuideActivity::class.java)
                    finish()
                }
            })
        })

        // Retry repeats the member fetch. On success that fetch also schedules the delayed version
        // check again.
        binding.btnRetry.setOnClickListener(LambdaClickListener { getMemberInfo() })
    }

    override fun initViewWithHand() {
        super.initViewWithHand()
        // Only on an unfolded foldable screen is the next button re-anchored 20 dp below
        // viewAboveBtnNext; on other screens the layout keeps its own constraints.
        if (DensityUtils.isFoldScreenUnfoldStatus(this)) {
            val set = ConstraintSet()
            set.clone(binding.layoutContent)
            set.connect(binding.btnNext.id, ConstraintSet.TOP, binding.viewAboveBtnNext.id, ConstraintSet.BOTTOM, DensityUtils.dp2px(this, 20))
            set.applyTo(binding.layoutContent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to DeviceConnectManager first, so that isSetupSucc can evaluate it on
        // the next line.
        DeviceConnectManager.getInstance().onActivityResult(requestCode, resultCode, data)
        if (DeviceConnectManager.getInstance().isSetupSucc(requestCode, resultCode)) {
            mUpdateDialog?.onDeviceConnectSucc()
        }
    }

    private fun getMemberInfo() {
        CommonRepository.getMemberExchangeInfo(object : ApiCallback<MemberExchangeInfo?>(viewModel) {
            // On failure the content is hidden and the error layout shown. The server's
            // description replaces the error text only when it is non-empty; otherwise the
            // layout's default text stays.
            override fun onError(e: String?, errorDesc: String?) {
                super.onError(e, errorDesc)
                binding.layoutContent.setVisibility(View.GONE)
                binding.layoutError.setVisibility(View.VISIBLE)
                if (!StringUtils.isEmpty(errorDesc)) {
                    binding.tvErrorMsg.setText(errorDesc)
                }
            }

            override fun onSuccess(result: MemberExchangeInfo?) {
                binding.layoutContent.setVisibility(View.VISIBLE)
                binding.layoutError.setVisibility(View.GONE)
                // A null result still switches to the content layout but leaves the fields
                // unfilled.
                result?.let { showMemberData(it) }


                Logger.i("getMemberInfo start")
                // The version check is posted 500 ms later through lifecycleScope. It runs after
                // each successful fetch, including fetches started by retry.
                CoroutinesUtils.runOnUiThreadDelay(lifecycleScope, 500) {
                    Logger.i("getMemberInfo postToUiThreadDelayed")
                    checkVirgoVersion()//请求版本
                }

            }
        })
    }

    private fun setAniSucc() {
        binding.lottieSucc.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            // On every repeat, the minimum progress and the current progress both jump to the same
            // fraction. After the first full play, only the later part of the animation loops.
            override fun onAnimationRepeat(animation: Animator) {
                binding.lottieSucc.setMinProgress(0.5145631f)
                binding.lottieSucc.setProgress(0.5145631f)
            }
        })
    }

    fun setButtonTxt(text: String, enable: Boolean) {
        binding.btnNext.text = text
        binding.btnNext.isEnabled = enable
    }

    /**
     * 检查版本
     */
    fun checkVirgoVersion() {
        // Without a connection no request is sent, and the general type-1 dialog is shown instead.
        if (!DeviceConnectManager.getInstance().isConnected()) {
            Logger.i("checkVirgoVersion no connected")
            showCheckDialog(1, null)
            return
        }

        Logger.i("checkVirgoVersion send check")
        val jsonObj = JSONObject()
        jsonObj.put("check", true)
        // Sends the "update/get_info" command with {"check":true} and a timeout of 30,000 ms.
        DataSender.startSendData("update/get_info", jsonObj.toString(), (30 * 1000).toLong(), object : SocketCallback() {
            override fun onSucc(result: BaseRes) {
                try {
                    Logger.i("checkVirgoVersion onSucc " + result.content)
                    if (result.isSucc) {
                        DeviceProgressManager.getInstance().setProgressReady(true)
                        var vc = -1L
                        val extraInfo = result.extraInfo
                        // vn is read as a prefixed hex string: the first two characters are
                        // dropped and the rest is parsed in base 16, so "v.1A" gives 26. Without
                        // extraInfo, vc stays -1 and the threshold below is not met.
                        if (extraInfo != null) {
                            val vn = extraInfo["vn"]!!
                            vc = vn.substring(2).toInt(16).toLong()
                            Logger.i("OnboardVirgoCheckDialog virgo vc = $vc")
                        }
                        // At or above 1251, the next button is enabled directly and no dialog
                        // appears.
                        if (vc >= 1251L) {
                            binding.btnNext.setText(R.string.next)
                            binding.btnNext.setEnabled(true)
                            return
                        }

                        if (StringUtils.isEmpty(result.content)) {
                            ToastUtils.showToast("没有最新的魔镜版本，请升级")
                            showCheckDialog(1, null)
                            return
                        }

                        // Update details are parsed from the content JSON. If parsing yields null,
                        // no dialog is shown and the button stays as it was.
                        val jsonObject = JsonConfig.getParser().fromJson<VirgoUpdateInfo>(result.content, VirgoUpdateInfo::class.java) ?: return

                        showCheckDialog(2, jsonObject)
                        return
                    } else {
                        showCheckDialog(1, null)
                    }

                } catch (e: Exception) {
                    // Any exception above falls back to the type-1 dialog, including a missing
                    // "vn" key, where the !! throws, or a value that is not hex.
                    showCheckDialog(1, null)
                    e.printStackTrace()
                }

            }

            override fun onError(key: String?, msg: String?) {
                Logger.i("checkVirgoVersion onError " + key)
                // A socket error marks the device as disconnected, so the next check skips the
                // request and goes straight to the type-1 dialog.
                DeviceConnectManager.getInstance().setConnected(false)
                showCheckDialog(1, null)
            }
        })
    }

    /**
     * 更新提示
     *type 1，一般性提示 无返回更新内容   2，更新提示
     */
    fun showCheckDialog(type: Int, data: VirgoUpdateInfo?) {
        // Returns without a dialog when ActivityUtils.isNull reports true for this activity.
        if (ActivityUtils.isNull(this)) {
            return
        }
        // Only the type-2 update dialog is tracked as a display event.
        if (type == 2) {
            AnalyticsTracker.buriedPoint("onboarding_member_confirmation", "display"){
                it.put("element_name", "popover")
                it.put("modal_name", "onbd_virgo_upgrade")
            }
        }
        // Each call replaces the stored dialog reference. Its listener enables the next button,
        // which is how the flow continues past the dialog.
        mUpdateDialog = OnboardVirgoCheckDialog(this, type, data)
        mUpdateDialog!!.setListener {
            binding.btnNext.setText(R.string.next)
            binding.btnNext.setEnabled(true)
        }
        mUpdateDialog?.show()
    }

    fun showMemberData(result: MemberExchangeInfo?) {
        binding.tvPhone.setText(result?.phoneNumber)
        binding.tvMemberDesc.setText(result?.memberDescription())
        // Requires a non-null expireTime. getMemberInfo only ever passes a non-null result here.
        binding.tvExpireTime.setText(TimeUtils.formatToChnDateString(result?.expireTime!!))

        // Family fields are shown only for a family sub-account, and this method never hides that
        // layout again.
        if (result!!.isFamilySub) {
            binding.layoutFamily.visibility = View.VISIBLE
            binding.tvMainUsername.setText(result.mainUsername)
            binding.tvMainPhone.setText(result.mainPhoneNumber)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog's listener is cleared so it no longer refers to this activity after
        // destruction.
        mUpdateDialog?.setListener(null)
        mUpdateDialog = null
        binding.lottieSucc.removeAllAnimatorListeners()
    }

    override fun pageName(): String {
        return "onboarding_member_confirmation"
    }
}
