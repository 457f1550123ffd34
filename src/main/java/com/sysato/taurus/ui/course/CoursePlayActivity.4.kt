package com.sysato.taurus.ui.course

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ResourcesUtil
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.CoursePlayBinding
import unnamed.StringUtils
import unnamed.getSafe_2
import unnamed.gone
import unnamed.visible

@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<CoursePlayBinding, CoursePlayViewModel>(), CustomAdapt {
    /**
     * Node type from the last sync that finished; 0 before any sync.
     */
    var lastNodeT = 0

    /**
     * Renders one progress update for a practice train room, switching the view by node type;
     * unknown types change only the controller status and still sync the node.
     */
    private fun handlePracticeTrainRoomNode(progress: CoursePlayProgress?) {
        if (progress == null || progress.node == null) return
        // Safe to force because the guard above has already returned on a null node.
        val currentNode = progress.node!!
        // Sets a default controller status first; the 10 and 100 branches then switch it to 11,
        // while the others keep 12.
        binding.controllerView.updateControllerStatus(12)

        when (currentNode.nodeT) {
            10 -> {
                binding.sectionProgressBar.gone()
                binding.llTime.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                if (viewModel.mRoomDetailEntity?.isRoomOwner == true) {
                    binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_not_ready)
                    binding.sectionGroup.binding.tvFamilyPractice.text = ""
                } else {
                    binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_ready)
                    binding.sectionGroup.binding.tvFamilyPractice.text = ""
                }
                binding.controllerView.updateControllerStatus(11)
            }

            500 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.setProgress(0.0f)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_countdown_text)
                binding.sectionGroup.binding.tvFamilyPractice.text =
                    ResourcesUtil.getString(R.string.heartrate_countdown_title,
                        (currentNode.left / 1000).toInt())
                updateRoomName(progress)
            }

            510 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.setProgress(0.0f)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_countdown10_title)
                binding.sectionGroup.binding.tvFamilyPractice.text =
                    ResourcesUtil.getString(R.string.heartrate_countdown,
                        (currentNode.left / 1000).toInt())
                updateRoomName(progress)
            }

            400 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.setProgress(0.0f)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_fuzzy_text)
                binding.sectionGroup.binding.tvFamilyPractice.text =
                    ResourcesUtil.getString(R.string.heartrate_countdown_title,
                        (currentNode.left / 1000).toInt())
            }

            200 -> {
                handleTrainRoomPlayingStatus(progress)
            }

            100 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                binding.sectionGroup.binding.tvContent.text = ResourcesUtil.getString(R.string.heartrate_loign_text,
                    (currentNode.left / 1000).toInt())
                binding.sectionGroup.binding.tvFamilyPractice.visible()

                // Number of other players in the room
                binding.sectionGroup.binding.tvFamilyPractice.text =
                    ResourcesUtil.getString(R.string.room_loading_count,
                        viewModel.mRoomDetailEntity?.playerInfoList?.let { it.size - 1 } ?: 0)
                binding.controllerView.updateControllerStatus(11)
            }

            800 -> {
                binding.llTime.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.setProgress(0.0f)
                // Two lines leave room for the loading message; other branches do not reset this,
                // so it stays in effect afterwards.
                binding.sectionGroup.binding.tvContent.setLines(2)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.room_loading)
                // Finish the training once at most one second is left
                if (currentNode.left <= 1000L) {
                    completeTrain(progress)
                }
            }

            else -> {}
        }

        // Looks up the course card for the node's round index, giving null when there is none; an
        // absent card becomes the text "null" when passed on as a string.
        val cntId: Long? = viewModel.mRoomDetailEntity?.itemCourseList?.getSafe_2(currentNode.rndIdx)?.id
        currentNode.syncNode(
            progress.room.id,
            progress.cntId,
            cntId.toString(),
            lastNodeT,
            binding.bottomTabView.binding.llInteraction
        ) {
            // lastNodeT is only moved forward inside the sync callback, so the previous node type
            // passed in stays the one from before the last completed sync.
            lastNodeT = currentNode.nodeT
        }
    }

    /**
     * Renders one progress update for a plan train room. It does not sync the node, unlike the
     * practice room handler.
     */
    private fun handleRoomPlanNode(progress: CoursePlayProgress?) {
        if (progress == null || progress.node == null) return
        val currentNode = progress.node!!
        // The 100 branch turns this text white for the colored span, so every call resets it to
        // the dimmer default before picking a branch.
        binding.sectionGroup.binding.tvFamilyPractice.setTextColor(getColor(R.color.white_70))
        when (currentNode.nodeT) {
            400, 500 -> {
                binding.controllerView.updateControllerStatus(13)
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.setProgress(0.0f)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_fuzzy_text)
                binding.sectionGroup.binding.tvFamilyPractice.text =
                    ResourcesUtil.getString(R.string.heartrate_trainroom_title,
                        currentNode.rndIdx + 1)

                binding.bottomTabView.initPlanRoomTabView(false)
            }

            510 -> {
                binding.controllerView.updateControllerStatus(14)
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.setProgress(0.0f)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_countdown10_title)
                binding.sectionGroup.binding.tvFamilyPractice.text =
                    ResourcesUtil.getString(R.string.heartrate_countdown,
                        (currentNode.left / 1000).toInt())

                viewModel.mRoomDetailEntity?.let { roomDetailEntity ->
                    var name: String? = null
                    roomDetailEntity.itemCourseList?.getSafe_2(currentNode.rndIdx)?.contentCardDTO?.name?.also {
                        name = it
                    }
                    // The room title is only replaced when the card for this round has a name;
                    // otherwise the previous title stays.
                    if (!StringUtils.isEmpty(name)) {
                        binding.tvRoomName.text = ResourcesUtil.getString(
                            R.string.playing_room_course_title,
                            name)
                    }
                }

                binding.bottomTabView.initPlanRoomTabView(true)
                // During the countdown only the first and last tabs are enabled; in the playing
                // state (200) all four are enabled.
                binding.bottomTabView.setTabStatus(true, false, false, true)
            }

            200 -> {
                binding.controllerView.updateControllerStatus(15)
                binding.bottomTabView.initPlanRoomTabView(true)
                binding.bottomTabView.setTabStatus(true, true, true, true)
                handleTrainRoomPlayingStatus(progress)
            }

            100 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                binding.sectionGroup.binding.tvContent.text =
                    ResourcesUtil.getString(R.string.heartrate_loign_text,
                        (currentNode.left / 1000).toInt())
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                val planCardsTotal =
                    ResourcesUtil.getString(R.string.play_plan_cards_total,
                        currentNode.rndIdx + 1,
                        viewModel.mRoomDetailEntity?.itemCourseList?.size)

                binding.sectionGroup.binding.tvFamilyPractice.setTextColor(getColor(R.color.white))
                // Color the part from the "/" separator to the end differently
                val spannableString = SpannableString(planCardsTotal)
                // If the formatted text has no "/", indexOf returns -1 and setSpan throws, so the
                // plan-cards format string must keep that separator.
                spannableString.setSpan(ForegroundColorSpan(ResourcesUtil.getColor(R.color.white_70)),
                    planCardsTotal.indexOf("/"),
                    planCardsTotal.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                binding.sectionGroup.binding.tvFamilyPractice.text = spannableString
                binding.controllerView.updateControllerStatus(11)
                binding.bottomTabView.initPlanRoomTabView(false)
            }

            else -> {}
        }
    }

    private fun handleRoomPlayerNode(progress: CoursePlayProgress?) {
        if (progress == null || progress.node == null) return
        // Only the first matching room type is handled. If none matches, nothing is updated for
        // this progress.
        when {
            viewModel.isPracticeTrainRoom() -> {
                handlePracticeTrainRoomNode(progress)
            }

            viewModel.isPlanTrainRoom() -> {
                handleRoomPlanNode(progress)
            }

            viewModel.isOfficialGroupFitness() || viewModel.isMagic() -> {
                handleOfficialTrainRoomNode(progress)
            }

            viewModel.isFastBurning() || viewModel.isRhythm() -> {
                handleFastBurningTrainRoomNode(progress)
            }
        }
    }

}
