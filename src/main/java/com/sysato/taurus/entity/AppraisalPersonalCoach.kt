package com.sysato.taurus.entity

import java.io.Serializable

/**
 * Every field is nullable with a null default, so an empty payload yields an object with all
 * fields null.
 */
data class AppraisalPersonalCoach(
    val role: Role? = null,
    val appraisalLabels: List<AppraisalLabel>? = null,
    val recommendCourseLabels: List<RecommendCourseLabel>? = null
) : Serializable {

    /**
     * labelKey and recommendCourseText are separate strings; nothing here ties a labelKey to any
     * Label key.
     */
    data class RecommendCourseLabel(
        val labelKey: String? = null,
        val recommendCourseText: String? = null
    ) : Serializable
    /**
     * 角色形象配置
     *
     * @param code 角色形象code
     * @param imageConfig 角色形象资源
     */
    data class Role(
        val code: String? = null,
        val imageConfig: ImageConfig? = null,
        val name: String? = null
    ) : Serializable {
        /**
         * 角色形象资源
         *
         * @param encourageAvatar 角色鼓励的形象
         * @param greetAvatar 角色寒暄的形象
         * @param introPic 角色简介的形象
         * @param normalAvatar 角色常态的形象
         * @param praiseAvatar 角色表扬的形象
         */
        data class ImageConfig(
            val encourageAvatar: String? = null,
            val greetAvatar: String? = null,
            val introPic: String? = null,
            val normalAvatar: String? = null,
            val praiseAvatar: String? = null
        ) : Serializable
    }
}
