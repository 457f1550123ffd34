/*
 * Four training phases, each carrying a display label string in value.
 */
package com.sysato.taurus.ui.main.datasource.entity

enum class TrainingPhase(val value: String) {
    ACTIVATE("激活期"),
    ADVANCE("进阶期"),
    SPRINT("冲刺期"),
    CONSOLIDATE("巩固期")
}
