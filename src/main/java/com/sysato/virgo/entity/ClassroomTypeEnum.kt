/*
 * Lists the classroom types, each with the type string that ClassroomEntity compares against
 * classroomCode and a Chinese description; every constant's type string matches its name.
 */
package com.sysato.virgo.entity

/**
 * type and desc are declared var, so other code can reassign them on the shared constant.
 */
enum class ClassroomTypeEnum(var type: String, var desc: String) {
    TAIJI("TAIJI", "武艺课堂"),
    BARRE("BARRE", "Barre课堂"),
    AI_STRENGTH("AI_STRENGTH", "AI 力量课堂"),
    DOUBLE_DANCE("DOUBLE_DANCE", "双人舞课堂"),
    TOPN_TIMELINE("TOPN_TIMELINE", "AI实时排行榜课堂"),
    FOLLOWER_ASYNC_PK("FOLLOWER_ASYNC_PK", "好友异步PK课堂"),
    POCKET("POCKET", "随身模式课堂"),
    BOILING_STADIUM("BOILING_STADIUM", "运动场课堂"),
    COMBINATION_MOVEMENT("COMBINATION_MOVEMENT", "组合动作课堂"),
    /**
     * Shares COMBINATION_MOVEMENT's description text, so desc alone does not tell these two apart.
     */
    TRAINING_MOVEMENT("TRAINING_MOVEMENT", "组合动作课堂"),
    MEASURE("MEASURE", "测评课堂"),
    CHALLENGE_WEEKLY_RANK("CHALLENGE_WEEKLY_RANK", "挑战周排行榜课堂"),
    COURSE_MULTIPLE_MOVEMENT("COURSE_MULTIPLE_MOVEMENT", "课程多动作课堂"),
    COURSE_ACTION("COURSE_ACTION", "课程动作库课堂"),
    FAMILY_COURSE("FAMILY_COURSE", "家人同练课堂"),
    COURSE_KEYFRAME("COURSE_KEYFRAME", "课程关键帧课堂"),
    COURSE_MODELESS("COURSE_MODELESS", "课程白板课堂"),
    HEALTH_MEASURE("HEALTH_MEASURE", "健康评测课堂"),
    MULTIPLAYER("MULTIPLAYER", "一起练"),
    SINGLE_SERIALISED("SINGLE_SERIALISED", "一键连播"),
    COURSE_MIX("COURSE_MIX", "单节混合识别"),
    STRENGTH_PACE("STRENGTH_PACE", "力量 PACE"),
    STANDARD("STANDARD", "周排行榜课堂"),
    INTERACTION("INTERACTION", "(人机交互)青少儿剧情课堂"),
    GROUP_FITNESS_CLASS("GROUP_FITNESS_CLASS", "魔力燃脂"),
    OFFICIAL_GROUP_FITNESS("OFFICIAL_GROUP_FITNESS", "官方团课"),
    MAGIC_GROUP("MAGIC_GROUP", "魔力团课"),
    ;

    /**
     * Builds a new five-element list on each call and checks membership;
     * ClassroomEntity.isKeyFrame reaches this after looking up the constant by name.
     */
    fun isKeyFrame(): Boolean {
        return listOf(
            COURSE_KEYFRAME,
            DOUBLE_DANCE,
            BARRE,
            TAIJI,
            AI_STRENGTH
        ).contains(this)
    }
}
