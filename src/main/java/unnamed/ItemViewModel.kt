/*
 * Holds the answer options of one assessment question for a RecyclerView and lets the user pick
 * one of them. initData copies the question's answers into tableList and marks the answer whose
 * code matches the question's stored answer string. The adapter mirrors each answer's isSelected
 * onto its row. Clicking an unselected row calls notifySelectedItem, which clears every other flag
 * and redraws the list.
 */
package unnamed

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.entity.AssessmentQuestion
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ItemViewModel(application: Application) : AssessmentStepViewModel(application) {

    //给RecyclerView添加ObservableList
    val tableList: ObservableArrayList<AssessmentQuestion.Question.Answer> = ObservableArrayList()

    //给RecyclerView.Adapter添加ItemBinding
    val itemBinding: ItemBinding<AssessmentQuestion.Question.Answer> = ItemBinding.of(BR.vm, R.layout.item_step_table_linear_view)
    val itemGridBinding: ItemBinding<AssessmentQuestion.Question.Answer> = ItemBinding.of(BR.vm, R.layout.item_step_table_grid_view)

    val adapter: BindingRecyclerViewAdapter<AssessmentQuestion.Question.Answer> =
        object : BindingRecyclerViewAdapter<AssessmentQuestion.Question.Answer>() {
            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
                payloads: MutableList<Any>
            ) {
                super.onBindViewHolder(holder, position, payloads)
                val answer = tableList[position]
                // Every bind of a selected row calls createAnswerItem again, so it can run on each
                // redraw, not just once per choice.
                if (answer.isSelected) {
                    createAnswerItem(answer.code)
                }
                holder.itemView.isSelected = answer.isSelected
                holder.itemView.setOnClickListener {
                    if (!it.isSelected) {
                        notifySelectedItem(position)
                    }
                }
            }
        }

    /**
     * Appends to tableList without clearing it first, so a second call adds the answers again.
     */
    fun initData(question: AssessmentQuestion.Question? = questionFiled.get()) {
        question?.answers?.apply {
            question.answer?.toString()?.let {
                forEach { answer ->
                    answer.isSelected = (answer.code == it)
                }
            }
            //一次性添加进ObservableList
            tableList.addAll(this)
        }
    }

    private fun notifySelectedItem(index: Int) {
        (0 until tableList.size).forEach {
            tableList[it].isSelected = (index == it)
        }
        // A full refresh is needed because the previously selected row must also rebind to drop
        // its selected look.
        adapter.notifyDataSetChanged()
    }
}
