/*
 * Tracks one group of movements over a start/end time window along with the results recorded for
 * it. recordSuc appends to three parallel lists, so index i in actionIndexList, tsList and
 * actionList describes the same event, and reset empties them and clears the score state. buildMap
 * feeds toString and leaves out the recorded lists and maxScore.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class GroupEntity(var index: Int, val name: String, val movements: List<SubSectionsMovementEntity>, var startTime: Long, var endTime: Long):
    Serializable {

    var maxScore: Int = 0
    var scoreStatus = -1
    var isShowedEncourage = false

    var tsList = arrayListOf<Long>()
    var actionList = arrayListOf<String>()
    var actionIndexList = arrayListOf<Int>()

    fun buildMap(): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        map["index"] = index
        map["name"] = name
        map["startTime"] = startTime
        map["endTime"] = endTime
        map["movements"] = movements
        map["scoreStatus"] = scoreStatus
        return map
    }

    fun recordSuc(actionIndex: Int, ms: Long, actionType: String) {

        actionIndexList.add(actionIndex)
        tsList.add(ms)
        actionList.add(actionType)

    }

    fun reset() {
        // Unlike its initial value of 0, reset sets maxScore to -1.
        maxScore = -1
        scoreStatus = -1
        tsList = arrayListOf<Long>()
        actionList = arrayListOf<String>()
        actionIndexList = arrayListOf<Int>()
        isShowedEncourage = false
    }

    override fun toString(): String {
        return buildMap().toString()
    }

    companion object {
        const val TAG = "GroupEntity"
    }


}
