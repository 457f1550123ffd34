package com.sysato.taurus.entity

/**
 * Declaration order sets each ordinal, so reordering the constants changes any stored ordinal
 * values.
 */
enum class ClassroomType {

    //官方组课
    OFFICIAL_GROUP_FITNESS,
    //多人课程
    MULTIPLAYER,

    //快速燃脂
    FAST_BURNING,

    //节奏
    RHYTHM,

    //魅力组课
    MAGIC_GROUP,

    //一键连播
    SINGLE_SERIALISED
}
