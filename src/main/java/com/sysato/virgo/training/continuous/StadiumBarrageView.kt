/*
 * Barrage message list for the stadium scene, built on BaseBarrageView: it inflates its layout,
 * passes in the training view model and team id once, and switches the barrage and hint on or off
 * for each training time node. showEndBarrage enlarges the list with a fading edge and scrolls it
 * to the top for the end of training.
 */
package com.sysato.virgo.training.continuous

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.sysato.virgo.R
import com.sysato.virgo.barrage.BaseBarrageView
import com.sysato.virgo.training.continuous.data.TimeNodeType
import kotlinx.android.synthetic.main.view_barrage_screen.view.*
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.SysatoLog

class StadiumBarrageView : BaseBarrageView {

    companion object {

        private const val TAG = "StadiumBarrageView"
    }

    private var initialized = false

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        View.inflate(context, R.layout.view_barrage_screen, this)

        initView(false)
        rv_barrage.isVerticalFadingEdgeEnabled = false
    }

    fun init(viewModel: ContinuousTrainingViewModel?) {
        // Only the first call has an effect, even if the view model it got was null.
        if (initialized) return

        mViewModel.init(viewModel)
        mAdapter.setTeamId(viewModel?.courseInfo?.trainingTeamId)
        initialized = true
    }

    fun showBarrageByTimeNode(
        timeNodeType: TimeNodeType,
        isNeedKeepData: Boolean,
        showWhenCountdown: Boolean
    ) {
        // The barrage shows for any node but VERSE_DATA_REPORT and START_COUNTDOWN when
        // isNeedKeepData is false; START_COUNTDOWN follows showWhenCountdown whatever
        // isNeedKeepData is; every other case hides it.
        if (timeNodeType != TimeNodeType.VERSE_DATA_REPORT &&
            timeNodeType != TimeNodeType.START_COUNTDOWN &&
            !isNeedKeepData
        ) {
            showBarrage(true)
        } else if (timeNodeType == TimeNodeType.START_COUNTDOWN) {
            showBarrage(showWhenCountdown)
        } else {
            showBarrage(false)
        }
        // The hint shows only for SHOW_VERSE_RANK or VERSE_RESULT_CALC when isNeedKeepData is
        // false.
        if (timeNodeType == TimeNodeType.SHOW_VERSE_RANK || timeNodeType == TimeNodeType.VERSE_RESULT_CALC) {
            if (!isNeedKeepData) {
                showHint(true)
            } else {
                showHint(false)
            }
        } else {
            showHint(false)
        }
    }

    fun showEndBarrage() {
        SysatoLog.info(TAG, "showEndBarrage")
        // Height is fixed at 205 dp, converted by AutoSizeUtils; rebinding and scrolling to
        // position 0 then show the list from its first item.
        rv_barrage.layoutParams.height = AutoSizeUtils.dp2px(context, 205f)
        rv_barrage.isVerticalFadingEdgeEnabled = true
        mAdapter.notifyDataSetChanged()
        rv_barrage.scrollToPosition(0)
    }

    /**
     * Scene key this barrage reports to the base class.
     */
    override val scene: String
        get() {
            return "stadium"
        }

    fun showHint(show: Boolean) {
    }
}
