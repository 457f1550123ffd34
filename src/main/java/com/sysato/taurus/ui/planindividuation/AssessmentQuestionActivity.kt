/*
 * Walks the user through an eleven-step questionnaire in a ViewPager2 with swiping turned off.
 * Pages change only through the title bar's back text and the NEXT_STEP event. Each step fragment
 * posts its answers as a map on NEXT_STEP. The activity merges them into answerMap, then either
 * advances or, on the last page, submits every answer with measureId to the view model. Selecting
 * a page rebuilds the step title, the back control and the background, and logs a page view.
 */
package com.sysato.taurus.ui.planindividuation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.AssessmentQuestion
import com.sysato.taurus.ui.planindividuation.fragment.StepBodyFragment
import com.sysato.taurus.ui.planindividuation.fragment.StepHabitFragment
import com.sysato.taurus.ui.planindividuation.fragment.StepPowerFragment
import com.sysato.taurus.ui.planindividuation.fragment.StepTableGridFragment
import com.sysato.taurus.ui.planindividuation.fragment.StepTableLinearFragment
import com.sysato.taurus_base.base.BaseActivity
import com.tencent.mmkv.MMKV
import unnamed.ActivityAssessmentQuestionBinding
import unnamed.AssessmentViewModel
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.QuestionFragment
import unnamed.RouterFacade
import unnamed.SafeClickListener
import unnamed.StatusBarUtils
import unnamed.gone
import unnamed.visible

@Route(path = "/taurus/AssessmentQuestionActivity")
class AssessmentQuestionActivity : BaseActivity<ActivityAssessmentQuestionBinding, AssessmentViewModel>() {

    /**
     * Read from the intent in initData; it is 0 when the extra is absent.
     */
    private var measureId = 0L
    /**
     * Kept so that changeBackground() with no argument, as setTitleBar calls it, reuses the last
     * value a caller passed.
     */
    private var isFatBody = false
    /**
     * Collects answers across all steps; putAll means a key posted again, for example after going
     * back and re-answering, replaces the earlier value.
     */
    private val answerMap = mutableMapOf<String, Any>()
    companion object {
        const val ON_RESUME = "ON_RESUME"
        const val NEXT_STEP = "NEXT_STEP"
        private const val MEASURE_ID = "MEASURE_ID"
        fun startActivity(context: Context, measureId: Long?) {
            val intent = Intent(context, AssessmentQuestionActivity::class.java)
            intent.putExtra(MEASURE_ID, measureId)
            context.startActivity(intent)
        }
    }

    /**
     * Page views for this screen are logged per step in setTitleBar instead.
     */
    override fun isReportBuriedPoint() = false

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_assessment_question
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The fat-body background applies only on the last page: with 11 pages, only currentItem 10
     * with isFatBody true gets bg_assessment_27 and shows vFatBg. With no adapter the count falls
     * back to 0, so the target index is -1, which never matches.
     */
    fun changeBackground(isFatBody: Boolean = this.isFatBody) {
        this.isFatBody = isFatBody
        val currentItem = binding.viewPager.currentItem
        if (currentItem == (binding.viewPager.adapter?.itemCount ?: 0) - 1 && isFatBody) {
            binding.root.setBackgroundResource(R.color.bg_assessment_27)
            visible(binding.vFatBg)
        } else {
            binding.root.setBackgroundResource(R.color.bg_assessment_1e)
            gone(binding.vFatBg)
        }
    }

    /**
     * step is the zero-based page position.
     */
    private fun setTitleBar(step: Int) {
        // From the second page on, the back icon is swapped for a text button that moves back one
        // page.
        if (step > 0) {
            gone(binding.titleBar.mLeftBtn)
            binding.titleBar.mLeftBtnTxt.apply {
                visible(this)
                setText(R.string.event_last_title)
                setTextColor(getColor(R.color.menu_primary_item_color))
                setOnClickListener(SafeClickListener {
                    lastQuestion()
                })
            }
        } else {
            visible(binding.titleBar.mLeftBtn)
            gone(binding.titleBar.mLeftBtnTxt)
        }
        // Called on every page change so that reaching or leaving the last page updates the
        // background.
        changeBackground()
        binding.titleBar.mTitleTxt.apply {
            val sb = SpannableStringBuilder()
            sb.append("步骤 ")
            sb.append((step + 1).toString())
            // At position 2 of 11, "步骤 3" is coloured white and the "/11" appended next is
            // coloured gray.
            sb.setSpan(ForegroundColorSpan(getColor(R.color.white)), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val begin = sb.length
            sb.append("/")
            sb.append(binding.viewPager.adapter?.itemCount?.toString())
            sb.setSpan(ForegroundColorSpan(getColor(R.color.gray)), begin, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = sb
        }

        BuriedPointTracker.buriedPointV2("taurus_assessment_question", "page_view") {
            // is_first is "1" while the assessment_landing flag in the default MMKV is true or
            // unset; this activity never writes it.
            it.put("is_first", if (MMKV.defaultMMKV().decodeBool("assessment_landing", true)) "1" else "0")
            it.put("measure_id", measureId.toString())
            it.put("q_num", (step + 1).toString())
        }
    }

    override fun initData() {
        super.initData()
        measureId = intent.getLongExtra(MEASURE_ID, 0)

        binding.titleBar.mRightBtnTxt.apply {
            visible(this)
            setText(R.string.event_exit_title)
        }
        // With swiping off, a step can be left only after its fragment posts NEXT_STEP, or through
        // the back text.
        binding.viewPager.isUserInputEnabled = false
        // The adapter is created only once the view model delivers the question list through this
        // callback.
        viewModel.initData {
            binding.viewPager.apply {
                adapter = QuestionStepAdapter(this@AssessmentQuestionActivity, it)
                // The limit equals the page count, so every step's fragment stays created and
                // earlier answers remain when navigating back.
                offscreenPageLimit = adapter?.itemCount ?: 0
            }
        }
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The button wired to FinishOnClickListener is the negative one, with the cancel label;
        // the positive button gets no listener.
        binding.titleBar.mRightBtnTxt.setOnClickListener(SafeClickListener {
            CommonDialog.CommonDialogBuilder(this)
                .setTitle(R.string.event_exit_title)
                .setContent(R.string.tips_exit_assessment)
                .setNegativeButton(R.string.btn_cancel, FinishOnClickListener(this))
                .setPositiveButton(R.string.event_notice_ok, null)
                .show()
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setTitleBar(position)
            }
        })
        RouterFacade.get(NEXT_STEP, Map::class.java).observe(this) {
            answerMap.putAll(it as MutableMap<String, Any>)
            val adapter = binding.viewPager.adapter
            // Submission happens only when the event arrives on the last page. Without an adapter,
            // control falls to nextQuestion, which then does nothing.
            if (adapter != null && binding.viewPager.currentItem + 1 == adapter.getItemCount()) {
                viewModel.completeAnswer(measureId, answerMap)
            } else {
                nextQuestion()
            }
        }
    }

    /**
     * Maps each of the eleven positions to a fixed fragment class and to questions looked up by
     * code in the list the view model supplied.
     */
    class QuestionStepAdapter(fragmentActivity: FragmentActivity, val questions: List<AssessmentQuestion.Question>) : FragmentStateAdapter(fragmentActivity) {

        /**
         * getItemCount is this list's size, and createFragment's code table is indexed by the same
         * positions, so adding a step means changing both.
         */
        private val fragmentClasses = mutableListOf(StepHabitFragment::class.java, StepTableLinearFragment::class.java, StepTableLinearFragment::class.java, StepTableLinearFragment::class.java, StepTableLinearFragment::class.java,
                StepTableGridFragment::class.java, StepTableGridFragment::class.java, StepPowerFragment::class.java, StepPowerFragment::class.java, StepPowerFragment::class.java, StepBodyFragment::class.java)

        /**
         * Returns the first question whose code equals the argument, or null when none does.
         */
        private fun getQuestionByCode(code: String?): AssessmentQuestion.Question? {
            questions.forEach {
                if (code == it.code) return it
            }
            return null
        }

        override fun createFragment(position: Int): Fragment {
            // Creates the fragment reflectively, so every class listed needs a public no-argument
            // constructor.
            val fragment = (fragmentClasses[position].newInstance() as Fragment)
            if (fragment is QuestionFragment) {
                var question: AssessmentQuestion.Question? = null
                // Page 0 carries two questions: weekly workout days, with daily workout minutes
                // chained to it through nextQuestion.
                if (position == 0) {
                    question = getQuestionByCode("WEEKLY_WORKOUT_DAYS")
                    question?.nextQuestion = getQuestionByCode("DAILY_WORKOUT_MINUTES")
                } else {
                    val questionCode = when (position) {
                        1 -> "DAILY_SLEEP_HOURS"
                        2 -> "SLEEP_QUALITY"
                        3 -> "NAP_HABIT"
                        4 -> "STRESS_OR_ANXIETY"
                        5 -> "DAILY_VEGETABLE_INTAKE"
                        6 -> "DAILY_RED_MEAT_INTAKE"
                        7 -> "RM_PUSH_UPS"
                        8 -> "RM_CURL_UPS"
                        9 -> "RM_SQUATS"
                        10 -> "BIRTHDAY"
                        else -> null
                    }
                    question = getQuestionByCode(questionCode)
                }
                // If a code is not in the list, the fragment gets no question at all.
                question?.run { fragment.setQuestions(this) }
            }
            return fragment
        }

        override fun getItemCount() = fragmentClasses.size

    }

    /**
     * Does nothing on the first page.
     */
    fun lastQuestion() {
        val last = binding.viewPager.currentItem - 1
        if (last >= 0) binding.viewPager.setCurrentItem(last, true)
    }

    /**
     * Stops at the last page; there, NEXT_STEP goes to completeAnswer instead.
     */
    fun nextQuestion() {
        val adapter = binding.viewPager.adapter
        if (adapter != null && adapter.itemCount > binding.viewPager.currentItem + 1) {
            val next = binding.viewPager.currentItem + 1
            binding.viewPager.setCurrentItem(next, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posts a null payload on every resume; only the event itself matters to observers.
        RouterFacade.get(ON_RESUME).post(null)
    }
}
