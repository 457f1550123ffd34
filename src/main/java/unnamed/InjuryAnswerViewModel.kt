/*
 * Backs a multi-select injury step of an assessment. initData marks each of the question's answers
 * as selected if it matches an earlier answer, then adds them to injuryList, which the adapter
 * binds through itemBinding. Each tap flips an answer's isSelected, redraws its row and passes the
 * selected codes to createAnswerItem. The follow-up question's first two answers are published as
 * a left/right pair, and the callback reports which side was chosen before.
 */
package unnamed

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.entity.AssessmentQuestion
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class InjuryAnswerViewModel(application: Application) : AssessmentStepViewModel(application) {

    val injuryFiled = ObservableField<Pair<AssessmentQuestion.Question.Answer, AssessmentQuestion.Question.Answer>>()

    val injuryList = ObservableArrayList<AssessmentQuestion.Question.Answer>()

    fun initData(question: AssessmentQuestion.Question? = questionFiled.get(),
                 result: (Boolean) -> Unit ) {
        question ?: return
        val lastAnswerList = mutableListOf<String?>()
        val lastAnswer = question.answer
        // The earlier answer is read only when it is stored as a mutable list, and each element is
        // compared by its string form.
        if (lastAnswer is MutableList<*>) {
            lastAnswer.forEach { any ->
                lastAnswerList.add(any?.toString())
            }
        }
        question.answers?.let { answers ->
            answers.forEach { answer ->
                answer.isSelected = lastAnswerList.contains(answer.code)
            }
            injuryList.addAll(answers)
        }
        question.nextQuestion?.let {  lastQuestion ->
            lastQuestion.answers?.let {  list ->
                if (list.size > 1) {
                    val isLeftInjury = list[0]
                    val isRightInjury = list[1]
                    injuryFiled.set(Pair(isLeftInjury, isRightInjury))
                    val lastInjury  = lastQuestion.answer?.toString()
                    // result gets false for the left code and true for the right; if neither
                    // matches, result is not called.
                    when(lastInjury) {
                        isLeftInjury.code -> result.invoke(false)
                        isRightInjury.code -> result(true)
                    }
                }
            }
        }
    }

    fun getAnswerCodeList(): List<String?> {
        val list = mutableListOf<String?>()
        injuryList.forEach {
            if (it.isSelected) {
                list.add(it.code)
            }
        }
        return list
    }

    val adapter: BindingRecyclerViewAdapter<AssessmentQuestion.Question.Answer> = object :
        BindingRecyclerViewAdapter<AssessmentQuestion.Question.Answer>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            val item = injuryList[position]
            // Selection lives on the item, so each bind restores the row's selected look.
            holder.itemView.isSelected = item.isSelected
            holder.itemView.setOnClickListener {
                item.isSelected = !item.isSelected
                // bindingAdapterPosition is read at click time, so the row refreshed is the
                // holder's current position.
                notifyItemChanged(holder.bindingAdapterPosition)
                createAnswerItem(getAnswerCodeList())
            }
        }
    }

    val itemBinding: ItemBinding<AssessmentQuestion.Question.Answer> = ItemBinding.of(BR.item, R.layout.item_step_injury_view)
}
