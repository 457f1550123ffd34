package com.sysato.taurus.ui.course

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ResourcesUtil
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.CoursePlayBinding
import unnamed.getSafe
import unnamed.gone
import unnamed.visible

@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<CoursePlayBinding, CoursePlayViewModel>(), CustomAdapt {

    /**
     * Holds the nodeT of the last node whose sync callback ran; starts at 0 before any node has
     * synced.
     */
    var lastNodeT: Int = 0

    /**
     * Lays out the screen for the current node of an official training room and starts its node sync.
     */
    private fun handleOfficialTrainRoomNode(progress: CoursePlayProgress?) {
        // A null progress or node leaves the screen unchanged and starts no sync.
        progress ?: return
        val node = progress.node ?: return
        // Status 12 is set first and then overwritten with 11 by the 10 and 100 branches; every
        // other node type keeps 12.
        binding.controllerView.updateControllerStatus(12)
        when (node.nodeT) {
            10 -> {
                binding.sectionProgressBar.gone()
                binding.llTime.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                binding.sectionGroup.binding.tvContent.text = getString(2132020450)
                // Cleared so text from an earlier node does not remain on screen.
                binding.sectionGroup.binding.tvFamilyPractice.text = ""
                binding.controllerView.updateControllerStatus(11)
            }
            100 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                binding.sectionGroup.binding.tvContent.text =
                    ResourcesUtil.getString(R.string.ready_start, (node.left / 1000).toInt())
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.binding.tvFamilyPractice.text = ResourcesUtil.getString(
                    R.string.on_line_num, viewModel.mRoomDetailEntity?.playerInfoList?.size?.minus(1) ?: 0
                )
                binding.controllerView.updateControllerStatus(11)
            }
            // The playing node is laid out by handleTrainRoomPlayingStatus, which receives the
            // whole progress rather than just the node.
            200 -> handleTrainRoomPlayingStatus(progress)
            400 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                // The section progress is reset to zero for the non-playing states 400, 500, 510,
                // 600 and 800.
                binding.sectionGroup.setProgress(0f)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.rest)
                binding.sectionGroup.binding.tvFamilyPractice.text = ResourcesUtil.getString(
                    R.string.time_wait_ready, (node.left / 1000).toInt()
                )
            }
            500 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.setProgress(0f)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.training_over)
                binding.sectionGroup.binding.tvFamilyPractice.text = ResourcesUtil.getString(
                    R.string.time_wait_ready, (node.left / 1000).toInt()
                )
                updateRoomName(progress)
            }
            510 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.setProgress(0f)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.conductor_sleep)
                binding.sectionGroup.binding.tvFamilyPractice.text = ResourcesUtil.getString(
                    2132020447, (node.left / 1000).toInt()
                )
                updateRoomName(progress)
            }
            600 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.setProgress(0f)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.give_hand_wait)
                binding.sectionGroup.binding.tvFamilyPractice.text = ""
            }
            800 -> {
                binding.llTime.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.setProgress(0f)
                // Two lines are set for the report text; this line count is not reset by the other
                // branches.
                binding.sectionGroup.binding.tvContent.setLines(2)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.loading_report)
                // The report is completed once 1000 ms or less remain on this node, so
                // completeTrain can run on every update that arrives within that last second.
                if (node.left <= 1000) {
                    completeTrain(progress)
                }
            }
        }
        // A missing course id is passed on as the text "null"
        val courseId = viewModel.mRoomDetailEntity?.itemCourseList?.getSafe(node.rndIdx)?.id.toString()
        // Sync runs for every node type, including types with no layout branch above.
        node.syncNode(
            progress.room.id, progress.cntId, courseId, lastNodeT, binding.bottomTabView.binding.llInteraction
        ) {
            // The callback records the node just synced, so the next call passes it to syncNode as
            // the previous node type; until the first callback it stays 0.
            lastNodeT = node.nodeT
        }
    }

}
