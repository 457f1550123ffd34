/*
 * Shows a bottom popup that asks why the user left a course early and sends the answer. Picking
 * one of two top-level reasons swaps a matching, lazily built sub-view into flContent. The
 * sub-views' item clicks, the branch choice and the comment text all write submitField, which
 * clickSubmit checks before sending. Tapping "other" inflates a comment stub, and tapping
 * quick-text rows appends to that comment. Tracking events are sent when the dialog opens, on each
 * reason choice and on submit; the companion's create only starts a label request, and
 * LabelsCallback then builds and shows the dialog.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalLabel
import com.sysato.taurus.entity.AppraisalParam
import com.sysato.taurus.entity.LabelParam
import com.sysato.taurus.widget.EarlyLikeView
import com.sysato.taurus.widget.EarlySuitableView
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.CourseEarlyCommentBinding
import unnamed.CourseEarlyDialogBinding
import unnamed.DensityUtils
import unnamed.ResourceHelper
import unnamed.SafeClickListener
import unnamed.TaurusRepository
import unnamed.ViewStubBinder
import unnamed.gone
import unnamed.visible

//点击退出时的反馈弹窗
class CourseEarlyDialog(context: Context) : BaseBottomPopupDialog<CourseEarlyDialogBinding>(context) {

    //训练记录id
    var trainingRecordId: Long? = null

    /**
     * Gates clickSubmit. The like branch sets it to true and the suitable branch sets it to false.
     * Sub-view item clicks copy their flag into it, and InputLimitWatcher sets it after every edit
     * from whether the trimmed comment is non-blank, so the last writer wins.
     */
    val submitField = ObservableBoolean(false)

    /**
     * The list of three quick phrases is built only when quickTextList is first read.
     */
    private val quickTextLazy = lazy {
        ObservableArrayList<String>().apply {
            add(ResourceHelper.getString(2132018548))
            add(ResourceHelper.getString(2132017530))
            add(ResourceHelper.getString(2132019083))
        }
    }
    val quickTextList: ObservableArrayList<String> by quickTextLazy

    private val quickItemBindingLazy = lazy {
        ItemBinding.of<String>(45, R.layout.item_early_quick_text)
    }
    val quickItemBinding: ItemBinding<String> by quickItemBindingLazy

    private val quickAdapterLazy = lazy {
        object : BindingRecyclerViewAdapter<String>() {
            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
                payloads: MutableList<Any>
            ) {
                // The click listener is attached after the base bind on every bind, so rows that
                // are reused by RecyclerView forward the current row's text to clickQuickText.
                super.onBindViewHolder(holder, position, payloads)
                holder.itemView.setOnClickListener(SafeClickListener { v ->
                    clickQuickText(v)
                })
            }
        }
    }
    val quickAdapter: BindingRecyclerViewAdapter<String> by quickAdapterLazy

    /**
     * Created once and reused; choosing llSuitable calls reset on it instead of rebuilding it.
     * Each item click copies the sub-view's enable flag into submitField and logs an LV2 event.
     */
    private val earlySuitableViewLazy = lazy {
        EarlySuitableView(context).apply {
            setItemClickListener { enable ->
                submitField.set(enable)
                lv2FeedBack()
            }
        }
    }
    private val earlySuitableView by earlySuitableViewLazy

    /**
     * Also reused. It gets labelList again each time llLike is chosen.
     */
    private val earlyLikeViewLazy = lazy {
        EarlyLikeView(context).apply {
            setItemClickListener { enable ->
                submitField.set(enable)
                lv2FeedBack()
            }
        }
    }
    private val earlyLikeView by earlyLikeViewLazy

    /**
     * Null until the "other" stub is inflated. Until then clickQuickText does nothing, and
     * clickSubmit sends a null comment or, in the like branch, the fallback string.
     */
    private var commentInput: AppCompatEditText? = null

    /**
     * Set by LabelsCallback from the labels of the first returned group. It stays null when the
     * response list is empty, and is then passed to EarlyLikeView as it is.
     */
    internal var labelList: List<AppraisalLabel.Label>? = null

    override fun initData() {
        super.initData()
        binding.title.mTitleView.setText(2132018012)
        binding.early = this
        // record_id is whatever trainingRecordId holds at this point; a null id is put as null.
        displayPoint()
    }

    //弹窗展示埋点
    private fun displayPoint() {
        BuriedPointTracker.buriedPointV2(pageName(), "display") {
            it.put("element_name", "popover")
            it.put("modal_name", "quit_course_feedback")
            it.put("record_id", trainingRecordId?.toString())
        }
    }

    //LV1标签反馈埋点
    private fun lv1FeedBack(content: String) {
        BuriedPointTracker.buriedPointV2(pageName(), "click") {
            it.put("element_name", "lv1_label_feedback")
            it.put("modal_name", "quit_course_feedback")
            it.put("content", content)
            it.put("record_id", trainingRecordId?.toString())
        }
    }

    //LV2标签反馈埋点
    private fun lv2FeedBack() {
        BuriedPointTracker.buriedPointV2(pageName(), "click") {
            it.put("element_name", "lv2_label_feedback")
            it.put("modal_name", "quit_course_feedback")
            it.put("record_id", trainingRecordId?.toString())
        }
    }

    /**
     * Null unless the dialog's context is a BaseActivity, so tracking events from other hosts
     * carry a null page name.
     */
    private fun pageName(): String? {
        return when (val ctx = context) {
            is BaseActivity<*, *> -> ctx.pageName()
            else -> null
        }
    }

    //提交反馈埋点
    private fun submitPoint() {
        BuriedPointTracker.buriedPointV2(pageName(), "click") {
            it.put("element_name", "ineffect_feedback_submit")
            it.put("modal_name", "quit_course_feedback")
            it.put("record_id", trainingRecordId?.toString())
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_course_early
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 90% of the screen height, e.g. a 2000 px screen gives 1800 px.
        return (DensityUtils.getScreenHeight(context) * 0.9f).toInt()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.title.mCloseBtn.setOnClickListener(SafeClickListener {
            dismiss()
        })
        // The "other" button hides itself, so the stub is inflated at most once through this path.
        // The comment field is kept for quick text and submit, and it gets the length watcher and
        // the scroll-intercept listener. The container then scrolls by the root's measured height
        // to reveal the new area.
        binding.tvOther.setOnClickListener(SafeClickListener {
            gone(it)
            ViewStubBinder.bindingViewStub(
                binding.hintView
            ) { stubBinding ->

                if (stubBinding is CourseEarlyCommentBinding) {
                    stubBinding.early = this
                    commentInput = stubBinding.commentInput
                    stubBinding.commentInput.addTextChangedListener(
                        InputLimitWatcher(
                            dialog = this,
                            binding = stubBinding
                        )
                    )
                    stubBinding.commentInput.setOnTouchListener(ScrollInterceptTouchListener)
                }
                bottomPopupContainer.smoothScroll(binding.root.measuredHeight, true)
            }
        })
        // Selects this reason, clears the other one and shows a reset suitable view. submitField
        // stays false until an item in that view enables it.
        binding.llSuitable.setOnClickListener(SafeClickListener {
            it.isSelected = true
            binding.llLike.isSelected = false
            visible(binding.flContent)
            binding.flContent.removeAllViews()
            earlySuitableView.reset()
            binding.flContent.addView(earlySuitableView)
            submitField.set(false)
            bottomPopupContainer.smoothScroll(binding.root.measuredHeight, true)

            //对应按钮的点击
            lv1FeedBack("difficult")
        })
        // Selects the like reason and shows the like view with the current labels. submitField is
        // true at once, because clickSubmit can send this branch with no label and no comment.
        binding.llLike.setOnClickListener(SafeClickListener {
            it.isSelected = true
            binding.llSuitable.isSelected = false
            visible(binding.flContent)
            binding.flContent.removeAllViews()
            earlyLikeView.setLabelList(labelList)
            binding.flContent.addView(earlyLikeView)
            submitField.set(true)
            bottomPopupContainer.smoothScroll(binding.root.measuredHeight, true)

            //对应按钮的点击
            lv1FeedBack("unlike")
        })
    }

    fun clickQuickText(view: View) {
        if (view is TextView) {
            commentInput?.append(view.text.toString())
        }
    }

    fun clickSubmit() {
        if (!submitField.get()) return
        TaurusRepository.getInstance().appraisalSubmit(
            AppraisalParam(
                trainingRecordId,
                "TRAINING_RECORD_INEFFECTIVE"
            ).apply {
                val content = commentInput?.text?.toString()?.trim()
                var tempContent: String? = content
                var labelSet: List<String>? = null
                // Any state other than llSuitable selected takes the like branch, including the
                // case where neither reason was chosen but a comment was typed.
                if (binding.llSuitable.isSelected) {
                    labelSet = earlySuitableView.getAppraisalLabel()
                } else {
                    labelSet = earlyLikeView.getAppraisalLabel()
                    // When the like branch has an empty comment and no labels, the comment becomes
                    // a fixed string resource, so the request still carries text.
                    if (TextUtils.isEmpty(tempContent)
                        && labelSet.isEmpty()
                    ) {
                        tempContent = ResourceHelper.getString(2132018026)
                    }
                }
                appraisalLabel = labelSet
                comment = tempContent
            }, object : ApiCallback<Void>() {
                // On success it shows a toast and dismisses. There is no failure override, so the
                // dialog stays open when the request fails.
                override fun onSuccess(data: Void?) {
                    super.onSuccess(data)
                    ToastUtils.showToast(2132019869)
                    dismiss()
                }
            })
        // Logged right after the request is issued, whatever its result.
        submitPoint()
    }

    companion object {
        /**
         * Returns nothing. It only requests labels for labelParam, and LabelsCallback shows the
         * dialog once they arrive.
         */
        fun create(labelParam: LabelParam) {
            TaurusRepository.getInstance().getAppraisalLabels(
                labelParam,
                LabelsCallback(labelParam)
            )
        }
    }
}
