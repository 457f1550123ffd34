/*
 * Runs the onboarding step that matches a member with an adviser. It first requests the member's
 * adviser; success sends it to a connected device, shows the content and inflates the matching
 * animation, while failure shows an error layout whose retry button starts over. With an adviser,
 * MatchingAdviserAnimatorListener reveals the adviser card on an animation repeat; without one, a
 * recommended plan is fetched in the background and the listener checks mPlanStatus on each
 * repeat. The next button's label doubles as state: once it reads 已添加顾问, back and the button both
 * lead to the main screen.
 */
package com.sysato.taurus_login.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_login.R
import com.sysato.taurus_login.datasource.entity.MemberAdviser
import com.sysato.taurus_login.datasource.entity.RecommendPlan
import com.zhy.view.flowlayout.TagFlowLayout
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.AccountService
import unnamed.AnalyticsTracker
import unnamed.ApiCallback
import unnamed.AppUpdateManager
import unnamed.BR
import unnamed.CallUtils
import unnamed.DeviceConnectManager
import unnamed.ImageLoader
import unnamed.LambdaClickListener
import unnamed.MatchingAdviserBinding
import unnamed.NotifyDialog
import unnamed.ScanUtils
import unnamed.DataSender
import unnamed.StringUtils
import unnamed.TitleTagManager

@Route(path = "/taurusLogin/MatchingAdviserActivity")
class MatchingAdviserActivity : BaseActivity<MatchingAdviserBinding, BaseViewModel>() {

    /**
     * Root of the inflated matching-animation layout; null until initUiData runs, and hidden once
     * the adviser card is shown.
     */
    private var mLayoutAni: View? = null
    var mPlanStatus = 0 // 0-请求中，1-请求成功，2-请求失败
    /**
     * Written by the plan request and read by the animation listener to decide whether to open the
     * plan onboarding screen.
     */
    var mRecommendPlan: RecommendPlan? = null
    /**
     * Null until the adviser request returns one; it gates back handling, device sends and the
     * connect listener's updates.
     */
    var mMemberAdviser: MemberAdviser? = null
    /**
     * Kept for the animation listener, which shows it in the error layout once mPlanStatus is 2.
     */
    var mGetPlanErrorMsg: String? = null

    private var mViewPhone: View? = null
    private var mImgTips: View? = null
    /**
     * Public so NotifyDialogListener can replay a click on it; set only by showAdviersInfo.
     */
    var mBtnNext: View? = null
    /**
     * Its text doubles as state: 已添加顾问 means the adviser was added, which changes what back, the
     * next button and the connect listener do.
     */
    private var mTvNext: TextView? = null
    /**
     * Set on every press of the next button, whichever branch it takes; reported as
     * is_qr_code_scanned when the adviser QR code is requested.
     */
    var mHasClickBtn = false
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_matching_adviser
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    override fun initData() {
        AppUpdateManager.setAutoCheckUpdate(true)
        // mConnectListener is a property initialiser, so it already exists when registered here;
        // onDestroy removes it again.
        DeviceConnectManager.getInstance().addConnectListener(mConnectListener)
        //隐藏返回按钮
        binding.titleBar.mLeftBtn.visibility = View.GONE

        // Starts the chain: adviser request, then the matching layout and, when there is no
        // adviser, the plan request. The back arrow stays hidden until showAdviersInfo reveals it.
        getMemberAdviser()
    }

    override fun pageName(): String {
        // Same key as the page passed to the AnalyticsTracker calls in this step.
        return "onboarding_claim_benefit"
    }

    /**
     * 请求订阅顾问
     */
    private fun getMemberAdviser() {
        // On error the base ApiCallback handling runs first, then the error layout replaces the
        // content.
        AccountService.getMemberAdviser(object : ApiCallback<MemberAdviser>(viewModel) {
            override fun onError(schemaUrl: String?, errorMsg: String?) {
                super.onError(schemaUrl, errorMsg)
                showLayoutRoot(false, errorMsg)
            }

            override fun onSuccess(result: MemberAdviser?) {
                // Stored before sendAdviserToVirgo, which returns early while mMemberAdviser is
                // null; a null result still shows the content and takes the no-adviser path in
                // initUiData.
                mMemberAdviser = result

                sendAdviserToVirgo()
                showLayoutRoot(true, null)
                initUiData(result)
            }

        })
    }

    /**
     * On each connection change with an adviser loaded, it resends the adviser (a no-op while
     * disconnected) and, unless the adviser is already added, relabels the next button to ask for
     * a device connection when the link is down.
     */
    private val mConnectListener: DeviceConnectManager.ConnectListener? =
        DeviceConnectManager.ConnectListener {
            if (mMemberAdviser != null) {
                sendAdviserToVirgo()
                if ("已添加顾问" != mTvNext?.text) {
                    if (!DeviceConnectManager.getInstance().isConnected()) {
                        mTvNext?.setText("连接魔镜后添加顾问")
                    }
                }
            }
        }

    fun initUiData(adviser: MemberAdviser?) {
        //判断是否有订阅的顾问，有则动画后显示顾问信息，没有则请求推荐计划
        val hasAdviser = adviser != null
        val vs = findViewById<ViewStub>(R.id.layout_matching)
        // ViewStub.inflate replaces the stub in the hierarchy, so the animation layout can be
        // looked up only from here on.
        vs.inflate()
        mLayoutAni = findViewById(R.id.layout_matching_root)
        // The listener acts on animation repeats only, not on start or end.
        mLayoutAni?.findViewById<SafeLottieAnimationView?>(R.id.ani_matching)
            ?.addAnimatorListener(MatchingAdviserAnimatorListener(hasAdviser, this))

        //添加tab标题状态
        val tagList = TitleTagManager.getInstance().titleTags
        // Fewer than three title tags leave the indicator unset.
        if (tagList != null && tagList.size >= 3) {
            binding.indicatorView.setData(tagList[0], tagList[1], tagList[2], true, true, true)
        }

        if (hasAdviser) {
            mLayoutAni?.findViewById<TextView>(R.id.tv_matching_tips1)
                ?.setText(getString(R.string.tv_matching_tips))

            mMemberAdviser = adviser
            // Onboarding is marked complete as soon as an adviser exists; the card itself appears
            // on the next animation repeat.
            setOnboardingComplete()

        } else {
            mLayoutAni?.findViewById<TextView>(R.id.tv_matching_tips1)
                ?.setText(getString(R.string.tv_creating_tips))

            // Runs alongside the animation; its outcome reaches the listener only through
            // mPlanStatus.
            getUserPlan()
        }

    }


    override fun initViewObservable() {
        binding.titleBar.mLeftBtn.setOnClickListener(LambdaClickListener { onBackPressed() })
        // Retry starts over from the adviser request, not from the plan request.
        binding.btnRetry.setOnClickListener(LambdaClickListener { getMemberAdviser() })

    }

    private fun getUserPlan() {
        // Reset to 0 so a repeat that fires before the reply does nothing.
        mPlanStatus = 0
        AccountService.getRecommendPlan(object : ApiCallback<RecommendPlan>(viewModel) {
            // Dialog and toast are suppressed, so a failure surfaces only through the error layout
            // the animation listener shows.
            override fun isShowDialog(): Boolean {
                return false
            }

            override fun isShowToast(): Boolean {
                return false
            }

            override fun onError(schemaUrl: String?, errorMsg: String?) {
                super.onError(schemaUrl, errorMsg)
                mPlanStatus = 2
                mGetPlanErrorMsg = errorMsg
            }

            override fun onSuccess(result: RecommendPlan?) {
                mRecommendPlan = result
                mPlanStatus = 1
            }

        })
    }


    /**
     * true swaps in the content; false swaps in the error layout and replaces its text only with a
     * non-empty message, otherwise the earlier text stays.
     */
    fun showLayoutRoot(isSuc: Boolean, errorMsg: String?) {
        if (isSuc) {
            binding.layoutContent.visibility = View.VISIBLE
            binding.layoutError.visibility = View.GONE
        } else {
            binding.layoutContent.visibility = View.GONE
            binding.layoutError.visibility = View.VISIBLE
            if (!StringUtils.isEmpty(errorMsg)) {
                binding.tvError.text = errorMsg
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the device connection flow started from the next button can
        // complete.
        DeviceConnectManager.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Ignored until an adviser is loaded. Once added, back goes to the main screen without
        // sending idle; otherwise the discard dialog asks first.
        if (mMemberAdviser == null) {
            //顾问尚未请求到时不处理返回
            return
        }
        if ("已添加顾问" == mTvNext?.text.toString()) {
            ARouter.getInstance().build("/taurusMain/MainActivity").withBoolean(
                "keyTag", true
            ).navigation()
            finish()
        } else {
            showNotifyDialog()
        }

    }

    private fun showNotifyDialog() {
        // Tracks the discard attempt before the dialog opens; NotifyDialogListener handles
        // abandoning or retrying.
        AnalyticsTracker.buriedPoint("onboarding_claim_benefit", "click") { p->
            p.put("element_name", "discard_benefit")
            p.put("consultant_id", mMemberAdviser?.id)
        }
        val dialog = NotifyDialog(this)
        dialog.setOnListener(NotifyDialogListener(dialog, this))
        dialog.show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in initData so the device manager stops calling back into
        // this activity.
        DeviceConnectManager.getInstance().removeConnectListener(mConnectListener)
    }

    /**
     * 发给魔镜，但需要先连成功魔镜
     */
    fun sendAdviserToVirgo() {
        // Both guards must pass: a connected device and a loaded adviser. The payload is null, and
        // AdviserSendCallback only toasts failures.
        if (!DeviceConnectManager.getInstance().isConnected()) {
            return
        }
        if (mMemberAdviser == null) {
            return
        }
        DataSender.startSendData(
            "member/counselor", null, AdviserSendCallback()
        )
    }

    fun setOnboardingComplete() {
        // Can run several times in one visit (adviser path, next button, discard, plan success);
        // each success rewrites the same stored flag.
        AccountService.setOnboardingComplete(OnboardingCompleteCallback(viewModel))
    }

    fun showAdviersInfo() {
        // Reveals the back arrow and replaces the animation with the adviser card, then wires the
        // card's tags, texts, avatar and three click targets.
        binding.titleBar.mLeftBtn.visibility = View.VISIBLE
        mLayoutAni?.visibility = View.GONE
        val vs = findViewById<ViewStub>(R.id.layout_show_adviser)
        vs.inflate()

        val layoutRoot = findViewById<View>(R.id.layout_show_adviser_root)
        val tagAdapter = layoutRoot.findViewById<View>(R.id.flow_adviser_tags) as TagFlowLayout
        mBtnNext = layoutRoot.findViewById<View>(R.id.btn_next)
        mTvNext = layoutRoot.findViewById(R.id.tv_next)
        mImgTips = layoutRoot.findViewById(R.id.img_wechat_tips)
        mViewPhone = layoutRoot.findViewById(R.id.tv_phone)

        // A null tag list is handed to the adapter as is.
        tagAdapter.adapter = AdviserTagAdapter(
            LayoutInflater.from(this),
            tagAdapter,
            mMemberAdviser?.tags
        )

        layoutRoot.findViewById<TextView>(R.id.tv_tips).text =
            getString(R.string.tv_marching_for_you, mMemberAdviser?.nickname)
        layoutRoot.findViewById<TextView>(R.id.tv_adviser_name).text = mMemberAdviser?.nickname
        layoutRoot.findViewById<TextView>(R.id.tv_adviser_certification).text =
            mMemberAdviser?.description
        // extraData is parsed as a JSON object; the avatar is loaded only when it has an
        // avatarTransparentUrl entry.
        if (!StringUtils.isEmpty(mMemberAdviser?.extraData)) {
            val jObject = JSONObject(mMemberAdviser?.extraData)
            if (jObject.optString("avatarTransparentUrl", null) != null) {
                ImageLoader.loadDefault(
                    layoutRoot.findViewById(R.id.img_adviser),
                    jObject.getString("avatarTransparentUrl")
                )
            }
        }

        // Three states, checked in order: already added finishes onboarding; connected marks the
        // adviser added and opens the scanner; disconnected starts the device connection flow,
        // whose result comes back through onActivityResult and the connect listener.
        mBtnNext?.setOnClickListener(LambdaClickListener{
            mHasClickBtn = true
            if ("已添加顾问" == mTvNext?.text) {
                //发送idle指令
                sendIdleCmd()
                ARouter.getInstance().build("/taurusMain/MainActivity").withBoolean(
                    "keyTag", true
                ).navigation()
                finish()
                AnalyticsTracker.buriedPoint("onboarding_claim_benefit", "click") { p->
                    p.put("element_name", "next_step_button")
                    p.put("consultant_id", mMemberAdviser?.id)
                }
            } else if (DeviceConnectManager.getInstance().isConnected()) {
                // Switching the label first makes the next press take the finishing branch.
                mTvNext?.text = "已添加顾问"
                mImgTips?.visibility = View.GONE
                mViewPhone?.visibility = View.VISIBLE

                ScanUtils.openScanner(this)
                setOnboardingComplete()
                AnalyticsTracker.buriedPoint("onboarding_claim_benefit", "click") { p->
                    p.put("element_name", "scan_virgo_qr_code")
                    p.put("consultant_id", mMemberAdviser?.id)
                }
            } else {
                DeviceConnectManager.getInstance().startDeviceManager(this, true)
            }

        })

        layoutRoot.findViewById<TextView>(R.id.tv_get_adviser)
            .setOnClickListener(LambdaClickListener { _ ->
                mTvNext?.text = "已添加顾问"
                mImgTips?.visibility = View.GONE
                mViewPhone?.visibility = View.VISIBLE

                val fragment =
                    ARouter.getInstance().build("/taurusMain/PlanAdviserDialog")
                        .navigation() as DialogFragment
                fragment.show(supportFragmentManager, "/taurusMain/PlanAdviserDialog")
                AnalyticsTracker.buriedPoint("onboarding_claim_benefit", "click") { p->
                    p.put("element_name", "get_consultant_qr_code")
                    p.put("consultant_id", mMemberAdviser?.id)
                    if (mHasClickBtn) {
                        p.put("is_qr_code_scanned", "1")
                    } else {
                        p.put("is_qr_code_scanned", "0")
                    }
                }

            })
        layoutRoot.findViewById<View>(R.id.tv_phone).setOnClickListener(LambdaClickListener {
            // Places a call to a fixed service number through CallUtils.
            CallUtils.callPhone(this, "400-000-0000")
        })

    }

    /**
     * 发送待机指令
     */
    private fun sendIdleCmd() {
        // Nothing is sent while disconnected, and with no callback the outcome is not reported.
        if (!DeviceConnectManager.getInstance().isConnected()) {
            return
        }
        DataSender.startSendData("idle", null, null)
    }


}
