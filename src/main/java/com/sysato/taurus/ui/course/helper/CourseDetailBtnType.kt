/*
 * Gives each course detail button kind a distinct integer code, numbered 0 through 7 in
 * declaration order.
 */
package com.sysato.taurus.ui.course.helper

enum class CourseDetailBtnType(val btnType: Int) {
    NORMAL(0),
    CALENDAR(1),
    CALENDAR_FAMILY(2),
    BUY_MEMBER(3),
    VIEW_OTHER_LIVE_COURSE(4),
    VIEW_NEWLY_LIVE_COURSE(5),
    VIEW_PLAY_BACK(6),
    NOT_SUPPORT_VERSION_UPDATE(7),
}
