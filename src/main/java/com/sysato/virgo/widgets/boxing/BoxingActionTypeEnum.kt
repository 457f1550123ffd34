/*
 * Move types, matched by code against a movement's classify to choose icons and animations.
 */
package com.sysato.virgo.widgets.boxing

enum class BoxingActionTypeEnum(var code: String, var desc: String) {

    FIST("FIST", "拳"),
    LEG("LEG", "腿"),
    FLICKER("FLICKER", "摇闪"),
    OTHER("OTHER", "其他")
}
