/*
 * Sides, matched by code against a movement's direction to choose the left or right asset.
 */
package com.sysato.virgo.widgets.boxing

enum class BoxingDirectionEnum(var code: String, var desc: String) {

    LEFT("LEFT", "左"),
    RIGHT("RIGHT", "右"),
    OTHER("OTHER", "其他")
}
