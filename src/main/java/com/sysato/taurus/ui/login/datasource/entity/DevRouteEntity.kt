/*
 * Serializable key/value route pair with a delete marker checked against DeleteTag, which defaults
 * to unchecked.
 */
package com.sysato.taurus.ui.login.datasource.entity

import java.io.Serializable

data class DevRouteEntity(

    //1:需要删除；2：不需要删除
    @DeleteTag
    var deleteTag: Int = DeleteTag.UN_CHECKED,

    var routeKey: String = "",

    var routeValue: String = "",

    ) : Serializable
