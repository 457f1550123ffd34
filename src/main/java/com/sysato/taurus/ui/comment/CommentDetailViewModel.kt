/*
 * Backs a comment thread list. loadData fetches pages from /comment/list, and setupData turns each
 * page into CourseCommentItemModel rows in commentItems, which are shown through itemBinding and
 * CommentDetailAdapter. commentNumEvent holds the pair of current page and total, and canLoadMore
 * reads it to gate getMoreCommentData. The adapter hands back the count TextView, like actions and
 * bottom-dialog requests, which route into helpers on BaseCommentModel.
 */
package com.sysato.taurus.ui.comment

import android.app.Application
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseComment
import com.sysato.taurus.entity.RemarkListInfo
import com.sysato.taurus.ui.comment.adapter.CommentDetailAdapter
import com.sysato.taurus.ui.comment.viewModel.BaseCommentModel
import com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel
import java.lang.ref.WeakReference
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.EventLiveData

class CommentDetailViewModel(application: Application) : BaseCommentModel(application) {

    val itemBinding = ItemBinding.of<CourseCommentItemModel>(BR.viewModel,
        R.layout.item_comment_detail)
    val commentItems: ObservableList<CourseCommentItemModel> = ObservableArrayList()
    val commentTotalEvent = EventLiveData<Int?>()
    val commentNumEvent = EventLiveData<Pair<Int, Int>>()
    /**
     * The adapter's lambdas store the count TextView, forward like taps to commentLike, and open
     * the bottom select dialog over the live commentItems list.
     */
    val adapter = CommentDetailAdapter(commentTotalEvent, bitmapMap, {
        numTextView = it
    }, { field, imageView ->
        commentLike(field, imageView)
    }, { viewModelBinding, courseComment ->
        this.showBottomSelectDialog(commentItems, viewModelBinding, courseComment, commentTotalEvent)
    })

    /**
     * A new comment is inserted at index 1, just below the first row, so the list must already
     * hold at least one item.
     */
    override fun commentResult(field: ObservableField<CourseComment?>?, result: CourseComment) {
        commentItems.add(1, CourseCommentItemModel(this, ObservableField(result)))
    }

    override fun setupData(
        result: RemarkListInfo,
        firstComment: CourseComment?,
        items: ObservableList<CourseCommentItemModel>,
        numEvent: EventLiveData<Pair<Int, Int>>,
        isAuthorComment: ObservableField<Boolean>?,
        totalEvent: EventLiveData<Int?>,
        isNeedLoadAuthor: Boolean,
    ) {
        totalEvent.value = result.total
        // Page 1 replaces the list, while later pages append to it.
        if (result.current == 1) {
            items.clear()
        }
        // The subjective comment is flagged and added before the first comment and the records.
        if (result.subjectiveComment != null) {
            result.subjectiveComment!!.subjective = true
            items.add(CourseCommentItemModel(this,
                ObservableField<CourseComment?>(result.subjectiveComment)))
        }
        // The first comment gets its own row with the extra true flag, and records sharing its id
        // are skipped. For example, with first comment id 7 and records 5, 7, 9, the rows are 7,
        // then 5, then 9.
        if (firstComment != null) {
            val autoNotifyField = ObservableField<CourseComment?>(firstComment)
            items.add(CourseCommentItemModel(this,
                autoNotifyField,
                ObservableBoolean(true)))
        }
        result.records.forEach { courseComment ->
            if (courseComment.commentId != firstComment?.commentId) {
                val autoNotifyField = ObservableField<CourseComment?>(courseComment)
                items.add(CourseCommentItemModel(this, autoNotifyField))
            }
        }
        // Set after the rows are added, so observers see the page number and total that match the
        // list.
        numEvent.value = Pair(result.current, result.total)
    }

    /**
     * The first load passes sourceId as the comment id and leaves current unset.
     */
    override fun getCommentData() {
        loadData("/comment/list",
            threadId,
            "COMMENT",
            commentId = sourceId) { result, firstComment ->
                setupData(result, firstComment, commentItems, commentNumEvent, null, commentTotalEvent)
            }
    }

    override fun getMoreCommentData() {
        if (canLoadMore(commentItems, commentNumEvent)) {
            // Passes the page number of the last loaded page as current, and returns without
            // loading if no page has been recorded yet.
            val section = commentNumEvent.value?.first ?: return
            loadData("/comment/list",
                threadId,
                "COMMENT",
                current = section) { result, firstComment ->
                    setupData(result, firstComment, commentItems, commentNumEvent, null, commentTotalEvent)
                }
        }
    }

    /**
     * Held weakly so the view model does not keep the adapter's TextView alive.
     */
    private var numTextView: WeakReference<TextView>? = null

    /**
     * Does nothing when no TextView was registered or it has been collected.
     */
    fun updateCommentNum(num: String) {
        numTextView?.get()?.apply {
            text = context.getString(R.string.remark_list_number, num)
        }
    }
}
