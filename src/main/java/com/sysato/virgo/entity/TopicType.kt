/*
 * Closed set of four topic kinds; ordinal order follows declaration, with BROADCAST first.
 */
package com.sysato.virgo.entity

enum class TopicType {
    /**
     * 广播话题
     */
    BROADCAST,

    /**
     * 控制话题
     */
    CONTROL,

    /**
     * 普通话题
     */
    DIFFUSE,

    /**
     * 只写话题
     */
    WRITE_ONLY
}
