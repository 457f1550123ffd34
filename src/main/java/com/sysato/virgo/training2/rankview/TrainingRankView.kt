/*
 * Picks one of four ranking displays for a training session, based on the course info in a
 * TrainingViewModel, and links it to observable fields on that view model. Async PK courses get
 * either a one-to-one score view or a multiplayer ranking view, and both are driven by a callback
 * on the room mode. Real-time-rank courses get a real-time view that closes itself after six
 * seconds, and all other courses get a plain ranking list. The multiplayer and real-time paths
 * hide the score wrapper with an Rx event and add a ranking tip to the state holder, and their
 * exitRunnable undoes both. init must run before exit, which detaches the callbacks.
 */
package com.sysato.virgo.training2.rankview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.Observable

import com.sysato.extension.postByRx
import com.sysato.virgo.training.TrainingUIItem
import com.sysato.virgo.training.trainingscore.TrainingScoreWrapperView
import com.sysato.virgo.training2.TrainingViewModel
import com.sysato.virgo.training2.rankview.v2.RankingListView
import com.sysato.virgo.training2.rankview.v3.RealTimeRankingView
import com.sysato.virgo.training2.rankview.v4.AsyncPKScoreView
import com.sysato.virgo.training2.rankview.v5.AsyncMultiplayerPKRankingView

import unnamed.ThreadUtils

class TrainingRankView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
  private var rankingListView: RankingListView? = null
  private var realTimeRankingView: RealTimeRankingView? = null
  private var asyncMultiplayerPKRankingView: AsyncMultiplayerPKRankingView? = null
  private var asyncPKScoreView: AsyncPKScoreView? = null
  private var exitRunnable: Runnable? = null
  private lateinit var mViewModel: TrainingViewModel
  private var rankingCallback: Observable.OnPropertyChangedCallback? = null
  private var modeCallback: Observable.OnPropertyChangedCallback? = null

  /**
   * Makes init run only once and makes exit do nothing before init, since mViewModel is lateinit
   * and reading it earlier would throw.
   */
  private var initialized = false

  private fun onRankingChanged() {
    rankingListView?.updateRank(mViewModel.selfRanking)
  }

  /**
   * Only unregisters the two property callbacks; any posted exitRunnable and the added child views
   * stay in place.
   */
  fun exit() {
    if (!initialized) return
    asyncPKScoreView?.exit()
    if (mViewModel.selfRanking != null && rankingCallback != null) {
      mViewModel.selfRanking.removeOnPropertyChangedCallback(rankingCallback!!)
    }
    if (mViewModel.roomModel != null && modeCallback != null) {
      mViewModel.roomModel.mode.removeOnPropertyChangedCallback(modeCallback!!)
    }
  }

  fun init(viewModel: TrainingViewModel) {
    if (initialized) return
    initialized = true
    mViewModel = viewModel
    // Registered on every path, but onRankingChanged only reaches rankingListView, so selfRanking
    // changes have a visible effect only in the plain-list branch.
    rankingCallback = object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        ThreadUtils.runOnUiThread(Runnable {
          if (sender === mViewModel.selfRanking) {
            onRankingChanged()
          }
        })
      }
    }
    mViewModel.selfRanking?.addOnPropertyChangedCallback(rankingCallback!!)
    if (mViewModel.courseInfo.isAsyncPK()) {
      // Returning here leaves the view with no child, though the ranking callback is already
      // attached.
      if (mViewModel.roomModel == null || mViewModel.courseInfo.roomDetailEntity == null) return
      if (mViewModel.roomModel.courseInfo.roomDetailEntity.isOneToOne()) {
        asyncPKScoreView = AsyncPKScoreView(context)
        addView(asyncPKScoreView)
        modeCallback = object : Observable.OnPropertyChangedCallback() {
          override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (sender === mViewModel.roomModel.mode) {
              // Only a change of mode to 2 shows the score view; every other mode value is
              // ignored.
              if (mViewModel.roomModel.mode.get() == 2) {
                asyncPKScoreView!!.show(mViewModel)
              }
            }
          }
        }
        mViewModel.roomModel.mode.addOnPropertyChangedCallback(modeCallback!!)
        return
      }
      asyncMultiplayerPKRankingView = AsyncMultiplayerPKRankingView(context, null)
      addView(asyncMultiplayerPKRankingView)
      postByRx(TrainingScoreWrapperView.VisibilityEvent(View.GONE))
      viewModel.stateHolder.add(TrainingUIItem.RANKING_TIP)
      asyncMultiplayerPKRankingView!!.init(mViewModel.roomModel, mViewModel.courseInfo.roomDetailEntity.rankNumber)
      removeCallbacks(exitRunnable)
      // Ends the ranking display and shows the score view again.
      exitRunnable = Runnable {
        // Setting mode to 5 fires modeCallback again, but that callback reacts only to 2, so the
        // runnable is not scheduled again.
        mViewModel.roomModel.mode.set(5)
        postByRx(TrainingScoreWrapperView.VisibilityEvent(View.VISIBLE))
        viewModel.stateHolder.remove(TrainingUIItem.RANKING_TIP)
      }
      modeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
          if (sender === mViewModel.roomModel.mode) {
            if (mViewModel.roomModel.mode.get() == 2) {
              mViewModel.roomModel.calculateEnterRanks()
              // Each time mode becomes 2, ranks are recalculated and the exit is scheduled; for
              // example, with mode set to 2 at t=0, the score view returns and mode becomes 5 at
              // t=6 s.
              postDelayed(exitRunnable, 6000L)
            }
          }
        }
      }
      mViewModel.roomModel.mode.addOnPropertyChangedCallback(modeCallback!!)
    } else if (mViewModel.courseInfo.isSupportRealTimeRank()) {
      if (mViewModel.rankModel == null || mViewModel.courseInfo.roomDetailEntity == null) return
      realTimeRankingView = RealTimeRankingView(context, null)
      addView(realTimeRankingView)
      postByRx(TrainingScoreWrapperView.VisibilityEvent(View.GONE))
      viewModel.stateHolder.add(TrainingUIItem.RANKING_TIP)
      realTimeRankingView!!.init(mViewModel.rankModel, mViewModel.courseInfo.roomDetailEntity.rankNumber)
      // Unlike the multiplayer path, ranks are calculated at once and the six-second exit is
      // posted without waiting for any mode change.
      mViewModel.rankModel.calculateEnterRanks()
      removeCallbacks(exitRunnable)
      // Ends the ranking display and shows the score view again.
      exitRunnable = Runnable {
        mViewModel.rankModel.mode.set(4)
        postByRx(TrainingScoreWrapperView.VisibilityEvent(View.VISIBLE))
        viewModel.stateHolder.remove(TrainingUIItem.RANKING_TIP)
      }
      postDelayed(exitRunnable, 6000L)
    } else {
      // The plain list needs both the list and the own ranking, and its later updates come through
      // rankingCallback.
      if (mViewModel.rankingList == null || mViewModel.selfRanking == null) return
      rankingListView = RankingListView(context, null)
      addView(rankingListView)
      rankingListView!!.initRank(mViewModel.rankingList, mViewModel.selfRanking)
    }
  }

  companion object {
    val TAG = "TrainingRankView"
  }
}
