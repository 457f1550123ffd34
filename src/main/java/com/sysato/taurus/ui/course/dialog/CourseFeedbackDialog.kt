/*
 * Shows a bottom-anchored feedback dialog for a training record. The dialog switches between a
 * two-column grid of labels and a free-text "other reasons" box. Callers set identifiers and
 * labels through chained setters before the dialog shows, and initData passes the record id and
 * labels to the view model. Display, clicks, submissions and closing are each logged through
 * CourseFeedbackLog with the same record, calendar and plan ids. feedbackExpanded drives the close
 * button. feedbackSubmitted, which is set when the view model's dismissEvent fires, stops
 * onDestroy from logging a close.
 */
package com.sysato.taurus.ui.course.dialog

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalLabel
import com.sysato.taurus.ui.course.log.CourseFeedbackLog
import com.sysato.taurus.ui.course.model.CourseFeedbackModel
import com.sysato.taurus_base.base.BaseDialogFragment
import com.sysato.taurus.socket.bean.PlayPlan
import unnamed.CourseFeedbackDialogBinding
import unnamed.DensityUtils
import unnamed.KeyboardUtils
import unnamed.SafeClickListener2

/**
 * 课程反馈弹窗
 */
@SuppressLint("ClickableViewAccessibility")
class CourseFeedbackDialog : BaseDialogFragment<CourseFeedbackDialogBinding, CourseFeedbackModel>() {

    private var trainingRecordId: String? = null
    private var calendarId: Long? = null
    private var playPlan: PlayPlan? = null

    /**
     * 是否提交过反馈
     */
    private var feedbackSubmitted = false

    /**
     * 反馈展开还是收起
     */
    private var feedbackExpanded = true
    /**
     * Filled only by setLabels and copied into viewModel.feedbackList in initData, so labels must
     * be set before the dialog initializes. Each setLabels call appends, so repeated calls add
     * duplicates.
     */
    private val labels = mutableListOf<AppraisalLabel.Label>()

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.course_feedback_label
    }

    override fun initVariableId(): Int {
        return 81
    }

    /**
     * Each setter stores its value and returns the dialog, so calls can be chained. The values are
     * read later in initData, in the listeners and in onDestroy.
     */
    fun setTrainingRecordId(trainingRecordId: String) = apply {
        this.trainingRecordId = trainingRecordId
    }

    fun setCalendarId(calendarId: Long?) = apply {
        this.calendarId = calendarId
    }

    fun setPlayPlan(playPlan: PlayPlan?) = apply {
        this.playPlan = playPlan
    }

    fun setLabels(labels: List<AppraisalLabel.Label>) = apply {
        this.labels.addAll(labels)
    }

    override fun initData() {
        binding.titleBar.mTitleView.text = context?.getString(2132018012)
        viewModel.trainingRecordId = trainingRecordId
        viewModel.feedbackList.addAll(labels)
        // The dialog opens on the labels section with the keyboard hidden.
        setFeedbackStatus(true)
        CourseFeedbackLog.displayFeedbackDialog(
            trainingRecordId,
            calendarId,
            playPlan?.scheduleId,
            playPlan?.id
        )
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.otherReasonsButton.setOnClickListener(SafeClickListener2 {
            setFeedbackStatus(false)
            CourseFeedbackLog.clickOtherReasons(
                trainingRecordId,
                calendarId,
                playPlan?.scheduleId,
                playPlan?.id
            )
        })
        // Returning true consumes every touch, so the user cannot scroll by hand. Only the
        // smoothScrollTo calls in setFeedbackStatus move between the two sections.
        binding.scrollView.setOnTouchListener { _, _ -> true }
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            // In the labels view the close button dismisses the dialog. In the text view it
            // returns to the labels instead.
            if (feedbackExpanded) {
                dismiss()
            } else {
                setFeedbackStatus(true)
            }
        })
        // Vertical scrolling is turned off, so the grid never scrolls on its own; moving between
        // sections is left to the outer scroll view.
        binding.labelRecyclerView.layoutManager = object : GridLayoutManager(context, 2) {
            override fun canScrollVertically() = false
        }
        binding.labelRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                context?.let {
                    val space = DensityUtils.dp2px(it, 15)
                    outRect.bottom = space
                    // Every item gets a 15dp gap below it. Odd adapter positions (1, 3, 5…) form
                    // the right column and also get a 15dp left gap, while positions 0, 2, 4… get
                    // none. Nothing is set while the context is null.
                    if (parent.getChildAdapterPosition(view) % 2 != 0) {
                        outRect.left = space
                    }
                }
            }
        })
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                val input = p0.toString()
                // Whitespace-only text such as "   " trims to empty and keeps the submit button
                // disabled.
                binding.submitButton.isEnabled = !TextUtils.isEmpty(input.trim())
                // Input over 300 chars is cut to its first 300 and set with setText, which fires
                // this listener once more, now within the limit. The cursor only goes to the end
                // when the length is within the limit.
                if (input.length > 300) {
                    val subStr = input.substring(0, 300)
                    binding.inputEditText.setText(subStr)
                } else {
                    binding.inputEditText.setSelection(input.length)
                }
            }
        })
        binding.inputEditText.setOnTouchListener { v, event ->
            if (v.id == R.id.input_edit_text) {
                // While a finger is on the edit text, its parent is told not to intercept touches,
                // so the text box gets the gesture. On ACTION_UP interception is allowed again,
                // and returning false leaves normal EditText handling intact.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        binding.submitButton.setOnClickListener(SafeClickListener2 {
            // The trimmed text is sent, so leading and trailing spaces never reach submitFeedback.
            // Empty input does nothing.
            val input = binding.inputEditText.text.toString().trim()
            if (!TextUtils.isEmpty(input)) {
                viewModel.submitFeedback(trainingRecordId, input, null)
                CourseFeedbackLog.submitOtherReasons(
                    trainingRecordId,
                    calendarId,
                    playPlan?.scheduleId,
                    playPlan?.id
                )
            }
        })
        // The flag is set before dismissing so that onDestroy sees the submission.
        // dismissAllowingStateLoss lets the dismiss go through even after state has been saved.
        viewModel.dismissEvent.observe(this) {
            feedbackSubmitted = true
            dismissAllowingStateLoss()
        }
        // Logs each label that the view model reports through labelEvent.
        viewModel.labelEvent.observe(this) { label ->
            CourseFeedbackLog.submitLabel(
                label,
                trainingRecordId,
                calendarId,
                playPlan?.scheduleId,
                playPlan?.id
            )
        }
    }

    override fun initWindow() {
        // The window is full width, as tall as its content and pinned to the bottom. These
        // settings are made before super.initWindow() runs.
        setTouchDismiss(true)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        super.initWindow()
    }

    /**
     * true selects the labels section: close icon, scroll to the labels, hide the keyboard and
     * clear focus. false selects the text section: back icon and scroll to the text box. This
     * branch does not open the keyboard.
     */
    private fun setFeedbackStatus(expanded: Boolean) {
        feedbackExpanded = expanded
        if (expanded) {
            binding.titleBar.mCloseBtn.setImageResource(R.mipmap.icon_nav_close)
            binding.scrollView.smoothScrollTo(0, binding.labelsContainer.top)
            KeyboardUtils.hideOnEditView(context, binding.inputEditText)
            binding.inputEditText.clearFocus()
        } else {
            binding.titleBar.mCloseBtn.setImageResource(R.mipmap.icon_nav_back)
            binding.scrollView.smoothScrollTo(0, binding.otherReasonsContainer.top)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A close is logged only when no submission dismissed the dialog, so a dismissal after
        // submitting records the submit without a close.
        if (!feedbackSubmitted) {
            CourseFeedbackLog.closeFeedbackDialog(
                trainingRecordId,
                calendarId,
                playPlan?.scheduleId,
                playPlan?.id
            )
        }
    }

}
