/*
 * Holds the current phase code of a training room and reacts when it changes. syncNode first
 * stores the room, content and last phase. Only when there is a current activity and the phase is
 * new does it act: inside LiveInteractionActivity it posts a Stadium snapshot on event_train_room,
 * and elsewhere it may show a break popup. It then calls block.
 */
package com.sysato.taurus.entity

import android.view.View
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.LiveInteractionActivity
import com.sysato.taurus.ui.course.guide.ControlGuideHelper
import java.io.Serializable
import unnamed.AppManager
import unnamed.EventBus
import unnamed.PopupBuilder

data class Node(
    var roomId: String?,
    var contentId: String?,
    var nodeT: Int,
    var rndIdx: Int = 0,
    var left: Long = 0,
    var lastNodeT: Int = 0,
    var rndCount: Int = 0,
    var rndComplete: Int = 0
) : Serializable {

    fun isPrepare(): Boolean {
        // True while no phase has been synced yet (lastNodeT is 0) or during the code 10 lead-in.
        return CODE_10 == nodeT || lastNodeT == 0
    }

    fun isFinish(): Boolean {
        return CODE_800 == nodeT
    }

    companion object {
        const val CODE_10 = 10;//健身私教开始前十秒
        const val CODE_100 = 100;//健身私教前准备时长阶段
        const val CODE_200 = 200;//健身私教节奏动作
        const val CODE_400 = 400;//健身私教节奏暂停
        const val CODE_500 = 500;//健身私教节奏内容休息
        const val CODE_510 = 510;//健身私教节奏组间休息
        const val CODE_600 = 600;//健身私教动作界面最后一节动作倒计时
        const val CODE_800 = 800; //健身私教课程完成一切结束
    }

    fun syncNode(
        roomId: String?,
        contentId: String?,
        roomItemId: String?,
        lastNodeT: Int,
        atView: View,
        block: () -> Unit
    ) {
        this.roomId = roomId
        this.contentId = contentId
        this.lastNodeT = lastNodeT
        // The fields above stay updated even on this early return, but block is then not called.
        val activity = AppManager.getAppManager().currentActivity() ?: return
        // An unchanged phase, e.g. lastNodeT 200 and nodeT 200, posts nothing, shows nothing and
        // skips block.
        if (lastNodeT == this.nodeT) return
        if (activity is LiveInteractionActivity) {
            val stadium = Stadium()
            stadium.nodeT = this.nodeT
            stadium.roomId = this.roomId
            stadium.rndIdx = this.rndIdx
            stadium.roomItemId = roomItemId
            EventBus.get("event_train_room").post(stadium)
        } else {
            when (this.nodeT) {
                CODE_500 -> {
                    // Only code 500 gets a popup, and not while the guide is showing an
                    // interaction.
                    if (!ControlGuideHelper.isDisplayingInteraction()) {
                        PopupBuilder(activity).setTitle(R.string.training_take_a_break)
                            .isCenterHorizontal(true)
                            .show(atView)
                    }
                }
            }
        }
        block.invoke()
    }
}
