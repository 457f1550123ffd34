/*
 * Backs one comment row. It holds the comment in an ObservableField and keeps the parent
 * BaseCommentModel for every action. A row click starts a reply to the comment's author through
 * the parent's commentAndReply. An avatar click logs tracking events and opens the author's
 * profile page.
 */
package com.sysato.taurus.ui.comment.viewModel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysato.taurus.entity.CourseComment
import com.sysato.taurus.ui.dynamic.DynamicsDetailActivity
import unnamed.AppManager
import unnamed.BaseItemViewModel
import unnamed.BindingCommand
import unnamed.BuriedPointTracker
import unnamed.EventLiveData
import unnamed.RoleUtils

/**
 * isLocationFiled defaults to false. The same commentModel is handed to the base class and also
 * kept privately for the commands below.
 */
class CourseCommentItemModel(commentModel: BaseCommentModel,
                             val courseCommentInfo: ObservableField<CourseComment?>,// 课程评论实体类
                            val isLocationFiled : ObservableBoolean = ObservableBoolean(false)) :
    BaseItemViewModel<BaseCommentModel>(commentModel) {
    private val commentModel : BaseCommentModel =  commentModel

    //监听点击item
    val cellClickCommand:BindingCommand<Any?> = BindingCommand<Any?>{
        // An empty comment does nothing. A fresh EventLiveData is passed as totalEvent, so any
        // total change from this path does not reach the list's commentTotalEvent.
        courseCommentInfo.get()?.also { info ->
            commentModel.commentAndReply(
                commentField = courseCommentInfo,
                commentId = info.commentId,
                replyId = info.accountId,
                replyName = info.username,
                dynamicTopClick = "feed_comments",
                totalEvent = EventLiveData(),
                groupId = commentModel.mDiaryInfo?.groupId
            )
        }
    }

    fun getTimeLocation(comment:ObservableField<CourseComment?>): String {
        return commentModel.getTimeLocation(comment)
    }

    /**
     * The subjective flag picks the keys. When true it logs comment_author and comment_id,
     * otherwise reply_author and reply_id.
     */
    private fun logCommentEvent(comment:CourseComment) {
        BuriedPointTracker.buriedPointV2("comment_detail", "click") { map ->
            map["element_name"] = if(comment.subjective) "comment_author" else "reply_author"
            // Only the first role is logged, and a null or empty role list leaves user_role unset.
            val roles = comment.roles
            if (roles != null && roles.size > 0) {
                // 角色值不一定是字符串，按原样写入
                (map as MutableMap<String, Any?>)["user_role"] = roles.get(0)
            }
            map[if(comment.subjective) "comment_id" else "reply_id"] = comment.commentId
            map["account_id"] = comment.accountId
            map["nickname"] = comment.username
        }
    }



    /**监听点击头像*/
    val userClickCommand = BindingCommand<Any?> {
        courseCommentInfo.get()?.also { comment ->
            logCommentEvent(comment)
            // With no current activity, only the first event is sent and no page opens. Otherwise
            // every avatar click sends two events: the one from logCommentEvent and one of the two
            // below.
            AppManager.getAppManager().currentActivity()?.also { activity ->
                RoleUtils.gotoPersonalHomePage(activity,comment.roles,comment.accountId)
                // On the dynamics detail page the second event uses that activity's page name and
                // the role type. Any other activity logs it under "course_detail" with the series
                // and content ids.
                if(activity is DynamicsDetailActivity) {
                    courseCommentInfo.get()?.also {
                        BuriedPointTracker.buriedPointV2(activity.pageName(),"click") { map ->
                            map["element_name"] = "comment_author"
                            map["user_role"] = RoleUtils.getRoleType(it.roles)
                            map["comment_id"] = it.commentId
                            map["account_id"] = it.accountId
                            map["nickname"] = it.username
                        }
                    }

                } else {
                    BuriedPointTracker.buriedPointV2("course_detail","click") { map ->
                        map["element_name"] = "comment_user_profile_button"
                        map["livecourse_series_id"] = commentModel.seriesId()
                        map["content_id"] = commentModel.contentId
                        map["counterpart_account_id"] = comment.accountId
                        map["comment_id"] = comment.commentId
                        map["user_role"] = RoleUtils.getRoleType(comment.roles)
                    }
                }
            }
        }
    }



}
