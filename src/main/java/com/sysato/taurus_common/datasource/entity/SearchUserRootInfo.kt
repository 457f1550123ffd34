/*
 * One page of SearchUserInfo records with total, current and size counters.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

class SearchUserRootInfo : Serializable {
    var total = 0
    var records: List<SearchUserInfo>? = null
    var current = 0
    var size = 0
}
