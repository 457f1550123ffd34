/*
 * Runs a paged comment list. getCommentData loads the first page and getMoreCommentData loads the
 * next one. Both pass the result through setupData into commentItems, commentNumEvent,
 * commentMoreFiled and commentTotalEvent, so both paths share the same list and paging state. The
 * adapter built by commentAdapter sends likes, detail popups and the bottom menu back to the base
 * model. commentResult shows a newly posted comment or reply locally without a reload.
 */
package com.sysato.taurus.ui.comment.viewModel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseComment
import com.sysato.taurus.ui.comment.CommentDetailPopView
import com.sysato.taurus.ui.comment.adapter.CourseCommentAdapter
import com.sysato.taurus_base.base.BaseActivity
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.EventLiveData
import unnamed.RouterFacade

//课程页面comment
open class CommentViewModel(application: Application) : BaseCommentModel(application) {
    /**ItemBinding详解：用来识别Item布局，实现Item复用
    参数1：表示Item的bindingVariable数据
    参数2：表示Item布局的layout文件*/
    val itemBinding = ItemBinding.of<CourseCommentItemModel>(BR.viewModel, R.layout.item_course_comment)

    /**评论列表数据
    ObservableArrayList<T> 数组列表的实现
    该类与ArrayList相同，但实现了ObservableList接口。
    Observable字段的更改事件，以允许UI生成/删除数组列表中项目的适当表示，以反映底层类中的这些更改 */
    val commentItems:ObservableList<CourseCommentItemModel> = ObservableArrayList()

    //分页信息，first 加 1 即为下一页的页码
    val commentNumEvent = EventLiveData<Pair<Int, Int>>()

    //评论条数
    val commentTotalEvent = EventLiveData<Int?>()
    //评论总数
    val commentTotalFile = ObservableField<Int?>()
    /**是否有更多评论字段*/
    val commentMoreFiled = ObservableField(false)

    var isLocationTopicData :Boolean? = null


    /**
     * Built during construction with isTopic false, so detail dialogs opened from this adapter
     * always get keyExtras false; subclasses can build a topic adapter with commentAdapter(true).
     */
    val adapter = commentAdapter()

    override fun getCommentData() {
        // The first load sends sourceId as the comment id and gives no page number. Its callback
        // writes into the same fields as the paging path.
        loadData(url = getUrl(),
            commentId = sourceId,
            callback = { data, userInfo ->
            setupData(
                data,
                userInfo,
                commentItems, commentNumEvent,
                commentMoreFiled,
                commentTotalEvent
            )
        })
    }



    override fun getMoreCommentData() {
        // Both canLoadMore and a non-null paging pair are needed. If commentNumEvent has no value
        // yet, nothing is requested.
        if (canLoadMore(commentItems, commentNumEvent)) {
            // The next page is first + 1. For example, a pair of (2, n) requests page 3.
            commentNumEvent.value?.let {
                //指定请求下一页数据
                loadData(
                    url = getUrl(),
                    current = it.first + 1,
                    callback = { data, userInfo ->
                        setupData(
                            data,
                            userInfo,
                            commentItems, commentNumEvent,
                            commentMoreFiled,
                            commentTotalEvent
                        )
                    })
            }
        }
    }

    /**
     * isTopic is passed to the detail dialog as keyExtras. The trailing lambda gets the row's item
     * model and binding and opens the bottom menu with the shared list and total event.
     */
    protected fun commentAdapter(isTopic:Boolean = false): CourseCommentAdapter {
        return CourseCommentAdapter(
            bitmapMap,
            onCommentLike = {
                    commentField,likeView ->
                commentLike(commentField,likeView)
            },
            openCommentDetailDialog = { commentId, logCommentId ->
                //埋点
                logViewCommentDetail(logCommentId)
                AppManager.getAppManager().currentActivity()?.also { activity ->
                    (activity as? BaseActivity<*, *>)?.also {
                        // The dialog opens only when the current activity is a BaseActivity.
                        // Otherwise the click is only logged.
                        CommentDetailPopView.openCommentDetailDialog(
                            addActivity = it,
                            id = commentId,
                            keyTag = isLiveSeries(),
                            keyExtras = isTopic,
                            seriesId = seriesId(),
                            diaryInfo = mDiaryInfo
                        )
                    }
                }
            },
        ) { viewModel, binding ->
            showBottomSelectDialog(
                items = commentItems,
                itemModel = viewModel,
                comment = binding,
                totalEvent = commentTotalEvent
            )

        }
    }


    //评论完成后 本地回显
    override fun commentResult(commentField:ObservableField<CourseComment?>?,result: CourseComment) {
        // A null field means a top-level comment. It is inserted at index 0 so it shows first, and
        // only non-topic comments also post the "comment_result_notify" event.
        if (commentField == null) {
            commentItems.add(
                0,
                CourseCommentItemModel(this, ObservableField(result))
            )
            if (!result.isTopic) {
                RouterFacade.get("comment_result_notify").post(null)
            }
        } else {
            // A reply goes to the parent comment. The reply list is created if missing, the count
            // is bumped and the reply is placed first. notifyChange is needed because changing the
            // object held by the field does not notify the bound views.
            commentField.get()?.let { commentInfo ->
                if(commentInfo.subReplyList == null) {
                    commentInfo.subReplyList = ArrayList()
                }
                commentInfo.repliedCount++
                commentInfo.subReplyList?.add(0,result)
                commentField.notifyChange()
            }

        }
    }

    /**
     * Any count above 9999 is shortened. For example, 10000 gives "1w+", 9999 gives "9999" and
     * null gives "0".
     */
    val commentTotalNumStr : String get() {
        return commentTotalFile.get()?.let {
            if(it > 9999) "1w+" else "$it"
        } ?: "0"
    }



    /**
     * Chosen once, on first use. A later change in isLiveSeries does not change the path.
     */
    private val lazyUrl by lazy {
        if(isLiveSeries()) "/comment/page" else "/comment/list"
    }

    private fun getUrl():String {
        return lazyUrl
    }

    /**
     * On "feed_detail" the event describes the feed from getDynamicInfo(), and its fields stay
     * null when that returns null. Other pages log the content, the comment and the series id.
     */
    private fun logViewCommentDetail(commentId: String) {
        BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
            if (mPageName == "feed_detail") {
                map["element_name"] = "feed_replies"
                map["user_role"] = getDynamicInfo()?.getPublishRole()
                map["content_id"] = getDynamicInfo()?.getContentId()
                map["account_id"] = getDynamicInfo()?.accountId?.toString()
                map["nickname"] = getDynamicInfo()?.username
                map["picture_quantity"] = getDynamicInfo()?.multiImgStrLog()
            } else {
                map["element_name"] = "view_comment_thread"
                map["content_id"] = contentId
                map["comment_id"] = commentId
                map["livecourse_series_id"] = seriesId()
            }
        }
    }

}
