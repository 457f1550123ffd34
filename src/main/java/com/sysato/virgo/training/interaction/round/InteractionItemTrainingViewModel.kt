/*
 * Drives seeking and jump-point navigation for interaction rounds on top of TrainingViewModel. The
 * two forwardOrBackward overloads block boxing courses with a toast and otherwise delegate to
 * seekRelative. seekRelative clamps the target, works out whether it lands in a different
 * subsection, and then either seeks the player to that subsection's start or updates the progress.
 * The jump-point overrides and the UI-visible seeks post a VideoControlEvent on the default
 * EventBus carrying the record, content and current subsection ids.
 */
package com.sysato.virgo.training.interaction.round

import android.text.TextUtils
import unnamed.EventBus
import unnamed.VideoControlEvent
import com.sysato.extension.showOutLineToast
import com.sysato.virgo.R
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.TrainingViewModel

/**
 * Training view model for interaction rounds: seeks are clamped to stop 15000 ms before the course
 * end, and jumps post VideoControlEvent messages.
 */
class InteractionItemTrainingViewModel : TrainingViewModel(){

    companion object{

    }

    /**
     * Defaults isShowUI to true, so this single-argument form always posts a control event after a
     * non-boxing seek.
     */
    override fun forwardOrBackward(timeInMillis: Long): Boolean {
        return forwardOrBackward(timeInMillis, true)
    }

    override fun seekRelative(timeInMillis: Long): Boolean {
        // A zero offset or a non-playable player is rejected before the player position is read.
        if (!isPlayable || timeInMillis == 0L) {
            return false
        }
        val currentTime = player.currentPosition
        val videoDuration = courseDuration
        // 小于 -：距离课程结束少于 15000 毫秒的总时长，不允许快进
        if (timeInMillis > 0 && currentTime > videoDuration - 15000 ){
            return false
        }
        // 拖到时间
        var seekTime: Long = timeInMillis + currentTime
        // 判断是否超过结束时间
        if (seekTime > (videoDuration - 15000)){
            seekTime = videoDuration - 15000
        }
        // 判断是否小于开始时间
        seekTime = if (seekTime < 0){
            0
        } else{
            seekTime
        }
        // 假如时间没有变化
        if (seekTime == currentTime){
            return false
        }
        // 目标跳转点
        val targetSubSection = findSubSectionAt(seekTime)
        // 当前节点
        val lastSectionItem = subSectionState.subSection
        // This is true only when a subsection exists at the target and its id differs from the
        // current one, or when there is no current subsection.
        val enterNewSubSection = if(targetSubSection == null) {
            false
        } else {
            lastSectionItem == null || !TextUtils.equals(targetSubSection.id, lastSectionItem.id)
        }

        // Seeking backward inside the same subsection is refused when that subsection cannot be
        // restarted, and doJumpPoint(false) is run instead.
        if (seekTime < currentTime && !enterNewSubSection && !BaseTrainingViewModel.canRestartSubSectionAfterEnter(subSectionState.subSection)) {
            doJumpPoint(false)
            return false
        }
        if (enterNewSubSection) {
            // A forward seek into a new subsection lands on that subsection's start rather than on
            // seekTime, and skips setProgress.
            if (timeInMillis > 0) {
                // 进入小节
                seekPlayer(targetSubSection!!.start)
                return true
            }
        } else {
            // A backward seek into a new subsection falls through to setProgress without firing
            // seekEvent.
            seekEvent.call()
        }
        setProgress(seekTime)
        return true
    }

    override fun onTrainStart() {

    }

    override fun nextJumpPoint(){
        // The event is posted only when doNextJumpPoint reports success, and contentId!! requires
        // a non-null content id.
        if (doNextJumpPoint()){
            EventBus.getDefault()
                .post(
                    VideoControlEvent(
                    "FAST_BACKWARD_INTERACTION",
                    courseInfo.recordId,
                    courseInfo.contentId!!,
                    currentSubSection.get()?.id ?: ""))
        }
    }

    override fun preJumpPoint(isFastForward: Boolean){
        // The event is posted only when doJumpPoint reports success.
        if (doJumpPoint(isFastForward)){
            EventBus.getDefault()
                .post(
                    VideoControlEvent(
                    "FAST_FORWARD_INTERACTION",
                    courseInfo.recordId,
                    courseInfo.contentId!!,
                    currentSubSection.get()?.id ?: ""))
        }
    }

    override fun forwardOrBackward(timeInMillis: Long, isShowUI: Boolean): Boolean{
        if (courseInfo.isBoxingCourse) {
            val context = VirgoApplication.getContext()
            context.showOutLineToast(context.resources.getString(R.string.boxing_forbid_back_forward))
            return false
        }
        val result = seekRelative(timeInMillis)
        if (isShowUI){
            // The event is posted whatever seekRelative returned, and its type is chosen by the
            // sign of the offset, so an offset of 0 is reported as backward.
            EventBus.getDefault()
                .post(
                    VideoControlEvent( if (timeInMillis > 0) "FAST_FORWARD_15_WITH_INTERACTION" else "FAST_BACKWARD_15_WITH_INTERACTION",
                        courseInfo.recordId,
                        courseInfo.contentId!!,
                        currentSubSection.get()?.id ?: ""))
        }
        return result
    }
}
