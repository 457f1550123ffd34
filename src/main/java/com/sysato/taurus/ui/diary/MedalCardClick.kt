/*
 * Click handler that opens the challenge tab of a medal wall. This is the user's own wall when the
 * diary author matches UserManager's personalInfo accountId, otherwise the author's wall.
 */
package com.sysato.taurus.ui.diary

import android.view.View
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.UserManager

internal class MedalCardClick(private val info: DiaryDetailInfo): (View) -> Unit {
    override fun invoke(it: View) {
        if (info.authorId == UserManager.getInstance().personalInfo.accountId) {
            TaurusRouter.open(it.context, "sysato://flutter/medal_wall?tabKey=CHALLENGE")
        } else {
            // The author's id is passed as the accountId query value.
            TaurusRouter.open(it.context, "sysato://flutter/other_medal_wall?tabKey=CHALLENGE&accountId=${info.authorId}")
        }
    }
}
