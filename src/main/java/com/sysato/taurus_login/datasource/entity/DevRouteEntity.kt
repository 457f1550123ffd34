/*
 * Serializable holder pairing routeKey with routeValue, with deleteTag defaulting to 2.
 */
package com.sysato.taurus_login.datasource.entity

import java.io.Serializable

data class DevRouteEntity(
    var deleteTag: Int = 2,
    var routeKey: String = "",
    var routeValue: String = ""
) : Serializable
