/*
 * Serializable holder for one optional room identifier string, null until assigned.
 */
package com.sysato.virgo.training2.rankview.v3

import java.io.Serializable

class RoomInfo : Serializable {
    var roomId: String? = null
}
