package com.sysato.taurus.entity

/**
 * Each check is null-safe on the receiver, so a null detail or null nested info yields false
 * rather than throwing.
 */
val NewCourseDetailInfo?.isChallenge: Boolean
    get() = this?.contentInfo?.contentType == "CHALLENGE"
val NewCourseDetailInfo?.isCourse: Boolean
    get() = this?.contentInfo?.contentType == "COURSE"
val NewCourseDetailInfo?.isCombination: Boolean
    get() = this?.contentInfo?.contentType == "COMBINATION_MOVEMENT"
val NewCourseDetailInfo?.isTrainingMovement: Boolean
    get() = this?.contentInfo?.contentType == "TRAINING_MOVEMENT"
val NewCourseDetailInfo?.isInteraction: Boolean
    get() = this?.contentInfo?.contentType == "INTERACTION"
val NewCourseDetailInfo?.isGame: Boolean
    get() = this?.contentInfo?.contentType == "GAME"
/**
 * Live is judged from the course broadcast type, not the content type, so a live item can also
 * match one of the content-type checks.
 */
val NewCourseDetailInfo?.isLive: Boolean
    get() = this?.course?.broadcastType == "LIVE"
val NewCourseDetailInfo?.isStadium: Boolean
    get() = this?.contentInfo?.contentType == "STADIUM"
/**
 * Needs both the portable mode flag and the free-sport flag to be exactly true; null on either
 * gives false.
 */
val NewCourseDetailInfo?.isSupportFreeSport: Boolean
    get() = this?.contentInfo?.portableSportMode == true && this?.isFreeSportCourse == true

//============================================================================================================

/**
 * 直播优先，否则按内容类型分发到对应回调
 */
fun courserCase(
    info: NewCourseDetailInfo?,
    course: ((NewCourseDetailInfo) -> Unit)? = null,
    challenge: ((NewCourseDetailInfo) -> Unit)? = null,
    trainingMovement: ((NewCourseDetailInfo) -> Unit)? = null,
    combination: ((NewCourseDetailInfo) -> Unit)? = null,
    live: ((NewCourseDetailInfo) -> Unit)? = null,
    stadium: ((NewCourseDetailInfo) -> Unit)? = null,
    interaction: ((NewCourseDetailInfo) -> Unit)? = null,
) {
    // A null detail invokes no callback at all.
    if (info == null) return
    // Live takes priority: a live item only reaches the live callback, even when its content type
    // has its own branch.
    if (info.course?.broadcastType == "LIVE") {
        live?.invoke(info)
    } else {
        // Types with no branch here, such as "GAME", fall through silently; an absent callback
        // also does nothing.
        when (info.contentInfo.contentType) {
            "COURSE" -> {
                course?.invoke(info)
            }
            "STADIUM" -> {
                stadium?.invoke(info)
            }
            "CHALLENGE" -> {
                challenge?.invoke(info)
            }
            "TRAINING_MOVEMENT" -> {
                trainingMovement?.invoke(info)
            }
            "INTERACTION" -> {
                interaction?.invoke(info)
            }
            "COMBINATION_MOVEMENT" -> {
                combination?.invoke(info)
            }
        }
    }
}
