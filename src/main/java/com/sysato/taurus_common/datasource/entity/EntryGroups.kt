/*
 * Holds a mutable list of entry contents under one group code.
 */
package com.sysato.taurus_common.datasource.entity

data class EntryGroups(
    var entryContents: List<EntryContents>,
    var groupCode: String,
)
