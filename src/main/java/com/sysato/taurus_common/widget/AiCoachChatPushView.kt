/*
 * Shows an AI coach push card: a circular avatar, a name and an alert text taken from an
 * AICoachPushEntity. initData fills the views, sends a "trigger" analytics event and sets a click
 * handler. The click handler opens the entity's jumpPosition through TaurusRouter and then sends a
 * "click" event. Both events go through coachPushPoint, which tags them with the page name of the
 * hosting BaseActivity and a scene derived from the template code.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.AICoachPushEntity
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.AiCoachChatPushBinding
import unnamed.Analytics
import unnamed.SafeClickListener2
import unnamed.loadCircle

/**
 * AI 教练对话推荐卡片
 *
 */
class AiCoachChatPushView : LinearLayout {

    private val binding: AiCoachChatPushBinding =
        AiCoachChatPushBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 初始化数据
     */
    fun initData(entity: AICoachPushEntity) {
        loadCircle(
            binding.ivAvatar, entity.avatar,
            placeHolder = R.mipmap.ic_user_default
        )
        binding.tvName.text = entity.aicoachName
        binding.tvAlert.text = entity.alert
        // The click listener is replaced on each initData call, so it always uses the latest
        // entity.
        binding.root.setOnClickListener(SafeClickListener2 {
            TaurusRouter.open(context, entity.jumpPosition)
            coachPushPoint("click", entity.templateCode)
        })
        // The "trigger" event is sent on every initData call, so binding the same entity twice
        // logs it twice.
        coachPushPoint("trigger", entity.templateCode)
    }

    /**
     * 埋点
     */
    private fun coachPushPoint(eventName: String, templateCode: AICoachPushEntity.TemplateCode?) {
        Analytics.buriedPointV2(pageName(), eventName) {
            it["element_name"] = "internal_push"
            // A null template code, or any code other than these three, is reported as
            // "aftercourse".
            it["scene"] = when (templateCode) {
                AICoachPushEntity.TemplateCode.CALENDAR_LIVE_COURSE_REMIND -> "live"
                AICoachPushEntity.TemplateCode.HIGH_STRENGTH_TRAINING_CARE_REMIND -> "care"
                AICoachPushEntity.TemplateCode.WEEKLY_REPORT_REMIND -> "report"
                else -> "aftercourse"
            }
        }
    }

    private fun pageName(): String? {
        // This gives null when the context is not itself a BaseActivity, for example a wrapped
        // context, and the event is then sent with a null page name.
        return (context as? BaseActivity<*, *>)?.pageName()
    }
}
