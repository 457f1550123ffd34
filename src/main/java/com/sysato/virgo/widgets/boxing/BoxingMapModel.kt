package com.sysato.virgo.widgets.boxing

import java.io.Serializable

/**
 * Serializable holder of the same action list in two string formats, one per consumer.
 */
class BoxingMapModel(
    //动作列表 CMS需要的格式
    var cms: ArrayList<String>,
    //动作列表 AI需要的格式
    var AI: ArrayList<String>
): Serializable {

}
