/*
 * Sends analytics events for the training summary screen: each function in the companion object
 * fires one event under the page name "training_summary", with an action such as "click" or
 * "display", and fills its properties in a lambda through `it.put`. The first five functions use
 * `Analytics.buriedPoint`, and every later one uses `buriedPointV2`. Nullable numbers are turned
 * into text with `?.toString()`, so a null argument reaches `put` as null rather than as the text
 * "null". Events tied to a page module also carry a fixed `modular_key` along with the caller's
 * order and id. No state is kept, so the functions can be called in any order.
 */
package com.sysato.taurus.log

import com.sysato.taurus.ui.summary.SummaryTabType
import unnamed.Analytics

/**
 * 课后总结埋点
 */
class CourseSummaryLog {

    /**
     * Placing the functions in a companion object lets callers write
     * `CourseSummaryLog.clickGoHome(id)` without creating an instance.
     */
    companion object {

        /**
         * 跳转课程详情
         */
        fun intoCourseDetail(recordId: Long?) {
            // This function and the next four differ only in `element_name`, and each sends just
            // that name plus `record_id` through the older `buriedPoint` entry.
            Analytics.buriedPoint("training_summary", "click") {
                it.put("element_name", "course_detail_button")
                // A record id of 123L is sent as "123", and a null id stays null instead of
                // becoming the text "null".
                it.put("record_id", recordId?.toString())
            }
        }

        /**
         * 课程评价
         */
        fun evaluationsCourse(recordId: Long?) {
            Analytics.buriedPoint("training_summary", "click") {
                it.put("element_name", "write_course_feedback")
                it.put("record_id", recordId?.toString())
            }
        }

        /**
         * 追加评价
         */
        fun perfectEvaluations(recordId: Long?) {
            Analytics.buriedPoint("training_summary", "click") {
                it.put("element_name", "append_course_feedback")
                it.put("record_id", recordId?.toString())
            }
        }

        /**
         * 详细评价
         */
        fun evaluationsDetail(recordId: Long?) {
            Analytics.buriedPoint("training_summary", "click") {
                it.put("element_name", "view_course_feedback")
                it.put("record_id", recordId?.toString())
            }
        }

        /**
         * 分享
         */
        fun summaryShare(recordId: Long?) {
            Analytics.buriedPoint("training_summary", "click") {
                it.put("element_name", "share_training_record")
                it.put("record_id", recordId?.toString())
            }
        }

        /**
         * 埋点
         */
        fun bookingBuried(action: String, elementName: String, recordId: Long?) {
            // Both the action and the element name come from the caller, so any value passed is
            // sent unchanged; only the page and `record_id` are shared with the other events.
            Analytics.buriedPointV2("training_summary", action) {
                it.put("element_name", elementName)
                it.put("record_id", recordId?.toString())
            }
        }

        /**
         * 点击回到首页
         */
        fun clickGoHome(recordId: Long?) {
            // From this point on, every event goes through `buriedPointV2`, even when its property
            // set looks like that of a `buriedPoint` event above.
            Analytics.buriedPointV2("training_summary", "click") {
                it.put("element_name", "back_to_tab_main_button")
                it.put("record_id", recordId?.toString())
            }
        }

        /**
         * 点击查看计划
         */
        fun checkPlan(recordId: Long?, userPlanId: Long?,order:Int?,modularId:Long?) {
            Analytics.buriedPointV2("training_summary", "click") {
                it.put("element_name", "view_fitness_plan")
                it.put("record_id", recordId?.toString())
                it.put("user_plan_id", userPlanId?.toString())
                // The module key is a fixed text for the plan module, while the module's position
                // and id come from the caller and are sent as text or null.
                it.put("modular_key","Existing_Module_Plan")
                it.put("modular_order",order?.toString())
                it.put("modular_id",modularId?.toString())
            }
        }

        /**
         * 点击表现tab
         */
        fun clickPerformanceTab(recordId: Long?, tabType: SummaryTabType) {
            Analytics.buriedPointV2("training_summary", "click") {
                // Any tab type other than the three listed, including a new `SummaryTabType`
                // value, falls to `else` and is reported as "overall_performance_tab". A new tab
                // therefore needs its own branch if it should be told apart.
                val eventName = when (tabType) {
                    SummaryTabType.HEART_CHART -> "heart_rate_tab"
                    SummaryTabType.CHALLENGE_CHART -> "explosive_power_tab"
                    SummaryTabType.STADIUM_VERSE -> "song_performance_tab"
                    else -> "overall_performance_tab"
                }
                it.put("element_name", eventName)
                it.put("record_id", recordId?.toString())
            }
        }

        /**
         * 显示评论banner
         */
        fun displayCommentBanner(recordId: Long?, count: Int?,order:Int?) {
            // The page and element name are the same ones `clickGoComment` could send for a banner
            // press, and the "display" action is what tells a view apart from a tap.
            Analytics.buriedPointV2("training_summary", "display") {
                it.put("element_name", "comment_banner")
                it.put("record_id", recordId?.toString())
                // A count of 0 is sent as "0", and only a null count is sent as null.
                it.put("current_comment_num", count?.toString())
                it.put("modular_key","Existing_Module_Comment")
                it.put("modular_order",order?.toString())
            }
        }

        /**
         * 点击大家评论banner
         */
        fun clickGoComment(recordId: Long?, buttonPosition: String?,moduleKey: String? = null, order: Int? = null) {
            // `moduleKey` and `order` default to null, so a caller outside a module can pass only
            // the record id and button position. Unlike the other module events, the key here is
            // not fixed.
            Analytics.buriedPointV2("training_summary", "click") {
                it.put("element_name", "go_comment_button")
                it.put("record_id", recordId?.toString())
                it.put("button_position", buttonPosition)
                it.put("modular_key", moduleKey)
                it.put("modular_order", order?.toString())
            }
        }

        /**
         * 点击更多评论
         */
        fun clickMoreComment(recordId: Long?,order:Int?) {
            Analytics.buriedPointV2("training_summary", "click") {
                it.put("element_name", "see_more_comments")
                it.put("record_id", recordId?.toString())
                it.put("modular_key","Existing_Module_Comment")
                it.put("modular_order", order?.toString())
            }
        }

        /**
         * 点击评论点赞
         */
        fun clickFeedLike(userRole: String?, contentId: Long?, accountId: String?, likeOperation: String?, nickname: String?, order:Int?) {
            // This event has no `record_id`. The comment is identified by `content_id` and its
            // author by `account_id`, `user_role` and `nickname`, and all of these are sent as
            // given.
            Analytics.buriedPointV2("training_summary", "click") {
                it.put("element_name", "trends_feed_like_button")
                it.put("user_role", userRole)
                it.put("content_id", contentId?.toString())
                it.put("account_id", accountId)
                // The like operation is sent as the caller's text without any check, so telling a
                // like from an unlike depends on the value the caller chooses.
                it.put("like_operation", likeOperation)
                it.put("nickname", nickname)
                it.put("modular_key","Existing_Module_Comment")
                it.put("modular_order",order?.toString())
            }
        }

        /**
         * 点击评论整体
         */
        fun clickCommentItem(userRole: String?, contentId: Long?, accountId: String?,  nickname: String?,order: Int?) {
            // This event carries the same properties as `clickFeedLike` except `like_operation`,
            // and its element name marks a tap on the comment body rather than on the like button.
            Analytics.buriedPointV2("training_summary", "click") {
                it.put("element_name", "trends_feed_detail")
                it.put("user_role", userRole)
                it.put("content_id", contentId?.toString())
                it.put("account_id", accountId)
                it.put("nickname", nickname)
                it.put("modular_key","Existing_Module_Comment")
                it.put("modular_order",order?.toString())
            }
        }

        /**
         * 点击能量模块按钮
         */
        fun clickEnergy(recordId: Long?,energyStatus:String?,order: Int?, modularId:Long?) {
            Analytics.buriedPointV2("training_summary", "click") {
                it.put("element_name", "energy_module_detail_button")
                it.put("record_id", recordId?.toString())
                // The energy status is sent as the caller's text and is not checked against any
                // known set of values.
                it.put("energy_status",energyStatus)
                it.put("modular_key","Existing_Module_VitalityValue")
                it.put("modular_order",order?.toString())
                it.put("modular_id",modularId?.toString())
            }
        }

        /**
         * 显示相关课程
         */
        fun displayRelatedCourse(recordId: Long?, courseSeriesId: Long?) {
            // The display event and `clickRelatedCourse` share this element name, and the action
            // tells them apart. This display event sends no module key, order or id.
            Analytics.buriedPointV2("training_summary", "display") {
                it.put("element_name", "training_summary_subscribe_livecourse")
                it.put("record_id", recordId?.toString())
                it.put("livecourse_series_id", courseSeriesId?.toString())
            }
        }

        /**
         * 点击相关课程
         */
        fun clickRelatedCourse(recordId: Long?, courseSeriesId: Long?,order: Int?, modularId:Long?) {
            Analytics.buriedPointV2("training_summary", "click") {
                it.put("element_name", "training_summary_subscribe_livecourse")
                it.put("record_id", recordId?.toString())
                it.put("livecourse_series_id", courseSeriesId?.toString())
                it.put("modular_key","Existing_Module_SpecialSubscription")
                it.put("modular_order",order?.toString())
                it.put("modular_id", modularId?.toString())
            }
        }

        /**
         * 显示相关计划
         */
        fun displayRelatedProject(recordId: Long?, subjectId: Long?, contentId: Long?) {
            // The display event and `clickRelatedProject` share this element name, and the display
            // sends only the record, subject and content ids.
            Analytics.buriedPointV2("training_summary", "display") {
                it.put("element_name", "training_summary_subscribe_collection")
                it.put("record_id", recordId?.toString())
                it.put("subject_id", subjectId?.toString())
                it.put("content_id", contentId?.toString())
            }
        }

        /**
         * 点击相关计划
         */
        fun clickRelatedProject(recordId: Long?, subjectId: Long?,contentId:Long?,order: Int?, modularId:Long?) {
            Analytics.buriedPointV2("training_summary", "click") {
                it.put("element_name", "training_summary_subscribe_collection")
                it.put("record_id", recordId?.toString())
                it.put("subject_id", subjectId?.toString())
                it.put("content_id", contentId?.toString())
                // Both related project and related course clicks use
                // "Existing_Module_SpecialSubscription", so `element_name` is what separates the
                // two in the data.
                it.put("modular_key","Existing_Module_SpecialSubscription")
                it.put("modular_order",order?.toString())
                it.put("modular_id", modularId?.toString())
            }
        }
    }
}
