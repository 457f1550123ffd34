/*
 * Switches a course screen's control strip between two states driven by syncPlayStatus. While a
 * LearnInfo reports learning, a two-step segment bar with a caption is shown. Otherwise only the
 * action button may appear, and taps on it go to the registered EnterLearnListener. Hidden parts
 * are made invisible rather than gone, so the layout keeps its size. The first time the button
 * shows, an analytics event is built from the course info last given to syncCourseInfo, so that
 * call should come first.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.sysato.taurus.R
import com.sysato.taurus.entity.LearnInfo
import com.sysato.taurus.entity.NewCourseDetailInfo
import unnamed.BuriedPointTracker
import unnamed.SafeClickListener
import unnamed.getSafe
import unnamed.getSafeOrNull

class AIActionView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : this(
        context,
        attributeSet,
        -1
    ) {
        // Inflation happens here, after the field initializers have run in the delegated
        // constructor, so the views found by initView are not reset to null afterwards.
        val inflate = LayoutInflater.from(context).inflate(R.layout.widget_ai_action_view, this, true)
        initView(inflate)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr)

    private var clickListenner: EnterLearnListener? = null
    private var colorCurrent = R.color.primary_color
    private var colorFinished = R.color.green
    private var colorGray = R.color.gray

    private var lSegment: LinearLayout? = null
    private var vSegment1: View? = null
    private var vSegment2: View? = null
    private var lContent: LinearLayout? = null
    private var tvSegmentName: TextView? = null
    private var llAction: LinearLayout? = null

    private var mAiActionDisplayed = false

    private var mCourseDetailInfo: NewCourseDetailInfo? = null

    interface EnterLearnListener {
        fun onClickLearnModel(view: View)
    }

    private fun initView(view: View) {
        lSegment = view.findViewById(R.id.l_segment)
        vSegment1 = view.findViewById(R.id.v_segment1)
        vSegment2 = view.findViewById(R.id.v_segment2)
        lContent = view.findViewById(R.id.l_content)
        tvSegmentName = view.findViewById(R.id.tv_segment_name)
        llAction = view.findViewById(R.id.ll_action)
        // The listener is read at click time, so setEnterLearnListener may be called after
        // inflation.
        llAction?.setOnClickListener(SafeClickListener {
            clickListenner?.onClickLearnModel(it)
        })
    }

    /**
     * Index 0 paints the first segment as current and the second gray, and index 1 marks the first
     * finished and the second current. Any other index leaves the colors as they were and only
     * updates the caption.
     */
    private fun setSegment(index: Int, desc: String?) {
        when (index) {
            0 -> {
                vSegment1?.setBackgroundColor(ContextCompat.getColor(context, colorCurrent))
                vSegment2?.setBackgroundColor(ContextCompat.getColor(context, colorGray))
            }
            1 -> {
                vSegment1?.setBackgroundColor(ContextCompat.getColor(context, colorFinished))
                vSegment2?.setBackgroundColor(ContextCompat.getColor(context, colorCurrent))
            }
        }
        tvSegmentName?.text = desc
    }

    private fun gotoAiActionView(info: LearnInfo) {
        llAction?.isInvisible = true
        lSegment?.isVisible = true
        lContent?.isVisible = true
        setSegment(info.index, info.indexDes)
    }

    /**
     * All three parts are hidden first, so a null info or a sensor error leaves the whole strip
     * blank.
     */
    private fun gotoCoursePlayView(info: LearnInfo?) {
        lSegment?.isInvisible = true
        lContent?.isInvisible = true
        llAction?.isInvisible = true
        if (info == null || info.isSensorErr) {
            return
        }
        llAction?.isVisible = true

        // The flag is never reset, so the display event goes out once per view instance even if
        // the button is hidden and shown again.
        if (!mAiActionDisplayed) {
            mAiActionDisplayed = true
            BuriedPointTracker.buriedPointV2("content_controller", "display") {
                it["element_name"] = "teaching_button"
                it["content_id"] = mCourseDetailInfo?.contentInfo?.contentId?.toString()
                // When getSafeOrNull yields no plan entry, only the element name and content id
                // are sent.
                val companyInfo = mCourseDetailInfo?.trainingPlanList.getSafeOrNull(0)
                if (companyInfo != null) {
                    it["user_plan_id"] = companyInfo.userPlanId?.toString()
                    it["calendar_id"] = companyInfo.calendarId?.toString()
                    it["schedule_id"] = companyInfo.scheduleId?.toString()
                }
            }
        }
    }

    fun setEnterLearnListener(listener: EnterLearnListener) {
        clickListenner = listener
    }

    fun syncPlayStatus(info: LearnInfo?) {
        if (info == null) {
            gotoCoursePlayView(null)
            return
        }
        if (info.learning) {
            gotoAiActionView(info)
        } else {
            gotoCoursePlayView(info)
        }
    }

    fun setAiActionBtnVisible(visible: Boolean) {
        // Hiding keeps the button's space in the layout and leaves the segment bar and content
        // untouched.
        llAction?.isInvisible = !visible
    }

    fun syncCourseInfo(mCourseDetailInfo: NewCourseDetailInfo?) {
        this.mCourseDetailInfo = mCourseDetailInfo
    }
}
