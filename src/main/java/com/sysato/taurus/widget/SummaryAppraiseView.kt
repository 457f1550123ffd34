/*
 * Builds a course rating panel: a star bar, tag labels chosen for the rating, and a comment box
 * capped at 200 characters. initAppraiseLabel stores the star count and record, asks the view
 * model for labels and then wires the listeners. Labels are read back from the tag layout's
 * selected positions. A change of stars reloads the labels for the low or high band.
 * submitEvaluation sends the star count, selected label keys and trimmed comment to the view model
 * and the log, while close only logs them.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalContent
import com.sysato.taurus.entity.AppraisalLabel
import com.sysato.taurus.entity.AppraisalParam
import com.sysato.taurus.log.EvaluationLog
import com.sysato.taurus.ui.course.view.EvaluationStarView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import unnamed.AppraisalLabelViewModel
import unnamed.EvaluationBinding
import unnamed.getParser
import unnamed.visible

typealias AppraisalResult=((AppraisalContent?)->Unit)?
class SummaryAppraiseView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?= null,
                                                    defStyleAttr: Int=-1) : LinearLayout(context, attrs, defStyleAttr) {
    private var block: (()->Unit)? =null
    // 0 means no stars chosen yet.
    private  var courseStar =0
    private  var appraisalContent= AppraisalContent()
    private val viewModel= AppraisalLabelViewModel()
    private val binding: EvaluationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context), R.layout.layout_evaluation_feedback, this, true)
    init {
        orientation =VERTICAL
        binding.viewModel= viewModel
    }
    // Maps selected positions to label keys, skipping positions at or past the adapter's count,
    // items that are not Label and null keys; it needs the adapter that initViewObservable sets.
    private fun getAppraisalLabel():MutableList<String>{

        val flowLayout =binding.tagLayout.adapter
        val appraisalLabel =binding.tagLayout.selectedList
        val list = mutableListOf<String>()
        appraisalLabel.forEach {
            if (flowLayout.count>it){
                val label =flowLayout.getItem(it)
                if(label is AppraisalLabel.Label)
                    label.key?.let { it1 -> list.add(it1) }
            }
        }
        return list
    }

    private fun setAppraiseLabel() {
        binding.llLabel.visible()
        binding.editText.setText(appraisalContent.comment)
    }

    private fun starLevel(): String {
        // Splits ratings into two label sets: 0 to 3 stars give "lowStar" and 4 or more give
        // "highStar", the same strings as LOW_STAR and HIGH_STAR.
        return if (courseStar < 4) "lowStar" else "highStar"
    }

    fun close(){
        // Logs the same score, tags and feedback fields that submitEvaluation sends, without
        // submitting anything.
        EvaluationLog.closeEvaluation(appraisalContent.trainingRecordId, getParser().toJson(hashMapOf("score" to courseStar,"tags" to getAppraisalLabel(),"feedback" to binding.editText.text.toString().trim())))
    }

    fun initAppraiseLabel(courseStar: Int, appraisalContent: AppraisalContent, block: (()->Unit)? =null,) {
        this.courseStar=courseStar
        this.appraisalContent=appraisalContent
        this.block=block
        viewModel.initData(appraisalContent,starLevel(),block)
        // A prior rating shows the label area and restores the saved comment and stars; otherwise
        // the bar starts empty and the labels wait for a first star.
        if (courseStar>0){
            setAppraiseLabel()
            binding.startView.initStar(selectedCount = courseStar)
        }else{
           binding.startView.initStar()
       }
        // Each call adds another text watcher and property callback to the same views.
        initViewObservable()
    }
    fun initViewObservable(){
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val editStart = s.toString()
                // Pasting 250 characters cuts the text to 200 with setText, which runs this
                // watcher again with length 200 and moves the cursor to the end.
                if (editStart.length > 200) {
                    // 删除多余输入的字（不会显示出来）
                    val s = editStart.substring(0, 200)
                    binding.editText.setText(s)
                } else if (editStart.length == 200) {
                    binding.editText.setSelection(editStart.length)
                }
            }
        })
        binding.editText.setOnTouchListener { v, event ->
            if (v.id === R.id.editText) {
                // Stops parent views from taking the gesture while the text box is touched and
                // releases them on lift; returning false leaves the touch to the EditText itself.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            false
        }
       binding.tagLayout.adapter =
                object : TagAdapter<AppraisalLabel.Label>(viewModel.labelList) {
                    override fun getView(parent: FlowLayout, position: Int, item: AppraisalLabel.Label?): View {
                        val label =LayoutInflater.from(parent.context).inflate(R.layout.layout_label_text, parent, false) as TextView
                        label.text= item?.value
                       return label
                    }
                    override fun setSelected(position: Int, item: AppraisalLabel.Label): Boolean {
                        // Initial selection comes from each label's isSelect flag.
                        return item.isSelect
                    }

                }
        viewModel.labelField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Rebuilds the tag views whenever the view model changes its label field, as after
                // initLabel on a star change.
                binding.tagLayout.adapter.notifyDataChanged()
            }
        })

    }
    fun starViewListener(starResult: ()->Unit){
        binding.startView.starViewListener = object : EvaluationStarView.StarViewListener{
            override fun onCourseStar(star: Int) {
               EvaluationLog.inputStar(appraisalContent.trainingRecordId)
                courseStar=star
                // Going from 3 to 4 stars swaps the low band labels for the high band ones.
                viewModel.initLabel(starLevel(),block)
                binding.llLabel.visible()
                starResult()
            }

        }
    }
    fun submitEvaluation(mp:AppraisalResult=null){

        // The comment is trimmed, so input made only of spaces is sent empty.
        val appraisalParam=AppraisalParam(appraisalContent.trainingRecordId,"TRAINING_RECORD_EFFECTIVE")
        appraisalParam.courseStar=courseStar
        appraisalParam.appraisalLabel=getAppraisalLabel()
        appraisalParam.comment=binding.editText.text.toString().trim()
        // mp, which may be null, is handed to the view model to receive the result.
        viewModel.submitEvaluation(appraisalParam,mp)
        EvaluationLog.submitStar(appraisalContent.trainingRecordId,getParser().toJson(hashMapOf("score" to courseStar,"tags" to getAppraisalLabel(),"feedback" to binding.editText.text.toString().trim())))
    }

    enum class RATING{
        EASY,APPROPRIATE,HARD
    }
    companion object{
        const val HIGH_STAR ="highStar"
        const val LOW_STAR ="lowStar"
    }
}
