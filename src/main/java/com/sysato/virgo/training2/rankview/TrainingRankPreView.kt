/*
 * Picks and hosts the preview for the current course. show does nothing unless the course is an
 * async PK; in that case it becomes visible, adds a one-to-one or group preview as a child and
 * forwards show to it. exit hides this view and forwards exit to the current preview, if any.
 */
package com.sysato.virgo.training2.rankview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.sysato.virgo.training2.TrainingViewModel
import com.sysato.virgo.training2.rankview.v4.AsyncPKPreView
import com.sysato.virgo.training2.rankview.v5.AsyncMultiplayerPKPreView

/**
 * 展示排行前的PreView, 集合所有PreView控制逻辑
 */
class TrainingRankPreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RankPreView(context, attrs) {
    companion object {
        val TAG = "TrainingRankPreView"
    }

    private var viewModel: TrainingViewModel? = null

    // 不支持的PreView暂时使用默认的(null)
    private var currentPreView: RankPreView? = null

    override fun exit() {
        visibility = View.GONE
        currentPreView?.exit()
    }

    override fun show(viewModel: TrainingViewModel?) {
        this.viewModel = viewModel

        // 只有异步pk时才显示这个preView
        if (viewModel?.courseInfo?.isAsyncPK() == true) {
            visibility = VISIBLE
            // A null room detail counts as not one-to-one and selects the group preview.
            currentPreView = if (viewModel?.courseInfo?.roomDetailEntity?.isOneToOne() == true) {
                AsyncPKPreView(context).also { addView(it) }
            } else {
                // 群组异步pk
                AsyncMultiplayerPKPreView(context).also { addView(it) }
            }
            currentPreView?.show(viewModel)
        }
    }
}
