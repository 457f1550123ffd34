/*
 * Serializable snapshot of push-notification state: when it was cached, whether notifications were
 * on, and for which account.
 */
package com.sysato.taurus.entity

import java.io.Serializable

class PushNotifyCacheEntity : Serializable {
    /**
     * 上次缓存时间
     */
    var cachedTime: Long = 0
    /**
     * 缓存时是否已开启推送通知
     */
    var notifyOpened = false
    /**
     * 账户id
     */
    var accountId: String? = null

    /**
     * Every argument has a default, so a no-argument call gives time zero, notifications off and
     * no account.
     */
    constructor(cachedTime: Long = 0, notifyOpened: Boolean = false, accountId: String? = null) {
        this.cachedTime = cachedTime
        this.notifyOpened = notifyOpened
        this.accountId = accountId
    }
}
