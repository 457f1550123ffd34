/*
 * Names the three course levels: course, section and sub-section.
 */
package com.sysato.virgo.training.model

enum class CourseStageType {
    COURSE,
    SECTION,
    SUB_SECTION
}
