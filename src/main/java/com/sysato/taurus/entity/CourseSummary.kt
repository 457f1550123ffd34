/*
 * Carries the parts of a finished training's summary and derives display decisions from them.
 * Every module is nullable, so each predicate treats a missing module as false rather than
 * failing. Most predicates compare trainingRecord.contentType or classroomCode against the
 * companion's string constants. isAI also depends on isModeless, and isNewRecord and both icon
 * getters depend on isAI. Text and drawables come from the global AppContext, and avatar reads
 * UserManager, so these calls need those singletons ready.
 */
package com.sysato.taurus.entity

import android.graphics.drawable.Drawable
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.sysato.taurus_common.datasource.entity.ClassroomCode

import java.io.Serializable

import unnamed.AppContext
import unnamed.UserManager
import unnamed.isNotNull

open class CourseSummary constructor(
    val trainingContent: TrainingContent? = null, //课程信息
    val trainingRecord: TrainingRecord? = null, ////训练记录
    val trainingGrade: TrainingResult? = null, //课程等级
    val trainingStatistics: TrainingStatistics? = null, //课程统计
    val trainingPlan: TrainingPlan? = null,
    val trainingHeartRate: TrainingHeartRate? = null,//心率模块
    val trainingResultPopup: TrainingResultPopup? = null,//一堆需要放在最上面的模块
    val currentTime: Long = 0,//后台解析限时等级后的时间
    val shareH5ModuleUrl: String? = null,
    val friendBattle: FriendBattle? = null,//好友PK
    var doubleDance: DoubleDance? = null,//双人PK
    var kongfu: KongFu? = null,//功夫reward
    val stadiumModule: StadiumModule? = null, //竞技馆
    val classroom: Classroom? = null,
    val trainingTeam: TrainingTeam? = null
):Serializable{

    /**
     * 是否是家庭锻炼
     */
    fun isFamilyTraining(): Boolean {
        // The record model is compared ignoring case, so "multi_user_standalone" also matches, and
        // a null record or model yields false.
        return "MULTI_USER_STANDALONE".equals(trainingRecord?.model,true)
    }

    /**
     * 是否是同步双人跳
     */
    fun isDoubleDance(): Boolean {
        // Both the double-dance module and the DOUBLE_DANCE classroom type are required, so a
        // DoubleDance object with another classroom type still yields false.
        return doubleDance != null && trainingContent?.classroomType == "DOUBLE_DANCE"

    }

    /**
     * 是否是ai课程
     */
    fun isAI(): Boolean {
        // Modeless classrooms are excluded even for AI content: a COURSE record with ai true and
        // classroomCode COURSE_MODELESS returns false.
        return trainingRecord?.contentType == COURSE && trainingContent?.ai == true && !isModeless()
    }

    fun isAiKongFu(): Boolean {
        return kongfu != null
    }

    /**
     * 是否是Barre课程
     */
    fun isAiBarre(): Boolean {
        return classroom?.classroomCode == ClassroomCode.BARRE
    }

    /**
     * 是否是无模式
     */
    fun isModeless(): Boolean {
        return classroom?.classroomCode == ClassroomCode.COURSE_MODELESS
    }

    /**
     * 是否是竞技馆
     */
    fun isStadium(): Boolean {
        return trainingRecord?.contentType == STADIUM
    }

    /**
     * Double dance is checked first, so a record that is also family training takes its avatars
     * from the double-dance module. Other cases return null rather than an empty list.
     */
    fun avatarList(): List<String>? {
        return when {
            isDoubleDance() -> doubleDance?.avatars()
            isFamilyTraining() -> trainingRecord?.avatars()
            else -> null
        }
    }

    /**
     * Ignores the summary's own data and reads the avatar from UserManager's personal info.
     */
    fun avatar(): String? {
        return UserManager.getInstance().personalInfo.avatarUrl
    }

    /**
     * 是否是跳绳
     */
    fun isJumpFlutter(): Boolean {
        return trainingRecord?.contentType == TRAINING_MOVEMENT || trainingRecord?.contentType == COMBINATION_MOVEMENT
    }

    /**
     * 是否显示连击
     */
    fun isShowComAction(): Boolean {
        // Combination movements always show combos, while training movements show them only when
        // counted in REPEAT units. A null record returns false.
        return trainingRecord != null && (trainingRecord.contentType == COMBINATION_MOVEMENT || (trainingRecord.contentType == TRAINING_MOVEMENT && trainingRecord.unit == "REPEAT"))

    }

    /**
     * 是否显示老师
     */
    fun isShowCoachName(): Boolean {
        // The coach shows only when a short name exists and the content type is none of CHALLENGE,
        // TRAINING_MOVEMENT or COMBINATION_MOVEMENT. A null record passes the type checks, since
        // null differs from each constant.
        if (!TextUtils.isEmpty(trainingContent?.coachShortName)) {
            if (trainingRecord?.contentType != CHALLENGE) {
                if (trainingRecord?.contentType != TRAINING_MOVEMENT) {
                    if (trainingRecord?.contentType != COMBINATION_MOVEMENT) {
                        return true
                    }
                }
            }

        }
        return false
    }

    /**
     * 描述文案
     */
    fun describeTip(): String? {
        val multiMovementHitCount = trainingRecord?.multiMovementHitCount
        return if (trainingRecord != null) {
            // A present multi-movement hit count wins over the REPEAT check, so the thank-you text
            // is chosen even for repeat-counted training movements. Everything else falls back to
            // the hit text.
            AppContext.getContext().getString(when {
                isNotNull(multiMovementHitCount) -> {
                    R.string.record_think_you
                }
                (trainingRecord.contentType == TRAINING_MOVEMENT && trainingRecord.unit == "REPEAT") -> {
                    R.string.course_challenge_success_repeat
                }
                else -> {
                    R.string.course_challenge_success_hit
                }
            })
        } else null
    }


    /**
     * 是否是新纪录
     */
    fun isNewRecord(): Boolean {
        // A new record counts only for AI courses, and a missing grade module gives false.
        return isAI() && trainingGrade?.newRecord==true
    }

    /**
     *限时等级奖章icon
     */
    fun getGradeIcon(): Drawable? {
        return if (isAI() && !TextUtils.isEmpty(trainingGrade?.userGrade)) {
            // The non-empty check above means userGrade is non-null here. Grades other than A, B,
            // S and SS give no icon.
            trainingGrade?.userGrade.let {
                when (it) {
                    "A" -> ContextCompat.getDrawable(AppContext.getContext(), R.drawable.ic_summary_gold_a)
                    "B" -> ContextCompat.getDrawable(AppContext.getContext(), R.drawable.ic_summary_gold_b)
                    "S" -> ContextCompat.getDrawable(AppContext.getContext(), R.drawable.ic_summary_gold_s)
                    "SS" -> ContextCompat.getDrawable(AppContext.getContext(), R.drawable.ic_summary_gold_ss)
                    else -> null
                }
            }
        } else null
    }

    /**
     * Total数据
     */
    fun totalData(): String? {
        val multiMovementHitCount = trainingRecord?.multiMovementHitCount
        return if (trainingRecord == null) null
        else {
            // Picks the count in the same order as describeTip. For example, a hit count of 12
            // gives "12" and a REPEAT training movement with result 30 gives "30". Otherwise the
            // statistics' total group count is used, or "0" when statistics are missing.
            val repeat = when {
                isNotNull(multiMovementHitCount) -> {
                    multiMovementHitCount
                }
                (trainingRecord.contentType == TRAINING_MOVEMENT && trainingRecord.unit == "REPEAT") -> {
                    trainingRecord.result
                }
                else -> {
                    trainingStatistics?.movementAggregation?.totalGroup ?: 0
                }
            }
            repeat.toString()
        }

    }

    /**
     * 心跳icon
     */
    fun getRateIcon(): Drawable? {
        // Uses the same conditions and grade mapping as getGradeIcon but returns heart-rate
        // artwork, so both icons appear or vanish together.
        return if (isAI() && !TextUtils.isEmpty(trainingGrade?.userGrade)) {
            trainingGrade?.userGrade.let {
                when (it) {
                    "A" -> ContextCompat.getDrawable(AppContext.getContext(), R.drawable.img_act_effect_heart_rate_a)
                    "B" -> ContextCompat.getDrawable(AppContext.getContext(), R.drawable.img_act_effect_heart_rate_b)
                    "S" -> ContextCompat.getDrawable(AppContext.getContext(), R.drawable.img_act_effect_heart_rate_s)
                    "SS" -> ContextCompat.getDrawable(AppContext.getContext(), R.drawable.img_act_effect_heart_rate_ss)
                    else -> null
                }
            }
        } else null
    }

    fun isMultiTraining(): Boolean {
        // Unlike avatarList, which prefers double dance, this counts either family or double-dance
        // training as multi-user.
        return "MULTI_USER_STANDALONE".equals(trainingRecord?.model,true) || isDoubleDance()
    }

    data class Classroom(
        val classroomCode: ClassroomCode?
    ):Serializable

    /**
     * Content-type strings compared against trainingRecord.contentType by the predicates above.
     */
    companion object {
        const val TAIJI = "TAIJI"
        const val KONGFU = "KONGFU"
        const val COURSE = "COURSE"
        const val CHALLENGE = "CHALLENGE"
        const val KEYFRAME = "KEYFRAME"
        const val TRAINING_MOVEMENT = "TRAINING_MOVEMENT"
        const val COMBINATION_MOVEMENT = "COMBINATION_MOVEMENT"
        const val STADIUM = "STADIUM"
    }
}
