package com.sysato.virgo.entity

/**
 * 当前段落互动模式：
 * AUTO: 自动依照既定动作曲线完成不互动
 * HAND_UP: 举手互动
 * CHOICE: 多内容选择
 */
enum class VerseInteraction {
    /**
     * ordinal() and values() follow this declaration order, not the order listed in the doc above.
     */
    HAND_UP, CHOICE, AUTO
}
