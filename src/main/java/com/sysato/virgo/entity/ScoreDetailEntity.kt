/*
 * Records training scores as parallel lists, filled by addBoxingAction or addScoreAndTs.
 * buildScoreDetailMap packs part of them into a string-keyed map with a total from calculateScore.
 * toString prints that map.
 */
package com.sysato.virgo.entity

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
class ScoreDetailEntity {
    var trainingRecordId: String? = null
    var lastScore = 0

    //分值
    val scoreList = ArrayList<Int>()

    //时间（毫秒）
    val tsList = ArrayList<Long>()

    //动作ID
    val movementIds = ArrayList<Long>()

    //拳击动作
    val boxingMovementActions = ArrayList<String>()

    //拳击动作名称
    val boxingMovementActionNames = ArrayList<String>()

    //拳击动作名称对应的ID
    val boxingMovementActionId = ArrayList<Long>()

    //系统时间（毫秒）
    val systemTsList = ArrayList<Long>()


    /**
     * Score is always appended, but the other lists grow only when actionName and action are both
     * non-null, so scoreList can outgrow them.
     */
    fun addBoxingAction(score: Int, actionName: String?, action: String?, actionId: Long, ts: Long) {
        scoreList.add(score);
        if (actionName != null && action != null) {
            boxingMovementActionNames.add(actionName)
            boxingMovementActions.add(action)
            boxingMovementActionId.add(actionId)
            tsList.add(ts);
            systemTsList.add(System.currentTimeMillis())
        }
    }

    //传入score, 相对时间，动作,添加
    fun addScoreAndTs(score: Int, localItemTs: Long, subSectionMovement: SubSectionMovement?) {
        scoreList.add(score)
        tsList.add(localItemTs)
        val id: String? = subSectionMovement?.id
        // A null or empty id stores -1, keeping movementIds aligned with scoreList; a non-numeric
        // id makes toLong throw NumberFormatException.
        if (TextUtils.isEmpty(id)) {
            movementIds.add(-1)
        } else {
            id?.toLong()?.let { movementIds.add(it) }
        }
    }

    /**
     * lastScore, boxingMovementActionId and systemTsList are left out, and scoreTotal is
     * recomputed on every call.
     */
    fun buildScoreDetailMap(): Map<String, Any?> {
        val scoreDetailMap = HashMap<String, Any?>()
        scoreDetailMap["trainingRecordId"] = trainingRecordId
        scoreDetailMap["scoreTotal"] = calculateScore()
        scoreDetailMap["scoreList"] = scoreList
        scoreDetailMap["tsList"] = tsList
        scoreDetailMap["movementIds"] = movementIds
        scoreDetailMap["boxingMovementActions"] = boxingMovementActions
        scoreDetailMap["boxingMovementActionNames"] = boxingMovementActionNames
        return scoreDetailMap
    }

    /**
     * Sums scoreList: [10, 20, 5] gives 35, and an empty list gives 0.
     */
    fun calculateScore(): Int {
        var scoreTotal = 0
        for (score in scoreList) {
            scoreTotal += score
        }
        return scoreTotal
    }

    override fun toString(): String {
        return buildScoreDetailMap().toString()
    }

    companion object {
        const val TAG = "ScoreDetailEntity"
    }
}
