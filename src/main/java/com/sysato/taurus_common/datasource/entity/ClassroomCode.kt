/*
 * Plain enum of classroom code constants with no attached data.
 */
package com.sysato.taurus_common.datasource.entity

enum class ClassroomCode {BARRE,COURSE_MODELESS}
