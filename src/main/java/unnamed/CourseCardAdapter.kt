/*
 * Base RecyclerView adapter for course cards giving subclasses navigation helpers, each handing a
 * URI to TaurusRouter.open with the caller's context, plus a formatter that bolds digits.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_common.router.TaurusRouter

abstract class CourseCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * linkCode goes into the id parameter unencoded.
     */
    protected fun openTopicDetail(context: Context, linkCode: String) {
        TaurusRouter.open(
            context,
            "sampleapp://flutter/topic_detail?id=$linkCode&title=专题详情"
        )
    }

    /**
     * 将字符串中的数字加粗
     */
    protected fun String.highlightNumbers(): CharSequence {
        val spannable = SpannableString(this)
        val characters = toString().toCharArray()
        for (index in 0 until length) {
            // Characters accepted by StringUtil.isNum each get a one-character bold span: for
            // "a12", indices 1 and 2.
            if (StringUtil.isNum(characters[index].toString())) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    fun goRankDetailPage(context: Context, linkCode: String){
        TaurusRouter.open(
            context,
            "sampleapp://flutter/course_top_list?code=$linkCode"
        )
    }

    /**
     * linkUrl is opened exactly as given.
     */
    fun gotoChallengeActivityPage(context: Context, linkUrl: String){
        TaurusRouter.open(context, linkUrl)
    }
}
