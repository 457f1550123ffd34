/*
 * Plays a tip when a new stage-selection message for the current round puts the logged-in user
 * first on stage during battle time. Each message from the model's EventBus flow is checked
 * against the round number and the last seen sequence. It is stored as model.lastUserMessage
 * whatever the outcome, so it becomes the baseline for the next message.
 */
package com.sysato.virgo.training.continuous.viewmodel

import com.sysato.virgo.R
import com.sysato.virgo.training.continuous.entity.StageShowType
import com.sysato.virgo.training.continuous.entity.StageUserMessage
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppContext
import unnamed.SysatoLog
import unnamed.UserSession

internal class StageUserMessageCollector(private val model: StadiumLoudSpeakerViewModel) : FlowCollector<StageUserMessage> {

    override suspend fun emit(value: StageUserMessage) {
        SysatoLog.v(TAG, "收到选人:${Gson().toJson(value)}")
        // Messages for another round are only recorded, not announced.
        if (value.roundNum != model.trainingViewModel?.timeLineController?.timeLine?.roundNum?.toLong()) {
            model.lastUserMessage = value
            return
        }
        // Equal or lower sequences count as repeats; e.g. with last 7, an incoming 7 or 5 is
        // skipped and 8 goes on.
        if (model.lastUserMessage != null && value.sequence <= model.lastUserMessage!!.sequence) {
            model.lastUserMessage = value
            return
        }
        value.userList?.let { userList ->
            val isOnStage = userList.isNotEmpty() && userList[0].accountId == UserSession.instance.latestUserId
            val isInBattle = value.showType == StageShowType.BATTLE_TIME
            if (isOnStage && isInBattle) {
                val tips = AppContext.context.getString(R.string.stadium_login_user_on_stage_tips)
                model.updateTips(tips)
            }
        }

        model.lastUserMessage = value
    }

    private companion object {
        private const val TAG = "StadiumLoudSpeakerViewM"
    }
}
