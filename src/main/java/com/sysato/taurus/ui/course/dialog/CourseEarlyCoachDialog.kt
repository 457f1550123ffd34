/*
 * Shows a bottom-sheet dialog that asks why a user left a coached course early and sends the
 * answer as an appraisal. The companion's create fetches the coach's labels. On success it builds
 * the dialog on the current activity and fills in the labels, recommendation texts, avatar and
 * record ids before showing it. On init a free-text entry is appended to the labels, and they feed
 * a flow layout; picking that entry inflates a stub with a text box and quick-text chips, while
 * submitField tracks whether submit is allowed. Submitting either closes the dialog with a toast
 * or swaps the view to a course recommendation that opens the coach chat.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalLabel
import com.sysato.taurus.entity.AppraisalParamV2
import com.sysato.taurus.entity.AppraisalPersonalCoach
import com.sysato.taurus.entity.LabelParamV2
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.router.TaurusRouter
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.CourseEarlyCoachBinding
import unnamed.DensityUtils
import unnamed.ObjectUtils
import com.lxj.xpopup.XPopup
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.TaurusRepository
import unnamed.ViewCourseEarlyOtherReasonBinding
import unnamed.ViewStubBinder
import unnamed.gone
import unnamed.getSafe
import unnamed.toJson
import unnamed.visible

class CourseEarlyCoachDialog(context: Context) :
  BaseBottomPopupDialog<CourseEarlyCoachBinding>(context) {

  var trainingRecordId: String? = null
  var contentId: String? = null
  /**
   * This is set only once the other-reason stub has been bound; before that it is null, so reading
   * it yields null and appending to it does nothing.
   */
  private var otherReasonInput: AppCompatEditText? = null

  /**
   * Controls whether submit is allowed: it is true when a normal label is picked, or when the
   * free-text entry is picked and its trimmed text is non-empty.
   */
  val submitField = ObservableBoolean(false)

  /**
   * CoachLabelsCallback fills this before show, and initLabelList appends the free-text entry to
   * this same list, so the entry sits at its last index.
   */
  @JvmField
  var labels: MutableList<AppraisalLabel.Label>? = null

  @JvmField
  var recommendCourseLabels: List<AppraisalPersonalCoach.RecommendCourseLabel>? = null

  val coachAvatarField = ObservableField<String>()
  /**
   * These are the quick-text chips shown under the other-reason input; tapping one appends its
   * text to the input.
   */
  val quickTextList by lazy { ObservableArrayList<String>().apply { add(ResourceHelper.getString(2132018548)); add(ResourceHelper.getString(2132017530)); add(ResourceHelper.getString(2132019083)) } }

  val quickItemBinding by lazy { ItemBinding.of<String>(45, R.layout.item_early_quick_text) }

  val quickAdapter by lazy {
    object : BindingRecyclerViewAdapter<String>() {
      override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        i: Int,
        payloads: MutableList<Any>
      ) {
        super.onBindViewHolder(holder, i, payloads)
        // The listener is set again on every bind and replaces the previous one, so a recycled row
        // always appends its own current text.
        holder.itemView.setOnClickListener(SafeClickListener2 { clickQuickText(it) })
      }
    }
  }

  fun clickV2PagePoint() {
    BuriedPointTracker.buriedPointV2(pageName(), "click") {
      it.put("element_name", "view_chat_page")
      it.put("modal_name", "intelligent_coach_quit_course_feedback_lv2")
      it.put("record_id", trainingRecordId)
    }
  }

  private fun displayPoint() {
    BuriedPointTracker.buriedPointV2(pageName(), "display") {
      it.put("element_name", "popover")
      it.put("modal_name", "intelligent_coach_quit_course_feedback_lv1")
      it.put("record_id", trainingRecordId)
    }
  }

  fun displayPointV2() {
    BuriedPointTracker.buriedPointV2(pageName(), "display") {
      it.put("element_name", "popover")
      it.put("modal_name", "intelligent_coach_quit_course_feedback_lv2")
      it.put("record_id", trainingRecordId)
    }
  }

  private fun getAppraisalLabel(): List<String> {
    val appraisalLabel = mutableListOf<String>()
    // Maps the selected positions to label keys; entries without a key add nothing, so choosing
    // only the free-text entry can leave the list empty.
    binding.flowLayout.selectedList.forEach {
      (binding.flowLayout.adapter.getItem(it) as? AppraisalLabel.Label)?.key?.let { it1 ->
        appraisalLabel.add(it1)
      }
    }
    return appraisalLabel
  }

  fun getRecommendCourseText(key: String?): String? {
    // Returns the first recommendation whose labelKey matches, or null when the list is unset or
    // nothing matches.
    return recommendCourseLabels?.find { it.labelKey == key }?.recommendCourseText
  }

  private fun initLabelList(list: MutableList<AppraisalLabel.Label>?) {
    // A non-null list is changed in place, so the appended entry also lands in labels; for
    // example, 3 labels become 4, with the free-text entry at index 3.
    val labelList = (list ?: mutableListOf())
    labelList.add(AppraisalLabel.Label(value = "其他"))
    val adapter = LabelTagAdapter(labelList)
    binding.flowLayout.adapter = adapter
  }

  private fun lv1FeedBack(reason: String?) {
    BuriedPointTracker.buriedPointV2(pageName(), "click") {
      it.put("element_name", "lv1_label_feedback")
      it.put("modal_name", "quit_course_feedback")
      it.put("content", reason)
      it.put("record_id", trainingRecordId)
    }
  }

  private fun lv2FeedBack() {
    BuriedPointTracker.buriedPointV2(pageName(), "click") {
      it.put("element_name", "lv2_label_feedback")
      it.put("modal_name", "quit_course_feedback")
      it.put("record_id", trainingRecordId)
    }
  }

  private fun pageName(): String? {
    // Tracking uses null as the page name when the dialog's context is not a BaseActivity.
    return if (context is BaseActivity<*, *>) (context as BaseActivity<*, *>).pageName() else null
  }

  private fun showOtherReason() {
    // This runs before the stub is bound, so on the first show the input is still null and submit
    // starts disabled; on later shows it reflects the text already typed.
    submitField.set(!TextUtils.isEmpty(otherReasonInput?.text?.toString()?.trim()))
    ViewStubBinder.bindingViewStub(binding.otherReasonStub) { stubBinding ->
      if (stubBinding is ViewCourseEarlyOtherReasonBinding) {
        stubBinding.setEarly(this)
        otherReasonInput = stubBinding.courseEndEarlyOtherReasonInput
        stubBinding.courseEndEarlyOtherReasonInput.addTextChangedListener(OtherReasonTextWatcher(this, stubBinding))
        stubBinding.courseEndEarlyOtherReasonInput.setOnTouchListener { view, motionEvent ->
          if (view.id == R.id.course_end_early_other_reason_input) {
            // Stops the scrolling parent from taking over drags so the input can scroll by itself;
            // ACTION_UP releases this, and returning false still lets the EditText handle the
            // event.
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (motionEvent.action == MotionEvent.ACTION_UP) {
              view.parent.requestDisallowInterceptTouchEvent(false)
            }
          }
          false
        }
      }
      bottomPopupContainer.smoothScroll(binding.root.measuredHeight, true)
    }
  }

  private fun submitPoint(key: String) {
    BuriedPointTracker.buriedPointV2(pageName(), "click") {
      it.put("element_name", "submit_feedback")
      it.put("modal_name", "intelligent_coach_quit_course_feedback_lv1")
      it.put("record_id", trainingRecordId)
      // An empty key means the free-text path was taken and is reported as other.
      it.put("quit_reason", if (key.isEmpty()) "other" else key)
    }
  }

  fun clickQuickText(view: View) {
    if (view is TextView) {
      otherReasonInput?.append(view.text.toString())
    }
  }

  fun clickSubmit() {
    // Does nothing while submit is disabled, which also blocks sending an empty free-text reason.
    if (submitField.get()) {
      val appraisalLabel = getAppraisalLabel()
      val label = appraisalLabel.getSafe(0)
      // When the first key is empty, the trimmed free text is sent as the comment instead of the
      // label keys.
      val isOtherLabel = label.isEmpty()
      TaurusRepository.getInstance().appraisalSubmitV2(
        AppraisalParamV2(
          trainingRecordId, contentId,
          AppraisalParamV2.Scene.TRAINING_RECORD_INEFFECTIVE
        ).apply {
          if (isOtherLabel) comment = otherReasonInput?.text?.toString()?.trim()
          else this.appraisalLabel = appraisalLabel
        }, object : ApiCallback<Void?>() {
          override fun onSuccess(v: Void?) {
            super.onSuccess(v)
            // The free-text path ends here with a toast and a dismiss; the label path keeps the
            // dialog open and swaps in the recommendation.
            if (isOtherLabel) {
              ToastUtils.showToast(2132019869)
              dismiss()
            } else {
              binding.tvRecommendCourse.text = getRecommendCourseText(label)
              binding.rightArrow.visible()
              binding.flowLayout.gone()
              // The stub binding can be null when the free-text entry was never opened, which is
              // why the calls are null-safe.
              binding.otherReasonStub.binding?.root?.gone()
              binding.vLine.gone()
              binding.taurusButton.gone()
              binding.llCoachChat.setOnClickListener(SafeClickListener2 {
                // The chat route receives contentId and all selected keys as JSON in the params
                // query value.
                TaurusRouter.open(
                  context,
                  "sysato://flutter/personal_trainer_chat?scene=RECOMMEND_AFTER_APPRAISED&params=" + mutableMapOf(
                      "appraisedContentId" to contentId,
                      "appraisedLabelKeys" to appraisalLabel
                    ).toJson()
                )
                clickV2PagePoint()
              })
              displayPointV2()
            }
          }
        })
      // This is sent right after the request is issued, so it fires whether or not the call
      // succeeds.
      submitPoint(label)
    }
  }

  override fun getMaxHeight(): Int {
    // Caps the sheet at 90% of the screen height; for example, a 2000 px screen gives 1800.
    return (DensityUtils.getScreenHeight(context) * 0.9f).toInt()
  }

  override fun initData() {
    super.initData()
    // labels must be set before this runs, because initLabelList reads it here.
    binding.setEarly(this)
    initLabelList(labels)
    displayPoint()
  }

  override fun initViewObservable() {
    super.initViewObservable()
    binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 { dismiss() })
    binding.flowLayout.setOnSelectListener { selectPosSet: Set<Int> ->
      // the last label is the appended "other" entry
      if (selectPosSet.contains(labels?.let { it.size - 1 } ?: 0)) {
        showOtherReason()
      } else {
        // Deselecting every label sets submit to false.
        submitField.set(selectPosSet.size > 0)
        ViewStubBinder.hideViewStub(binding.otherReasonStub)
      }
      lv2FeedBack()
    }
  }

  override fun getImplLayoutId(): Int {
    return R.layout.dialog_course_early_coach
  }

  class OtherReasonTextWatcher(
    private val dialog: CourseEarlyCoachDialog,
    private val binding: ViewDataBinding
  ) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
      val input = editable.toString()
      dialog.submitField.set(!TextUtils.isEmpty(input.trim()))
      // set only notifies when the value changes; notifyChange makes bound views refresh anyway.
      dialog.submitField.notifyChange()
      // Cuts the text to 300 characters in one pass; setText fires this watcher again, which then
      // only moves the cursor to the end.
      if (input.length > 300) { // 限制长度
        val str = input.substring(0, 300)
        (binding as ViewCourseEarlyOtherReasonBinding).courseEndEarlyOtherReasonInput.setText(str)
      } else {
        (binding as ViewCourseEarlyOtherReasonBinding).courseEndEarlyOtherReasonInput.setSelection(input.length)
      }
    }
  }

  class LabelTagAdapter(list: List<AppraisalLabel.Label>) : TagAdapter<AppraisalLabel.Label?>(list) {
    /**
     * Each tag shows the label's value text, and the flow layout keeps track of which positions
     * are selected.
     */
    override fun getView(parent: FlowLayout, position: Int, t: AppraisalLabel.Label?): View {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_course_evaluation, parent, false) as TextView
      view.text = t?.value
      return view
    }
  }

  companion object {
    fun create(param: LabelParamV2) {
      TaurusRepository.getInstance().getAppraisalLabelsV2(param, CoachLabelsCallback(param))
    }

    class CoachLabelsCallback(private val param: LabelParamV2) :
      ApiCallback<AppraisalPersonalCoach?>() {
      override fun onSuccess(coach: AppraisalPersonalCoach?) {
        super.onSuccess(coach)
        val activity = AppManager.getAppManager().currentActivity()
        // No dialog is shown when there is no current activity or the response is null.
        if (ObjectUtils.isNotNull(activity) && coach != null) XPopup.Builder(activity)
          .isDestroyOnDismiss(true)
          .asCustom(CourseEarlyCoachDialog(activity).apply {
            // Only the first label group is used; when there is none, labels stay null and the
            // sheet shows only the free-text entry.
            if (!coach.appraisalLabels.isNullOrEmpty()) {
              labels = coach.appraisalLabels[0].labels?.toMutableList()
              recommendCourseLabels = coach.recommendCourseLabels
              coachAvatarField.set(coach.role?.imageConfig?.normalAvatar)
            }
            trainingRecordId = param.trainingRecordId
            contentId = param.contentId
          }).show()
      }
    }
  }
}
