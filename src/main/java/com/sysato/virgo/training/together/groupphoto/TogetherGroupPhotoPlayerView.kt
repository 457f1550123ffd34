/*
 * Lays out player avatars in horizontally centred rows inside a FrameLayout. setPlayers creates
 * one TogetherPlayerView per player. The first ten go in a top row, and any others go in a second
 * row pushed down by a fixed top margin.
 */
package com.sysato.virgo.training.together.groupphoto

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AppLog

class TogetherGroupPhotoPlayerView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Each row is a new horizontal LinearLayout with centred children, so a short row sits in the
     * middle of the full-width row.
     */
    fun generateLinearLayout(): LinearLayout {
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            orientation = LinearLayout.HORIZONTAL
        }
    }

    /**
     * A list of ten or fewer players gives one row. For example, 13 players give a row of ten and
     * a second row with players 11 to 13.
     */
    fun setPlayers(teamPlayerPhotos: List<TogetherPlayer>) {
        AppLog.d("TogetherGroupPhotoViewM", "\u8bbe\u7f6e\u7528\u6237\u8868\u60c5")
        val playerSize = teamPlayerPhotos.size

        var linearLayout = generateLinearLayout()
        if (playerSize <= 10) {
            teamPlayerPhotos.forEachIndexed { _, togetherPlayer ->
                val playerPhotoView = TogetherPlayerView(context)
                playerPhotoView.bindPlayer(togetherPlayer)
                linearLayout.addView(
                    playerPhotoView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
            addView(linearLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        } else {
            teamPlayerPhotos.subList(0, 10).forEach {
                val playerPhotoView = TogetherPlayerView(context)
                playerPhotoView.bindPlayer(it)
                linearLayout.addView(
                    playerPhotoView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
            addView(linearLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val remainPlayers = teamPlayerPhotos.subList(10, playerSize)
            linearLayout = generateLinearLayout()
            remainPlayers.forEachIndexed { _, togetherPlayer ->
                val playerPhotoView = TogetherPlayerView(context)
                playerPhotoView.bindPlayer(togetherPlayer)
                linearLayout.addView(
                    playerPhotoView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
            // Both rows are FrameLayout children that stack at the top, so the margin below is
            // what moves the second row beneath the first.
            addView(linearLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The cast holds because FrameLayout.addView converts plain LayoutParams into
            // FrameLayout.LayoutParams, a MarginLayoutParams subclass.
            val layoutParams = linearLayout.layoutParams as MarginLayoutParams
            layoutParams.topMargin = AutoSizeUtils.dp2px(context, 108f)


        }
    }
}
