/*
 * Content tag kinds, each pairing a code string equal to its enum name with a display label.
 */
package com.sysato.virgo.enum_

enum class TagEnum(
    var code: String, //标签唯一标识
    var desc: String //描述
) {
    OTHER_LANGUAGE("OTHER_LANGUAGE", "对应语言"),
    AI("AI", "AI互动"),
    CHALLENGE("CHALLENGE", "挑战课"),
    COMBINATION("COMBINATION", "动作特训"),
    MULTI_TRAINING("MULTI_TRAINING", "家人同练"),
    INTENSITY("INTENSITY", "对应难度"),
    LIVE("LIVE", "直播课"),
    GAME("GAME", "游戏"),
}
