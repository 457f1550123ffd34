package com.sysato.taurus.ui.course

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ResourcesUtil
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.CoursePlayBinding
import unnamed.LogUtil
import unnamed.StringUtils2
import unnamed.getSafe
import unnamed.gone
import unnamed.visible

@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<CoursePlayBinding, CoursePlayViewModel>(),
    CustomAdapt {

    private fun handleFastBurningPlaying(newProgress: CoursePlayProgress) {
        binding.llTime.visible()
        setControllerTime(newProgress)

        viewModel.mCourseDetailInfo?.segmentList?.forEach { itemInfo ->
            if (newProgress.cntId == itemInfo.verseId) {
                val section = itemInfo.sections.getSafe(newProgress.segmentIndex)
                LogUtil.i("ljz handleFastBurningPlaying ${itemInfo.moduleName} ${itemInfo.name} subName:${section?.subSections?.getSafe(
                    newProgress.childSegmentIndex)?.displayName} ${JSON.toJSONString(itemInfo)}")
                binding.sectionGroup.binding.groupMovement.visible()
                binding.sectionGroup.binding.tvContent.gone()
                binding.sectionGroup.binding.tvFamilyPractice.gone()
                // The displayName is preferred, with name as the fallback. When both are empty,
                // the countdown, movement name and section bar are left as they were.
                var subName = section?.subSections?.getSafe(newProgress.childSegmentIndex)?.displayName
                if (StringUtils2.isEmpty(subName)) {
                    subName = section?.subSections?.getSafe(newProgress.childSegmentIndex)?.name
                }
                // For rhythm courses the segment name replaces the subsection name, even when a
                // subsection name was found.
                if(viewModel.isRhythm()){
                    subName = itemInfo.name
                }
                if (!StringUtils2.isEmpty(subName)) {

                    var afterTime = 0L

                    //获取剩余小节时长
                    if ((newProgress.childSegmentIndex + 1) < (section?.subSections?.size
                            ?: 0)
                    ) {
                        // This adds up the durations of every subsection after the current one. It
                        // is skipped when the current subsection is the last one, or when there
                        // are no subsections.
                        section?.subSections?.subList(newProgress.childSegmentIndex + 1,
                            section?.subSections?.size ?: 0)?.forEach {
                            afterTime += it.duration
                        }
                    }

                    //获取剩余环节时长
                    if (newProgress.segmentIndex >= 0 && (newProgress.segmentIndex + 1) < itemInfo.sections!!.size) {
                        // This adds the durations of every section after the current one. A
                        // negative segmentIndex skips the sum entirely, and a null sections list
                        // throws here.
                        itemInfo.sections.subList(newProgress.segmentIndex + 1,
                            itemInfo.sections!!.size).forEach {
                            afterTime += it.duration
                        }
                    }
                    if (viewModel.isFastBurning()) {
                        // In fast-burning mode the countdown excludes the time of the later
                        // subsections and sections, so it shows only what is left of the current
                        // subsection. For example, with 90000 ms left overall and 60000 ms of
                        // later parts, it shows "30s". The label is left unchanged while the
                        // difference is negative.
                        if ((newProgress.node.left - afterTime) / 1000 >= 0) {
                            binding.sectionGroup.binding.tvLeftTime.text = "${(newProgress.node.left - afterTime) / 1000}s"
                        }
                    } else {
                        if ((newProgress.node.left) / 1000 >= 0) {
                            binding.sectionGroup.binding.tvLeftTime.text = "${(newProgress.node.left) / 1000}s"
                        }
                    }
                    val index = viewModel.mCourseDetailInfo?.segmentList?.indexOf(itemInfo)
                    binding.sectionGroup.binding.tvMovementName.text = subName
                    // index is never null here, because itemInfo was taken from this same
                    // segmentList.
                    handleSectionProgressBar(newProgress, true, index!!)

                }

                try {
                    val animator = ObjectAnimator.ofFloat(
                        binding.sectionGroup,
                        "progress",
                        binding.sectionGroup.progress, (newProgress.segmentProgress / section!!.duration)
                    )
                    animator.setDuration(1000)
                    animator.interpolator = LinearInterpolator()
                    animator.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    //快燃旅集体课节点状态处理
    private fun handleFastBurningTrainRoomNode(newRoomProgress: CoursePlayProgress?) {
        newRoomProgress?.node?.let {
            // Tab status is refreshed on every progress update. The last flag is turned off for
            // rhythm courses.
            binding.tabView.setTabStatus(true, false, false, true,!viewModel.isRhythm())
            when {
                // An rndIdx of -1 means the room is waiting to start. The section bar is given the
                // waiting flag, and the countdown shows the time until the course begins.
                it.rndIdx == -1 -> { //等待中
                    handleSectionProgressBar(newRoomProgress, false, it.rndIdx, true)
                    binding.llTime.gone()
                    binding.sectionGroup.binding.groupMovement.visible()
                    binding.sectionGroup.binding.tvContent.gone()
                    binding.sectionGroup.binding.tvFamilyPractice.gone()

                    binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                    binding.sectionGroup.binding.tvLeftTime.text =
                        "${newRoomProgress.node.left / 1000}s 后开始课程"
                    binding.sectionGroup.binding.tvMovementName.text = "候场等待中"
                    // The controller status codes 11 and 12 select the waiting state and the
                    // in-course state.
                    binding.controllerView.updateControllerStatus(11)
                    showInteractionTab(true)
                }
                else -> { //课程状态
                    binding.sectionGroup.binding.tvFamilyPractice.gone()
                    binding.controllerView.updateControllerStatus(12)

                    binding.llTime.visible()
                    setControllerTime(newRoomProgress)

                    // The room item is looked up by round index. A missing item makes the non-null
                    // assertion below throw, and an unknown type falls through with no branch,
                    // leaving the previous content shown.
                    val item = viewModel.mRoomDetailEntity?.itemList?.getSafe(it.rndIdx)
                    LogUtil.i("ljz item info it.rndIdx: ${it.rndIdx} type:${item?.type} subType:${item?.subType} item:${JSON.toJSONString(item)}}")
                    // Every non-COURSE type hides the movement group, shows tvContent and resets
                    // the section progress to 0. Only COURSE takes the detailed per-subsection
                    // path.
                    when (item!!.type) {
                        "REST" -> {
                            when (item.subType) {
                                "MODULE_SUMMARY" -> {
                                    showInteractionTab(true)
                                    binding.sectionGroup.binding.tvContent.text = "结算中"
                                }
                                "TRAINING_RESULT" -> {
                                    showInteractionTab(false)
                                    binding.sectionGroup.binding.tvContent.text = "击掌互动中"
                                    binding.sectionGroup.binding.tvFamilyPractice.visible()
                                    // 击掌提示，带剩余秒数
                                    binding.sectionGroup.binding.tvFamilyPractice.text = ResourcesUtil.getString(
                                        2132018438,
                                        it.left / 1000
                                    )
                                }
                                "PHOTO_RESULT" -> {
                                    // A photo result only changes the display for rhythm courses.
                                    // Setting the segment index to -1 clears the segment
                                    // highlight. The interaction tab is left untouched in this
                                    // case.
                                    if(viewModel.isRhythm()){
                                        binding.sectionGroup.binding.tvContent.text = "合照留念中"
                                        binding.segmentProgressView.setSegmentIndex(-1)
                                    }
                                }
                                "INTERMISSION" -> {
                                    showInteractionTab(true)
                                    binding.sectionGroup.binding.tvContent.text = "休息中"
                                }
                                else -> {
                                    showInteractionTab(true)
                                    binding.sectionGroup.binding.tvContent.text =
                                        if (viewModel.isRhythm()) "转场中" else "环节转场中"
                                }
                            }
                            handleSectionProgressBar(newRoomProgress, false, it.rndIdx)
                            binding.sectionGroup.binding.groupMovement.gone()
                            binding.sectionGroup.binding.tvContent.visible()
                            binding.sectionGroup.progress = 0f
                        }
                        "COURSE" -> {
                            showInteractionTab(true)
                            handleFastBurningPlaying(newRoomProgress)
                        }
                        "COLLECTIVE_CHALLENGE" -> {
                            when (item.subType) {
                                "PK_READY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "合力挑战准备中"
                                }
                                "PK_ING" -> {
                                    binding.sectionGroup.binding.tvContent.text = "合力挑战进行中"
                                }
                                "PK_SUMMARY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "合力挑战正在结算"
                                }
                            }
                            showInteractionTab(false)
                            binding.sectionGroup.binding.groupMovement.gone()
                            binding.sectionGroup.binding.tvContent.visible()
                            handleSectionProgressBar(newRoomProgress, false, it.rndIdx)
                            binding.sectionGroup.progress = 0f
                        }
                        "GROUP_PK" -> { //团队争霸
                            when (item.subType) {
                                "PK_READY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "团队争霸挑战准备中"
                                }
                                "PK_ING" -> {
                                    binding.sectionGroup.binding.tvContent.text = "团队争霸挑战进行中"
                                }
                                "PK_SUMMARY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "团队争霸挑战正在结算"
                                }
                            }
                            showInteractionTab(false)
                            binding.sectionGroup.binding.groupMovement.gone()
                            binding.sectionGroup.binding.tvContent.visible()
                            handleSectionProgressBar(newRoomProgress, false, it.rndIdx)
                            binding.sectionGroup.progress = 0f
                        }
                        "GROUP_PICK_STAR_PK" -> { //合力摘星
                            when (item.subType) {
                                "PK_READY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "合力摘星准备中"
                                }
                                "PK_ING" -> {
                                    binding.sectionGroup.binding.tvContent.text = "合力摘星进行中"
                                }
                                "PK_SUMMARY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "合力摘星正在结算"
                                }
                            }
                            showInteractionTab(false)
                            binding.sectionGroup.binding.groupMovement.gone()
                            binding.sectionGroup.binding.tvContent.visible()
                            handleSectionProgressBar(newRoomProgress, false, it.rndIdx)
                            binding.sectionGroup.progress = 0f
                        }
                        "BOTH_PK" -> { //红蓝PK
                            when (item.subType) {
                                "PK_READY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "红蓝PK准备中"
                                }
                                "PK_ING" -> {
                                    binding.sectionGroup.binding.tvContent.text = "红蓝PK进行中"
                                }
                                "PK_SUMMARY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "红蓝PK正在结算"
                                }
                            }
                            showInteractionTab(false)
                            binding.sectionGroup.binding.groupMovement.gone()
                            binding.sectionGroup.binding.tvContent.visible()
                            handleSectionProgressBar(newRoomProgress, false, it.rndIdx)
                            binding.sectionGroup.progress = 0f
                        }
                    }
                }
            }
        }
    }

}
