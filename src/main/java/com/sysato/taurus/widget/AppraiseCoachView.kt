/*
 * Shows a post-course rating form: a star row and, once a star count exists, a flow of selectable
 * feedback tags that AppraisalViewModel supplies for a low or high star level. initAppraiseLabel
 * must run first, because it stores the rating context, seeds the view model and installs the tag
 * adapter that getAppraisalLabel and the change callback read. A star change reloads the tags for
 * the new level. submitEvaluation sends the score and tag keys through the view model, records an
 * analytics click and, in the view model's callback, collapses the form to a title.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.sysato.extension.getString
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalContent
import com.sysato.taurus.entity.AppraisalLabel
import com.sysato.taurus.entity.AppraisalParamV2
import com.sysato.taurus.ui.course.view.EvaluationStarView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import unnamed.AppraisalViewModel
import unnamed.AppraiseCoachBinding
import unnamed.BuriedPointTracker
import unnamed.JsonParserHolder
import unnamed.gone
import unnamed.visible

class AppraiseCoachView : LinearLayout {
    private val viewModel = AppraisalViewModel()
    /**
     * Inflated during property initialization, which runs after the superclass constructor and
     * before the constructor body, so binding is ready when the body assigns the view model.
     */
    val binding = DataBindingUtil.inflate<AppraiseCoachBinding>(
        LayoutInflater.from(context),
        R.layout.widget_appraise_coach,
        this,
        true
    )
    private var courseStar = 0
    private var appraisalContent = AppraisalContent()
    private var block: (() -> Unit)? = null

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        binding.viewModel = viewModel
    }


    /**
     * Maps selected positions back to label keys, skipping positions at or beyond the adapter's
     * count, items that are not labels and labels with a null key.
     */
    private fun getAppraisalLabel(): List<String> {
        val adapter = binding.tagFlowLayout.adapter
        val selectedList = binding.tagFlowLayout.selectedList
        val selectedLists = mutableListOf<String>()
        for (selectedItem in selectedList) {
            if (adapter.count > selectedItem) {
                val item = adapter.getItem(selectedItem)
                if (item is AppraisalLabel.Label) {
                    item.key?.let {
                        selectedLists.add(it)
                    }
                }
            }
        }
        return selectedLists
    }

    fun initAppraiseLabel(
        courseStar: Int,
        appraisalContent: AppraisalContent,
        block: (() -> Unit)? = null
    ) {
        this.courseStar = courseStar
        this.appraisalContent = appraisalContent
        this.block = block
        viewModel.initData(
            appraisalContent,
            starLevel(),
            block
        )
        // A positive star count shows the tag area and preselects that many stars; zero or less
        // leaves the tags hidden and the stars at their defaults.
        if (courseStar > 0) {
            setAppraiseLabel()
            binding.startView.initStar(selectedCount = courseStar)
        } else {
            binding.startView.initStar()
        }
        initViewObservable()
    }

    private fun setAppraiseLabel() {
        binding.llLabel.visible()
    }

    /**
     * Below four stars counts as low: 3 gives "lowStar", 4 gives "highStar", and 0 also counts as
     * low.
     */
    private fun starLevel() = if (courseStar < 4) "lowStar" else "highStar"

    fun submitEvaluation(courseStarResult: ((AppraisalContent?) -> Unit)? = null) {
        viewModel.submitEvaluation(
            AppraisalParamV2(
                appraisalContent.trainingRecordId.toString(),
                appraisalContent.contentId.toString(),
                AppraisalParamV2.Scene.TRAINING_RECORD_EFFECTIVE,
            ).also {
                it.courseStar = courseStar
                it.appraisalLabel = getAppraisalLabel()
            }
        ) {
            // Invoked by the view model with the result, after which the form collapses to the
            // course appraisal title with stars and tags hidden.
            courseStarResult?.invoke(it)
            binding.tvTitle.text = getString(R.string.course_appraisal)
            binding.startView.gone()
            binding.llLabel.gone()
        }
        // Called right after the view model call returns, so the click is recorded without waiting
        // for the lambda above.
        submitPoint()
    }

    private fun submitPoint() {
        BuriedPointTracker.buriedPointV2("training_summary", "click") {
            it["element_name"] = "submit_feedback"
            it["modal_name"] = "intelligent_coach_finish_course_feedback"
            it["record_id"] = appraisalContent.trainingRecordId.toString()
            // form_data is a JSON object with a score key and a tags key, holding the tag keys
            // read again from the current selection.
            it["form_data"] = JsonParserHolder.parser.toJson(
                hashMapOf(
                    "score" to courseStar,
                    "tags" to getAppraisalLabel()
                )
            )
        }
    }

    fun initViewObservable() {
        binding.tagFlowLayout.adapter = object : TagAdapter<AppraisalLabel.Label>(
            viewModel.labelList
        ) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                t: AppraisalLabel.Label?
            ): View {
                return (LayoutInflater.from(parent.context).inflate(
                    R.layout.widget_tag_appraisal,
                    parent,
                    false
                ) as TextView).apply {
                    text = t?.value
                }
            }

            // Preselects tags whose isSelect is true whenever the adapter builds or refreshes its
            // views.
            override fun setSelected(position: Int, t: AppraisalLabel.Label) = t.isSelect
        }
        // Each change of labelField redraws the tags from the adapter's list.
        viewModel.labelField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.tagFlowLayout.adapter.notifyDataChanged()
            }
        })
    }

    fun starViewListener(starResult: () -> Unit) {
        binding.startView.starViewListener = object : EvaluationStarView.StarViewListener {
            override fun onCourseStar(star: Int) {
                courseStar = star
                viewModel.initLabel(starLevel(), block)
                binding.llLabel.visible()
                starResult.invoke()
            }
        }
    }

    companion object {
        const val LOW_STAR = "lowStar"
        const val HIGH_STAR = "highStar"
    }
}
