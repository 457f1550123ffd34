/*
 * Label parameters keyed by training record or content id; the scene has a mutable default.
 */
package com.sysato.taurus.entity

class LabelParam(val trainingRecordId: Long? = null, val contentId: Long? = null,
                 var appraisalScene: String="TRAINING_RECORD_EFFECTIVE") {
    var courseEntrance: String? = null
    var starLevel: String? = null

}
