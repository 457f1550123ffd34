/*
 * Describes the popup payload shown after a training session, where modelType decides between a
 * web page popup and a native one. Each nested type carries the data for one kind of popup, such
 * as a medal, plan or level upgrade. TrainingPlanExperience joins server fields with record ids
 * copied from a TrainingRecord through setRecordData, and derives the plan time text and the
 * square image address. @Keep stops code shrinking from removing or renaming these classes and
 * members.
 */
package com.sysato.taurus.entity

import androidx.annotation.Keep
import com.sysato.taurus.R
import unnamed.AppContext
import java.io.Serializable

private const val popupId = "R_1_1"

@Keep
data class TrainingResultPopup(
    val achieveMedal: List<AchieveMedal>? = null,
    val trainingPlanExperience: TrainingPlanExperience? = null,
    val userLevelUpgraded: UserLevelUpgraded? = null,
    val h5PopupModelVO: H5PopupModelVO? = null,
    val popupType: String? = null,
    val modelType: String? = null,
    val dynamicPubInfo: DynamicPubInfo? = null,
) : Serializable {
    /**
     * This reads modelType, not popupType; a null or unknown value gives false.
     */
    val isH5: Boolean
        /*是否是H5*/
        get() = H5 == modelType

    @Keep
    data class AchieveMedal(
        val code: String? = null,
        val name: String? = null,
        val description: String? = null,
        val imageUrl: String? = null,
        val animationUrl: String? = null,
        val receivedTime: String? = null,
        val encourageWord: String? = null,
    ) : Serializable

    @Keep
    data class TrainingPlanExperience(
        val planId: Long? = null,
        val name: String? = null,
        val cycle: Int = 0,
        val frequency: Int = 0,
        val dailyTime: Int = 0,
        val worthList: List<String>? = null,
        val images: List<Image>? = null,
        val joinCount: Long = 0,
        val title: String?,
        val subTitle: String?,
    ) : Serializable {
        /*关联训练课，在弹窗点击跳转使用*/
        var contentId: Long = 0
        /**
         * Both ids live outside the constructor, so they stay 0 until setRecordData runs and are
         * not kept by copy.
         */
        var trainingRecordId: Long = 0
        val planTime: String
            /*训练计划时间*/
            get() = AppContext.getContext().getString(R.string.train_detail_period, cycle, frequency, dailyTime)
        val r11ImageUrl: String?
            get() {
                // An absent or empty list, or no matching ratio, gives "" rather than null. For
                // images (R_16_9, a) and (R_1_1, b), the result is b. The first match wins, and
                // its url may itself be null.
                if (images == null || images!!.isEmpty()) return ""
                for (image in images!!) {
                    if (R_1_1 == image.ratio) {
                        return image.url
                    }
                }
                return ""
            }

        /**
         * This must run before the popup's click handling reads contentId or trainingRecordId, or
         * both remain 0.
         */
        fun setRecordData(trainRecord: TrainingRecord) {
            contentId = trainRecord.contentId
            trainingRecordId = trainRecord.trainingRecordId
        }

        @Keep
        data class Image(
            val ratio: String?,
            val url: String?,
        ) : Serializable

        companion object {
            private const val R_1_1 = "R_1_1"
        }
    }

    @Keep
    data class UserLevelUpgraded(
        /**
         * 超过同级别用户
         */
        val percentExceed: Float? = null,

        /**
         * 晋级之后的grade，等级大图上面数字，e.g. 2
         */
        val upgradedLevelCode: String? = null,
        val backgroundImg: String? = null,
    ) : Serializable

    @Keep
    data class H5PopupModelVO(
        val h5Url: String? = null
    ) : Serializable

    /**
     * These strings are compared against popupType and modelType, and in this code only H5 is
     * checked, by isH5.
     */
    companion object {
        /*弹窗类型*/
        const val INTENSITY_APPRAISAL = "INTENSITY_APPRAISAL" // 强度评估跳转
        const val NATIVE = "NATIVE" // 普通弹窗
        const val UPGRADE = "UPGRADE" // 晋级
        const val PLAN = "PLAN" // 推荐计划
        const val MEDAL = "MEDAL" // 勋章
        const val H5 = "H5" // H5
        const val MULTI_COURSE_COMPLETED = "MULTI_COURSE_COMPLETED" // 首次完成几门课程
        const val SHARE = "SHARE" // 分享
        const val APPRAISAL = "APPRAISAL" // 强度评估跳转
    }
}
