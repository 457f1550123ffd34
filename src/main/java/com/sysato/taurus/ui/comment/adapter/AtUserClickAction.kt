/*
 * Click span that opens the personal home page for the comment's account and roles, using the
 * app's current activity.
 */
package com.sysato.taurus.ui.comment.adapter

import com.sysato.taurus_common.datasource.entity.CommentInfo

import unnamed.AppManager
import unnamed.DebouncedClickSpan
import unnamed.RoleUtils

class AtUserClickAction(private val info: CommentInfo) : unnamed.DebouncedClickSpan() {

    override fun performAction() {
        // Does nothing when there is no current activity.
        unnamed.AppManager.getAppManager().currentActivity()?.let { activity ->
            unnamed.RoleUtils.gotoPersonalHomePage(activity, info.roles, info.accountId)
        }
    }

}
