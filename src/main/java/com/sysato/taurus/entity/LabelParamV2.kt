/*
 * Label parameters with string ids and an appraisal type naming one of four course kinds; every
 * field defaults to null.
 */
package com.sysato.taurus.entity

class LabelParamV2(val appraisalType: AppraisalType? = null,
                   val trainingRecordId: String? = null,
                   var contentId: String? = null,
                   var starLevel: String? = null) {

    enum class AppraisalType {
        SUBJECT_COURSE, PLAN_COURSE, CATEGORY_COURSE, COMBINATION_COURSE
    }

}
