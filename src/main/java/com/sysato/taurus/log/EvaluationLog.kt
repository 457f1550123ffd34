/*
 * Reports analytics events from the training summary, course feedback and sharing screens through
 * BuriedPointManager, which is an alias for the imported BuriedPointTracker. Each function sends
 * one event. It passes a page name and an action, either "click" or "display", plus a lambda that
 * fills in named fields, usually the record id as text. Nothing is stored and the calls can be
 * made in any order. The functions differ in which of buriedPointV2 or buriedPoint they call, and
 * in how a null id is written: as null, as an empty string, or as the text "null".
 */
package com.sysato.taurus.log

import com.jalderen.taurus_share.SharePlatform
import unnamed.BuriedPointTracker as BuriedPointManager

class EvaluationLog {
    /**
     * Every function sits in the companion, so callers use EvaluationLog.popoverNext(...) and
     * similar without an instance.
     */
    companion object{
        /**
         * 点击弹窗的（我知道了/下一步）埋点统计
         */
        fun popoverButton(isDynamicPubPop: Boolean, trainingRecordId: Long?){
            BuriedPointManager.buriedPointV2("training_summary", "click") {
                // The flag picks which popover was clicked: true gives "popover_times_button",
                // which goes with the popoverTimes display event, and false gives
                // "popover_next_button", which goes with popoverNext.
                it["element_name"] = if (isDynamicPubPop) "popover_times_button" else "popover_next_button"
                // With a safe call, a null id is stored as null rather than as text.
                it["record_id"] = trainingRecordId?.toString()
            }
        }
        /**
         * 任务弹窗（下一步）的曝光埋点统计
         */
        fun popoverNext(trainingRecordId: Long?){
            BuriedPointManager.buriedPointV2("training_summary", "display") {
                it["element_name"] ="popover_next"
                it["record_id"] = trainingRecordId?.toString()
            }
        }

        /**
         * 任务弹窗 今日第xx次 的曝光埋点统计
         */
        fun popoverTimes(trainingRecordId: Long?, finishTimes: Int?){
            BuriedPointManager.buriedPointV2("training_summary", "display") {
                it["element_name"] = "popover_times"
                it["record_id"] = trainingRecordId?.toString()
                // A null count is stored as null; a count of 3 becomes "3".
                it["finish_times"] = finishTimes?.toString()
            }
        }

        /**
         * 关闭任务弹窗的埋点统计
         */
        fun popoverClose(elementName: String?, trainingRecordId: Long?){
            BuriedPointManager.buriedPointV2("training_summary", "click") {
                // The element name comes from the caller, so one function covers every close
                // control on the popover.
                it["element_name"] = elementName
                it["record_id"] = trainingRecordId?.toString()
            }
        }

        /**
         * 点击评价弹窗按钮的埋点
         */
        fun summaryGradeBtn(trainingRecordId: Long?, order: Int?){
            BuriedPointManager.buriedPointV2("training_summary", "click") {
                it["element_name"] = "training_summary_grade_button"
                // Unlike the safe calls elsewhere, toString on a nullable value never fails: a
                // null id is sent as the four-letter text "null".
                it["record_id"] = trainingRecordId.toString()
                // A null order is also sent as the text "null", while 2 becomes "2".
                it["modular_order"] = order.toString()
            }
        }

        /**
         * 评价弹框曝光
         */
        fun summaryGrade(trainingRecordId: Long?, order: Int?){
            BuriedPointManager.buriedPointV2("training_summary", "display") {
                it["element_name"] = "training_summary_grade"
                // Null handling here matches summaryGradeBtn, so the display and click events for
                // the grade popup carry the same field values.
                it["record_id"] = trainingRecordId.toString()
                it["modular_order"] = order.toString()
            }
        }

        /**
         * 评价满意度的评价等级曝光
         */
        fun evaluationExposure(recordId: Long?, star: Int?){
            BuriedPointManager.buriedPointV2("training_summary", "display") {
                it["element_name"] ="popover"
                it["record_id"] = recordId?.toString()
                it["modal_name"] = "course_feedback"
                // The star level is sent with the display event, for example 4 becomes "4".
                it["give_star"] = star?.toString()
            }
        }

        /**
         * 评价弹窗中选择星星后的埋点：
         */
        fun inputStar(recordId: Long?){
            BuriedPointManager.buriedPointV2("training_summary", "click") {
                it["element_name"] = "select_course_star"
                it["record_id"] = recordId?.toString()
                it["modal_name"] = "course_feedback"
            }
        }

        /**
         * 评价弹窗中关闭按钮点击后的埋点：
         */
        fun closeEvaluation(recordId: Long?, formData:String){
            BuriedPointManager.buriedPointV2("training_summary", "click") {
                it["element_name"] = "course_feedback_close_button"
                it["record_id"] = recordId?.toString()
                it["modal_name"] = "course_feedback"
                // The form data is passed through as it is, and here it cannot be null.
                it["form_data"] = formData
            }
        }

        /**
         * 评价弹窗中提交按钮点击后的埋点：
         */
        fun submitStar(recordId: Long?, formData: String?){
            BuriedPointManager.buriedPointV2("training_summary", "click") {
                it["element_name"] = "submit_course_feedback"
                it["record_id"] = recordId?.toString()
                it["modal_name"] = "course_feedback"
                it["form_data"] = formData
            }
        }

        /**
         * 计划收集页完成训练点击关闭按钮的电子埋点
         */
        fun planCompleteCloseShare(recordId: Long?,planId: Long?) {
            BuriedPointManager.buriedPointV2("record_sharing_plan", "click") {
                // The elvis operator turns a null id into "" rather than null; this event sets no
                // element_name field.
                it["record_id"] = recordId?.toString()?:""
                it["plan_id"] = planId?.toString()?:""
            }
        }

        /**
         * 计划收集页 完成训练后点击分享
         */
        fun planCompleteShareBuried(recordId: Long?,planId: Long?, platform: SharePlatform) {
            BuriedPointManager.buriedPointV2("record_sharing_plan", "click") {
                // The when has no else branch, so it compiles only while these four cases cover
                // every SharePlatform value. Adding a platform makes this fail until a branch is
                // added here and in shareBuried.
                val eventValue = when (platform) {
                    SharePlatform.WECHAT -> "share_via_wechat_button"
                    SharePlatform.WECHAT_MOMENTS -> "share_via_moments_button"
                    SharePlatform.WEIBO -> "share_via_weibo_button"
                    SharePlatform.ALBUM -> "share_via_album_button"
                }
                it["element_name"] = eventValue
                it["record_id"] = recordId?.toString()?:""
                // A null plan id becomes "", as in planCompleteCloseShare.
                it["plan_id"] = planId?.toString()?:""
            }
        }

        /**
         * Records leaving the record sharing page. It calls buriedPoint, not buriedPointV2, with
         * the same page name that shareBuried uses.
         */
        fun closeShare(recordId: Long?) {
            BuriedPointManager.buriedPoint("record_sharing", "click") {
                it["element_name"] = "exit_page_button"
                it["record_id"] = recordId?.toString()
            }
        }

        /**
         * sharing_camera 页卡片选择点击的埋点
         */
        fun chooseSample(recordId: Long?, seqNum: String?) {
            BuriedPointManager.buriedPoint("sharing_camera", "click") {
                it["element_name"] = "featured_posture_image"
                it["record_id"] = recordId?.toString()
                // The sequence number is passed through as given, and null is kept as null.
                it["seq_num"] = seqNum
            }
        }

        /**
         * 训练总结页 分享弹窗中选择分享到不同平台时的 埋点
         */
        fun shareBuried(recordId: Long?, media_type: String, platform: SharePlatform) {
            BuriedPointManager.buriedPointV2("record_sharing", "click") {
                // This is the same platform-to-element mapping as in planCompleteShareBuried, but
                // it is logged under the record_sharing page.
                val eventValue = when (platform) {
                    SharePlatform.WECHAT -> "share_via_wechat_button"
                    SharePlatform.WECHAT_MOMENTS -> "share_via_moments_button"
                    SharePlatform.WEIBO -> "share_via_weibo_button"
                    SharePlatform.ALBUM -> "share_via_album_button"
                }
                it["element_name"] = eventValue
                it["record_id"] = recordId?.toString()
                // The media type comes straight from the caller and is never null here.
                it["media_type"] = media_type
            }
        }

        /**
         * 点击分享弹窗中 图片模式 切换按钮时的 埋点
         */
        fun choosePicture(recordId: Long?) {
            BuriedPointManager.buriedPoint("record_sharing", "click") {
                it["element_name"] = "photo_mode_button"
                it["record_id"] = recordId?.toString()
            }
        }

        /**
         * 点击分享弹窗中 海报模式 切换按钮时的 埋点
         */
        fun choosePoster(recordId: Long?) {
            BuriedPointManager.buriedPoint("record_sharing", "click") {
                it["element_name"] = "poster_mode_button"
                it["record_id"] = recordId?.toString()
            }
        }

        /**
         * Records a tap on the open camera button on the record sharing page.
         */
        fun openCamera(recordId: Long?) {
            BuriedPointManager.buriedPoint("record_sharing", "click") {
                it["element_name"] = "open_camera_button"
                it["record_id"] = recordId?.toString()
            }
        }

        /**
         * Records a request on the sharing camera page to show more postures than the ones already
         * listed.
         */
        fun morePostures(recordId: Long?) {
            BuriedPointManager.buriedPoint("sharing_camera", "click") {
                it["element_name"] = "show_more_postures_button"
                it["record_id"] = recordId?.toString()
            }
        }

        /**
         * Records a shutter tap, together with the sequence number of the selected posture, the
         * same field that chooseSample sends.
         */
        fun takePhoto(recordId: Long?, seqNum: String?) {
            BuriedPointManager.buriedPoint("sharing_camera", "click") {
                it["element_name"] = "take_photo_button"
                it["record_id"] = recordId?.toString()
                it["seq_num"] = seqNum
            }
        }

        /**
         * Records toggling the stats overlay on the camera page. The new state is sent as the
         * caller's own text.
         */
        fun showHideVirgoData(recordId: Long?, toggleState: String) {
            BuriedPointManager.buriedPoint("sharing_camera", "click") {
                it["element_name"] = "toggle_virgo_stats_display"
                it["record_id"] = recordId?.toString()
                it["toggle_state"] = toggleState
            }
        }

        /**
         * Records leaving the camera page, along with the posture sequence number in use at that
         * moment.
         */
        fun exitCamera(recordId: Long?, seqNum: String?) {
            BuriedPointManager.buriedPoint("sharing_camera", "click") {
                it["element_name"] = "exit_page"
                it["record_id"] = recordId?.toString()
                it["seq_num"] = seqNum
            }
        }

        /**
         * Records confirming a photo on the preview page. It sends both the posture sequence
         * number and the overlay toggle state, so the saved photo can be linked to the camera
         * settings.
         */
        fun savePhoto(recordId: Long?, seqNum: String?, toggleState: String) {
            BuriedPointManager.buriedPoint("sharing_photo_preview", "click") {
                it["element_name"] = "use_photo_button"
                it["record_id"] = recordId?.toString()
                it["seq_num"] = seqNum
                it["toggle_state"] = toggleState
            }
        }


    }
}
