/*
 * Shows the result of the onboarding trial course and then moves the user to the next onboarding
 * step. initData reads a record id or a content id from the intent, and retryInit uses it to pick
 * one of three server calls. Each call's callback fills in calories and duration, and switches
 * between the completed and uncompleted layouts. If a call fails, the error layout is shown, and
 * its retry button runs the same choice again. The complete button reports completion, then asks
 * for onboarding info to choose between a web page and MatchingAdviserActivity before this screen
 * finishes.
 */
package com.sysato.taurus_login.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.taurus_login.R
import com.sysato.taurus_login.datasource.entity.ExprienceCourseRecord
import unnamed.AccountService
import unnamed.ActivityExperienceCourseResultBinding
import unnamed.AppManager
import unnamed.ApiCallback
import unnamed.BR
import unnamed.LambdaClickListener
import unnamed.StatusBarUtils
import unnamed.StringUtils
import unnamed.TimeUtils
import unnamed.TitleTagManager

/**
 * desc   : 体验课结果页
 */
@Route(path = "/taurusLogin/ExperienceCourseResultActivity")
class ExperienceCourseResultActivity :
    BaseActivity<ActivityExperienceCourseResultBinding, BaseViewModel>() {


    /**
     * Set once in initData. retryInit parses it with toLong, so a non-numeric value throws instead
     * of reaching the server.
     */
    private var mContentId: String? = null
    /**
     * Takes priority over mContentId in retryInit, and is parsed with toInt in getRecourdDetail.
     */
    private var mRecordId: String? = null

    override fun pageName(): String? {
        return "onboarding_course_result"
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_experience_course_result
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        //展示体验视频结果页
        mRecordId = getIntent().getStringExtra("id")
        mContentId = getIntent().getStringExtra("KeyExtras")
        val tagList = TitleTagManager.getInstance().titleTags
        // The indicator is set only when at least three tags exist; with fewer, it keeps its
        // layout default.
        if (tagList != null && tagList.size >= 3) {
            binding.indicatorView.setData(
                tagList[0],
                tagList[1],
                tagList[2],
                true,
                true,
                false
            )
        }
        // The result request starts before the course screen is closed, so this page is already
        // loading when that activity finishes.
        retryInit()
        //关闭体验课页面
        AppManager.getAppManager().finishActivity(
            ExperienceCourseActivity::class.java
        )
    }

    /**
     * The order is: record id first, then content id, then a skip with no record. For example, if
     * both extras are present, only getRecourdDetail runs. The fields never change after initData,
     * so each retry takes the same branch.
     */
    private fun retryInit() {
        if (mRecordId != null) {
            getRecourdDetail(mRecordId!!)
        } else if (mContentId != null) {
            // A content id such as "12a" throws NumberFormatException here rather than showing the
            // error layout.
            recoverRecord(mContentId!!.toLong())
        } else {
            skipOnbaroding(null)
        }
    }

    public override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun initViewObservable() {
        binding.btnComplete.setOnClickListener(LambdaClickListener {
            completeExprienceCourse()
        })
        binding.btnRetry.setOnClickListener(LambdaClickListener {
            retryInit()
        })
    }

    /**
     * Only onSuccess is overridden. A failure gets ApiCallback's default handling and does not
     * switch to the error layout.
     */
    private fun completeExprienceCourse() {
        AccountService.completeExprienceCourse(object :
            ApiCallback<Void?>(viewModel) {
            override fun onSuccess(result: java.lang.Void?) {
                getNextStep()
            }
        })
    }

    /**
     * The id string is parsed with toInt. Values outside the Int range throw before any request is
     * sent.
     */
    private fun getRecourdDetail(recordId: String) {
        AccountService.getExprienceCourseRecord(
            recordId.toInt(),
            object : ApiCallback<ExprienceCourseRecord?>(viewModel) {
                override fun onSuccess(record: ExprienceCourseRecord?) {
                    // A successful call with an empty body is treated like an error, using a fixed
                    // message.
                    if (record == null) {
                        showLayoutRoot(false, "请求运动记录为空")
                        return
                    }
                    // Only a completed record fills the stats here. An incomplete one is handed to
                    // skipOnbaroding, which shows the same stats under the uncompleted layout once
                    // the skip call succeeds.
                    if (record.trainingRecord.complete) {
                        binding.layoutRecord.visibility = View.VISIBLE
                        binding.tvCalories
                            .text = record.trainingRecord.calories.toString()
                        binding.tvDuration
                            .text = TimeUtils.formatToHourMin(record.trainingRecord.effectiveDuration)
                        showLayoutRoot(true, null)
                        binding.layoutCompleted.visibility = View.VISIBLE
                        binding.layoutUncompleted.visibility = View.GONE
                    } else {
                        skipOnbaroding(record)
                    }
                }

                override fun onError(code: String?, message: String?) {
                    super.onError(code, message)
                    showLayoutRoot(false, message)
                }
            }
        )
    }

    /**
     * Unlike getRecourdDetail, an incomplete record is shown directly under the uncompleted
     * layout, and no skip call is made.
     */
    private fun recoverRecord(id: Long) {
        AccountService.recoverRecord(id, object : ApiCallback<ExprienceCourseRecord?>(viewModel) {
            override fun onSuccess(record: ExprienceCourseRecord?) {
                showLayoutRoot(true, null)
                binding.layoutRecord.visibility = View.VISIBLE
                // A null record still shows the stats row with 0 calories and a zero duration,
                // under the uncompleted layout.
                if (record == null) { //没有运动记录仍然显示0卡
                    binding.layoutCompleted.visibility = View.GONE
                    binding.layoutUncompleted.visibility = View.VISIBLE
                    binding.tvCalories.text = "0"
                    binding.tvDuration.text = TimeUtils.formatToHourMin(0L)
                    return
                }
                binding.tvCalories.text = record.trainingRecord.calories.toString()
                binding.tvDuration.text = TimeUtils.formatToHourMin(record.trainingRecord.effectiveDuration)
                if (record.trainingRecord.complete) {
                    binding.layoutCompleted.visibility = View.VISIBLE
                    binding.layoutUncompleted.visibility = View.GONE
                } else {
                    binding.layoutCompleted.visibility = View.GONE
                    binding.layoutUncompleted.visibility = View.VISIBLE
                }
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                showLayoutRoot(false, message)
            }
        })
    }

    /**
     * Nothing changes on screen until the server accepts the skip. After that, the uncompleted
     * layout is always shown, whatever the record says.
     */
    fun skipOnbaroding(record: ExprienceCourseRecord?) {
        AccountService.skipOnboardingCourse(object : ApiCallback<Void?>(viewModel) {
            override fun onSuccess(result: Void?) {
                showLayoutRoot(true, null)
                binding.layoutCompleted.visibility = View.GONE
                binding.layoutUncompleted.visibility = View.VISIBLE
                binding.layoutRecord.visibility = View.VISIBLE
                // record is null when neither intent extra was present. Then zeros are shown, the
                // same as recoverRecord does for a null record.
                if (record?.trainingRecord != null) {
                    binding.tvCalories.text = record
                        .trainingRecord.calories.toString()
                    binding.tvDuration.text = TimeUtils.formatToHourMin(
                        record
                            .trainingRecord.effectiveDuration
                    )
                } else {
                    binding.tvCalories.text = "0"
                    binding.tvDuration.text = TimeUtils.formatToHourMin(0L)
                }
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                showLayoutRoot(false, message)
            }
        })
    }

    /**
     * content and error are mutually exclusive. An empty or null message leaves the previous error
     * text in place instead of clearing it.
     */
    fun showLayoutRoot(showContent: Boolean, message: String?) {
        if (showContent) {
            binding.layoutContent.visibility = View.VISIBLE
            binding.layoutError.visibility = View.GONE
        } else {
            binding.layoutContent.visibility = View.GONE
            binding.layoutError.visibility = View.VISIBLE
            if (!StringUtils.isEmpty(message)) {
                binding.tvErrorMessage.text = message
            }
        }
    }

    /**
     * super is not called, so the system back action never closes this page.
     */
    override fun onBackPressed() {
        //体验课页面阻止返回
    }

    /**
     * Every success path ends in finish, so this page never stays behind the next screen. A
     * failure leaves the user here.
     */
    fun getNextStep() {
        AccountService.getOnboardingInfo(object :
            ApiCallback<OnboardingInfo?>(viewModel) {
            public override fun onSuccess(info: OnboardingInfo?) {
                val nextRendering =
                    info?.nodeExtend?.guideStep?.benefit?.rendering
                // The comparison ignores case, so "h5" also matches. A null rendering is not
                // equal, so it goes to MatchingAdviserActivity.
                if ("H5".equals(
                        nextRendering,
                        true
                    )
                ) {
                    //H5
                    if (info?.nodeExtend?.guideStep?.benefit?.url != null) {
                        // The web page is opened only when the benefit carries a url. Otherwise
                        // the H5 case falls back to MatchingAdviserActivity as well.
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "url",
                            info.nodeExtend?.guideStep?.benefit?.url
                        )
                        bundle.putBoolean("showClose", true)
                        bundle.putBoolean("showBack", false)
                        bundle.putBoolean("deal_back", true)
                        bundle.putString(
                            "title", resources.getString(R.string.title_matching_adviser)
                        )
                        H5Utils.startWebActivity(bundle)
                    } else {
                        startActivity(
                            com.sysato.taurus_login.ui.MatchingAdviserActivity::class.java
                        )
                    }
                } else {
                    startActivity(
                        MatchingAdviserActivity::class.java
                    )
                }
                // Runs right after either screen is started.
                finish()
            }
        })
    }

}
