/*
 * Tracks a stage code (nodeT), a round index and the room ids, and reacts when a synced stage
 * differs from the previous one. On a change, syncStadium either posts itself to the event bus in
 * the live screen or shows a popup elsewhere, then runs the caller's block.
 */
package com.sysato.taurus.entity

import android.app.Activity
import android.view.View
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.LiveInteractionActivity
import com.sysato.taurus.ui.course.guide.ControlGuideHelper
import java.io.Serializable
import unnamed.AppManager
import unnamed.EventBus
import unnamed.PopupBuilder

data class Stadium(
  var segId: String? = null,
  var nodeT: Int = 0,
  var rndIdx: Int = 0
): Serializable {
  var contentId: String? = null
  var roomId: String? = null
  var roomItemId: String? = null

  var lastNodeT: Int = 0

  // 可发送弹幕
  fun canSendBarrage() = this.nodeT != STADIUM_CODE_200

  // 是否展示排行榜
  fun isShowRank() = rndIdx > 1 || nodeT >= STADIUM_CODE_500

  fun syncStadium(roomId: String?, contentId: String?, lastNodeT: Int, atView: View, block: () -> Unit) {
    this.roomId = roomId
    this.contentId = contentId
    this.lastNodeT = lastNodeT

    // With no current activity it returns after the fields are already stored, and block does not
    // run.
    val activity: Activity = AppManager.getAppManager().currentActivity() ?: return
    if (lastNodeT != nodeT) {
      when(activity) {
        is LiveInteractionActivity -> { // 直播场景
          EventBus.get("event_stadium").post(this)
        }
        else -> {
          // Only stages 500 and 800 show a popup, and only while no guide interaction is
          // displayed.
          if (nodeT == STADIUM_CODE_500 && !ControlGuideHelper.isDisplayingInteraction()) {
            PopupBuilder(activity).setTitle(R.string.tip_next_class_is_battle).isCenterHorizontal(true).show(atView)
          }  else if (nodeT == STADIUM_CODE_800 && !ControlGuideHelper.isDisplayingInteraction()) {
            PopupBuilder(activity).setTitle(R.string.tip_battle_dont_match).isCenterHorizontal(true).show(atView)
          }
        }
      }

      // Runs on every stage change, whichever branch was taken, but never when the stage is
      // unchanged.
      block()
    }
  }

  companion object {
    const val STADIUM_CODE_100 = 100
    const val STADIUM_CODE_200 = 200
    const val STADIUM_CODE_300 = 300
    const val STADIUM_CODE_400 = 400
    const val STADIUM_CODE_500 = 500
    const val STADIUM_CODE_600 = 600
    const val STADIUM_CODE_700 = 700
    const val STADIUM_CODE_800 = 800
  }
}
