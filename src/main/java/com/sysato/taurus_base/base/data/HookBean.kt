/*
 * Holds one page mapping, a page name paired with its page code, both empty by default.
 */
package com.sysato.taurus_base.base.data

data class HookBean(
    var pageCode: String = "",
    var pageName: String = ""
)
