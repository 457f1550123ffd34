/*
 * Posts true to RouterFacade's "is_show_mirror_guide" channel and loops an audio tip from app
 * assets. One MediaPlayer is prepared in play(), and a Timer task then replays it every 10
 * seconds, skipping ticks while the fragment is hidden or not resumed. onStop pauses playback,
 * onDestroyView cancels the task, and onDestroy stops the Timer and releases the player.
 */
package com.sysato.virgo.ui.calibration

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.virgo.R
import com.sysato.virgo.base.BaseTVFragment
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import unnamed.BR
import unnamed.FragmentCalibrationGuideBinding
import unnamed.RouterFacade

class CalibrationGuideFragment :BaseTVFragment<FragmentCalibrationGuideBinding,BaseViewModel>() {

    private val mediaPlayer = MediaPlayer()

    /**
     * Timer runs its tasks on its own background thread, so playMusicTips does not run on the main
     * thread.
     */
    private val timer = Timer()

    /**
     * Kept so onDestroyView can cancel just this task while the Timer lives until onDestroy.
     */
    private var tipsTask: TimerTask? = null


    private fun play(){
        // Returns the player to its idle state so setDataSource is allowed again.
        mediaPlayer.reset()
        val fd = context?.assets?.openFd("calibration_tips2.mp3")
        fd?.let {  mediaPlayer.setDataSource(it.fileDescriptor,it.startOffset,it.length)  }
        fd?.close()
        // Synchronous prepare, so each tick can call start directly with no ready callback.
        mediaPlayer.prepare()
        // Replay the tip after 2 seconds, then every 10 seconds
        timer.schedule(object : TimerTask() {
            override fun run() {
                playMusicTips()
            }
        }.also { tipsTask = it }, 2000, 10000)
    }

    private fun playMusicTips() {
        try {
            // Timer ticks keep firing while hidden or stopped; skipping them keeps the tip silent
            // without cancelling the schedule.
            if (isHidden || !isResumed){
                return
            }
            // Rewinds so every tick plays the tip from the beginning, even after a pause or a
            // finished run.
            mediaPlayer.seekTo(0)
            mediaPlayer.start()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs from onDestroy, once the fragment no longer needs either object.
     */
    private fun releaseMusicTips() {
        // Cancelled before release so no later tick reaches a released player.
        timer.cancel()
        mediaPlayer.release()
    }

    override fun initContentView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): Int {
        return R.layout.fragment_calibration_guide
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        RouterFacade.get("is_show_mirror_guide").post(true)
        play()
    }



    override fun onDestroyView() {
        super.onDestroyView()
        tipsTask?.cancel()
    }

    override fun onStop() {
        super.onStop()
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseMusicTips()
    }

}
