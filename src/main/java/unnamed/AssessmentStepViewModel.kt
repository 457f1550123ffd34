/*
 * Holds one assessment step's answers, keyed by question code, and uses them to enable the next
 * button. Each create or delete call changes the map and then recomputes canNextField.
 * clickNextQuestion posts the map on the NEXT_STEP bus only while the button is enabled.
 */
package unnamed

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysato.taurus.entity.AssessmentQuestion
import com.sysato.taurus.entity.MeasureAnswer
import com.sysato.taurus_base.base.BaseViewModel

open class AssessmentStepViewModel(application:Application):BaseViewModel(application)
{
    val questionFiled = ObservableField<AssessmentQuestion.Question>()
    val canNextField = ObservableBoolean(false)
    private val answerItems:MutableList<MeasureAnswer.Item> = mutableListOf()
    /**
     * A linked map keeps answers in insertion order, and getAnswerItems lists them in that order.
     */
    private val answers:MutableMap<String, Any> = linkedMapOf()
    fun clearAnswer()
    {
        answers.clear()
        updateNextBtnState()
    }
    open fun clickNextQuestion()
    {
        if (canNextField.get())
        {
            EventBus.get("NEXT_STEP").post(answers)
        }
    }
    /**
     * A null value removes the answer for that code; with no code, the map is left alone but the
     * button state is still recomputed.
     */
    fun createAnswerItem(value:Any?, code:String? = questionFiled.get()?.code)
    {
        code?.run {
            if (value != null)
            {
                answers.put(code, value)
            }
            else
            {
                answers.remove(code)
            }
        }
        updateNextBtnState()
    }
    fun deleteAnswerItem(code:String? = questionFiled.get()?.code)
    {
        answers.remove(code)
        updateNextBtnState()
    }
    /**
     * Returns the same list instance every time, cleared and rebuilt from the map, so a list
     * returned earlier changes too.
     */
    fun getAnswerItems():MutableList<MeasureAnswer.Item>
    {
        return answerItems.apply()
        {
            clear()
            answers.entries.forEach {add(MeasureAnswer.Item(it.key, it.value))}
        }
    }
    // next is enabled once the answer count reaches the number of required questions in the chain
    fun updateNextBtnState()
    {
        val rst = kotlin.run()
        {
            var cal = 0
            var c:AssessmentQuestion.Question? = questionFiled.get()
            while (c != null)
            {
                if (c.required) ++cal
                c = c.nextQuestion
            }
            cal
        }
        // Example: a chain of three questions where two are required enables next once the map
        // holds two answers.
        canNextField.set(answers.size >= rst)
        canNextField.notifyChange()
    }
}
