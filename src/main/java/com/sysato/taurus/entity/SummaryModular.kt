/*
 * Extends CourseSummary with a nullable, mutable list of modules. Each Module carries string tags,
 * an Int order, a standard id and a payload. The payload is kept as a raw Gson JsonElement, so its
 * shape is not fixed here and must be read according to the module's tags.
 */
package com.sysato.taurus.entity

import com.google.gson.JsonElement
import java.io.Serializable

/**
 * Nothing here sorts moduleList by order, and order defaults to 0, so readers must handle null and
 * apply any ordering themselves.
 */
class SummaryModular(
        val moduleList: MutableList<Module>? = null

) : CourseSummary() {
    //公共的模块
    class Module(
            val moduleKey: String? = null,
            val moduleType: String? = null,
            val order: Int = 0,
            val standardModuleId: Long = 0,
            val moduleData: JsonElement? = null

    ) : Serializable {
        /**
         * Plain string tags meant for comparison with moduleKey or moduleType. Nothing in this
         * class checks that a module's strings match one of them.
         */
        companion object {
            const val GENERAL_MODULE = "GENERAL_MODULE"
            //已有模块
            const val EXISTING_MODULES = "EXISTING_MODULES"
            /**
             * Comparisons with these values are exact and case-sensitive, so renaming a constant
             * changes which modules match.
             */
            const val Existing_Module_Heated_Discussion = "Existing_Module_Heated_Discussion"
            const val Existing_Module_Screen_Recording = "Existing_Module_Screen_Recording"
            const val Existing_Module_Comment = "Existing_Module_Comment"
            const val Existing_Module_Plan = "Existing_Module_Plan"
            const val Existing_Module_Intensity_Appraise = "Existing_Module_Intensity_Appraise"
            const val Existing_Module_Appraise = "Existing_Module_Appraise"
            const val Existing_Module_RankRecommend = "Existing_Module_RankRecommend"
            const val Existing_Module_MedalChallenge = "Existing_Module_MedalChallenge"
            const val Existing_Module_SpecialSubscription = "Existing_Module_SpecialSubscription"
            const val Existing_Module_MultiCompDynamicPub = "Existing_Module_MultiCompDynamicPub"
            const val Existing_Module_VitalityValue = "Existing_Module_VitalityValue"
        }
    }
}
