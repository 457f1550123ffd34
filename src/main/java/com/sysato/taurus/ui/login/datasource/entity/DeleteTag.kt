/*
 * Defines a source-retained Int annotation that limits values to the two delete markers: checked
 * (1) and unchecked (2).
 */
package com.sysato.taurus.ui.login.datasource.entity

import androidx.annotation.IntDef

@IntDef(DeleteTag.CHECKED, DeleteTag.UN_CHECKED)
@Retention(AnnotationRetention.SOURCE)
annotation class DeleteTag {
    companion object {
        const val CHECKED = 1
        const val UN_CHECKED = 2
    }
}
