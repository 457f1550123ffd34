/*
 * Pairs a room id with its password, and both fields can be reassigned.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class PracticingPassword(
        var roomId: Long,
        var password: String
): Serializable
