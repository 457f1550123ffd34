/*
 * Shows one stored body-assessment record. The record arrives as a serializable intent extra, and
 * its measurement data goes to the view model. The title bar's right button opens the configured
 * evaluation explanation page.
 */
package com.sysato.taurus.ui.planindividuation

import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.BodySurvey
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.AppConfigHolder
import unnamed.BodyAssessmentViewModel
import unnamed.SafeClickListener
import unnamed.TitleBarLayoutBinding

class AssessmentDetailActivity : BaseActivity<TitleBarLayoutBinding, BodyAssessmentViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_assessment_detail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // If the extra is missing or the record has no measurement data, initData returns early
        // and the view model is never initialised.
        val record = intent.getSerializableExtra("KeyExtrasData") as BodySurvey.Record?
           viewModel.initData(record?.measurementData?: return)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.mRightBtnTxt.setOnClickListener(SafeClickListener {
            TaurusRouter.open(this, AppConfigHolder.Instance.instance.env.evaluationExplain)
        })
    }
}
