package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * Common part of the diary cards parsed from a diary's bizContent: the note shown above each card,
 * and the share and record fields that some card types carry.
 */
open class DiaryCardInfo : Serializable {
    open val title: String? = null
    open val backGroundImg: String = ""
    open val shareCardImg: String = ""
    open val serverTime: Long = 0
    open val trainingRecordId: String? = null
}
