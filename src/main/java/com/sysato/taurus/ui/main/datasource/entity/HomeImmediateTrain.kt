/*
 * Serializable holder of home immediate-training cards with a total and a sort weight, whose card
 * list can be pruned in place.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

class HomeImmediateTrain(
    var total: Long = 0,

    /**
     * 直播 & 编排
     */
    var cardList: List<HomeContent>? = null
) : Serializable {

    /**
     * 权重
     */
    var sort: Long? = null

    /**
     * Keeps LIVE or ORCHESTRATION cards plus stadium cards not ENDED (a null status passes); a
     * null list stays null.
     */
    fun filterImmediateTrainData() {
        cardList = cardList?.filter { card ->
            card.immediateTraining?.immediateContentType =="LIVE" ||
                    card.immediateTraining?.immediateContentType == "ORCHESTRATION" ||
                    (card.isStadium() && card.stadium?.broadcastStatus != "ENDED")
        }
    }
}
