/*
 * Holds one nullable recommendation: a business type and codes, plus three content blocks for
 * before, during and after an interaction.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
data class Recommend (
    val actionCode:String?,
    val afterInteractionContent:Content?,
    val beforeInteractionContent:Content?,
    val bizCode:String?,
    val bizType:BizType?,
    val extraMessage:String?,
    val inInteractionContent:Content?,
    val interaction:Boolean?,
    val recommendHint: String?,
    val taskKeyCode:String?
){
    enum class BizType{
        MATCH, //赛事
        ACTIVITY, //活动
    }

    /**
     * One shape shared by all three interaction content blocks, each naming its template and
     * resource type.
     */
    @Keep
    data class Content(
        val errorContent:String?, //交互异常提示
        val extraMessage:String?,
        val imageUrl:String?,
        val interactionContent:String?,
        val resourceType: ResourceType?, //资源类型
        val resourceUrl: String?, //资源url
        val templateCode:TemplateCode?
    ){
        /**
         * Template layouts combine an image with optional text and Lottie.
         */
        enum class TemplateCode{
            IMAGE, IMAGE_TEXT, IMAGE_LOTTIE, IMAGE_TEXT_LOTTIE }

        //枚举
        enum class ResourceType{
            IMAGE,GIF,LOTTIE,VIDEO
        }
    }
}
