/*
 * Opens a test screen for the MAGIC_GROUP classroom type. onCreate builds a PlaybackData from the
 * shared roomId and stores it in PlaybackHolder before calling super.onCreate, so it is already
 * set while the base class runs. initData then shrinks the whole container to a 150dp by 267dp box
 * near the bottom-right corner and wires a test button that only shows a toast.
 */
package com.sysato.taurus.ui.login.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.virgo.data.CourseInfoRepository
import com.sysato.virgo.entity.ClassroomTypeEnum
import com.sysato.virgo.entity.TrainingFrom
import com.sysato.virgo.training.model.PlaybackData
import unnamed.ActivityDevMagicGroupBinding
import unnamed.AppLog
import unnamed.DimensionUtils
import unnamed.PlaybackHolder
import unnamed.SafeClickListener
import unnamed.StatusBarUtils

class DevTestMagicGroupActivity : BaseActivity<ActivityDevMagicGroupBinding, BaseViewModel>() {
    companion object {
        const val TAG = "DevTestMagicGroupActivity"
        /**
         * A mutable shared value read in onCreate; it must be set before this activity starts, and
         * if it is left unset an empty room id is passed.
         */
        var roomId: String = ""
    }

    private val courseInfoRepository = CourseInfoRepository.instance
    private val captureFps = 25 // 截图帧率（截图每秒多少张）
    private val captureIntervalMs =  1000/captureFps//每张截图间隔毫秒


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dev_magic_group
    }


    override fun initData() {
        super.initData()
        // Each scale is the target size divided by the screen size; where getDpF(150) is 450 px, a
        // 1080 px wide screen gives scaleX 450/1080 ≈ 0.417.
        val bigWidth = DimensionUtils.getDpF(150) / resources.displayMetrics.widthPixels
        val bigHeight = DimensionUtils.getDpF(267) / resources.displayMetrics.heightPixels
        binding.containerLayout.scaleX = bigWidth
        binding.containerLayout.scaleY = bigHeight

        // Scaling pivots on the centre, so the shift subtracts half of the leftover space. This
        // leaves the box 8dp from the right edge. The vertical line uses 70dp from the bottom, and
        // it halves with 267dp, the box height.
        binding.containerLayout.translationX = resources.displayMetrics.widthPixels.toFloat() - DimensionUtils.getDpF(150) - DimensionUtils.getDpF(8) - (resources.displayMetrics.widthPixels.toFloat() - DimensionUtils.getDpF(150)) / 2
        // With a 2400 px tall screen where 267dp is 801 px and 70dp is 210 px, translationY = 2400
        // − 801 − 210 − (2400 − 801)/2 = 589.5 px.
        binding.containerLayout.translationY = resources.displayMetrics.heightPixels.toFloat() - DimensionUtils.getDpF(267) - DimensionUtils.getDpF(70) - (resources.displayMetrics.heightPixels.toFloat() - DimensionUtils.getDpF(267)) / 2
        binding.actionButton.setOnClickListener(SafeClickListener {
            ToastUtils.showToast("测试一下点击事件")
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val playback = createPlaybackData(roomId, ClassroomTypeEnum.MAGIC_GROUP)
        PlaybackHolder.playbackData = playback
        super.onCreate(savedInstanceState)

        // The black colour comes from the com.tencent.qcloud.tuicore resources, not from this
        // app's R.
        val color = ContextCompat.getColor(this, com.tencent.qcloud.tuicore.R.color.black)
        StatusBarUtils.setColor(this, color, 0)
    }


    /**
     * Wraps the room id and type in a PlaybackData tagged PROMOTION_ACTIVITY, marked as hands-up
     * training that starts directly; only the fields of the room object that PlaybackData already
     * holds are set.
     */
    private fun createPlaybackData(roomId: String, roomType: ClassroomTypeEnum): PlaybackData {
        AppLog.debug3(TAG, "createPlaybackData")
        val liveInfo = PlaybackData(TrainingFrom.PROMOTION_ACTIVITY)
        liveInfo.room.apply {
            this.roomId = roomId
            this.roomType = roomType
        }
        liveInfo.isHandsUpTraining = true
        liveInfo.startDirectly = true
        return liveInfo
    }

}
