/*
 * Mutable state for one action being learned: name, index, description, and learning and
 * sensor-error flags.
 */
package com.sysato.taurus.entity

data class LearnInfo (
    var actionName:String,
    var index:Int = 0,
    var indexDes:String,
    var learning:Boolean = false,
    var isSensorErr:Boolean = false,
) {

    /**
     * Prints the learning flag under the label "playing".
     */
    override fun toString(): String {
        return "actionName:" + actionName + " index:" + index + " indexDes:" + indexDes +
                " playing:" + learning + " isSensorErr:" + isSensorErr;
    }
}
