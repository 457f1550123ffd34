/*
 * Lists the four classroom modes, manual or automatic in 1v1 or 1vN form, each with a code string
 * and a Chinese label.
 */
package com.sysato.virgo.training2.rankview.v3

/**
 * 教室模式
 */
enum class ClassroomModelEnum(var code: String, var desc: String) {
   MANUAL_ONE_TO_ONE("MANUAL_ONE_TO_ONE", "手动1v1模式"), //手动1v1模式
   MANUAL_ONE_TO_N("MANUAL_ONE_TO_N", "手动1vN模式"), //手动1vN模式
   AUTOMATIC_ONE_TO_N("AUTOMATIC_ONE_TO_N", "自动1vN模式"), // 自动1vN模式
   AUTOMATIC_ONE_TO_ONE("AUTOMATIC_ONE_TO_ONE", "自动1v1模式") //自动1对1模式
   ;
}
