/*
 * Holds one pop-up dialog record: its content, image, buttons, start and end times as strings,
 * priorities and pop-up strategy, with a nested data class for each structured part and string
 * constants for button types and styles.
 */
package com.sysato.taurus_common.datasource.entity

/**
 * localDataHasNextDialog is the only mutable property and defaults to false; as a constructor
 * property it still counts in equals, hashCode and copy.
 */
data class DialogData(
    val businessCode: String,
    val buttons: List<Buttons>?,
    val content: String?,
    val createTime: String,
    val endTime: String,
    val extraData: ExtraData?,
    val id: Int,
    val image: Image?,
    val modifier: String,
    val modifyTime: String,
    val popUpStrategy: PopUpStrategy,
    val priority: Int,
    val startTime: String,
    val status: String,
    val style: String?,
    val title: String?,
    val type: String,
    val typePriority: Int,
    var localDataHasNextDialog: Boolean = false
) {
    data class PopUpStrategy(
        val intervalTime: Int,
        val totalTimes: Int
    )

    data class Image(
        val link: String?,
        val url: String?
    )

    data class Buttons(
        val link: String?,
        val type: String?,
        val text: String?
    )

    /**
     * Every field is nullable, so any of them may be absent.
     */
    data class ExtraData(
        val memberRenewActivityTime: Long?,
        val memberRenewTextSuffix: String?,
        val medal: Medal?,
        val memberShipVitality: Long?,
        val memberShipLevelTagUrl: String?,
        val memberShipLevelImageUrl: String?
    )

    /**
     * Code, name and description are required, while both URLs may be null.
     */
    data class Medal(
        val code: String,
        val name: String,
        val description: String,
        val imageUrl: String?,
        val animationUrl: String?
    )

    companion object {
        /**
         * These are const vals, so each use is inlined as a compile-time string.
         */
        const val BUTTON_TYPE_CLOSE = "CLOSE"
        const val BUTTON_TYPE_CLOSE_CALLBACK = "CLOSE_CALLBACK"
        const val BUTTON_TYPE_CONFIRM = "CONFIRM"

        const val STYLE_ONE = "STYLE_ONE"
        const val STYLE_TWO = "STYLE_TWO"
        const val STYLE_THREE = "STYLE_THREE"
        const val STYLE_FOUR = "STYLE_FOUR"
    }
}
