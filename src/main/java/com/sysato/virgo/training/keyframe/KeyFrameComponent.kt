/*
 * Shows a key-frame view over a parent layout while the current training segment resolves to a
 * key-frame classroom type, and takes it away otherwise. start() collects segmentPair on a
 * main-thread scope, maps each segment to a type, drops repeats and passes the type to
 * onSegmentChanged, which builds a view for that type or exits the existing one. currentType and
 * keyFrameView are set together when a view is shown and cleared together on removal. release()
 * cancels the collection before removing the view.
 */
package com.sysato.virgo.training.keyframe

import android.view.ViewGroup
import com.sysato.extension.asFlow
import com.sysato.virgo.entity.ClassroomTypeEnum
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.BaseTrainingViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.TrainingComponent

class KeyFrameComponent(
    val parentView: ViewGroup,
    val baseTrainingViewModel: BaseTrainingViewModel,
) : TrainingComponent {
    private val courseInfo = baseTrainingViewModel.courseInfo
    private var keyFrameView: AbsKeyFrameView? = null
    private val scope = MainScope()
    private var currentType: ClassroomTypeEnum? = null
    private var bottomAllowed = false

    /**
     * TAIJI and DOUBLE_DANCE each get their own view class, BARRE and AI_STRENGTH share
     * LightKeyFrameView, which also receives the type, and every other type falls back to
     * KeyFrameView.
     */
    private fun createKeyFrameView(classroomTypeEnum: ClassroomTypeEnum): AbsKeyFrameView {
        return when {
            classroomTypeEnum == ClassroomTypeEnum.TAIJI -> {
                KungfuKeyFrameView(parentView.context, null)
            }
            classroomTypeEnum == ClassroomTypeEnum.DOUBLE_DANCE -> {
                CoupleDanceKeyFrameView(parentView.context, null)
            }
            classroomTypeEnum == ClassroomTypeEnum.BARRE
                    || classroomTypeEnum == ClassroomTypeEnum.AI_STRENGTH -> {
                LightKeyFrameView(parentView.context, null, classroomTypeEnum)
            }
            else -> KeyFrameView(parentView.context, null)
        }
    }

    /**
     * The course's classroomCode, matched against enum names, wins when it is a key-frame type; a
     * health-measure course whose segment has a key-frame sub-section becomes COURSE_KEYFRAME.
     * Otherwise the segment's own code is returned, possibly null. Example: a course code matching
     * no enum name gives null, so a segment coded BARRE yields BARRE.
     */
    private fun getClassroomType(segment: CourseInfo.Segment?): ClassroomTypeEnum? {
        // 1. 课程信息里的课堂类型.
        var classroomTypeEnum = ClassroomTypeEnum.values().find { it.name == courseInfo.classroomCode }
        // 2. 健康测评课里的关键帧.
        if (courseInfo.isHealthMeasure()) {
            val subSection = segment?.subSections?.firstOrNull { it.isKeyFrameType() }
            if (subSection != null) {
                classroomTypeEnum = ClassroomTypeEnum.COURSE_KEYFRAME
            }
        }
        if (classroomTypeEnum?.isKeyFrame() == true) {
            return classroomTypeEnum
        }
        return segment?.classroomCode
    }

    /**
     * The bottom area is shown only when the course is neither together nor continuous and
     * bottomAllowed is set.
     */
    private fun needShowBottom(): Boolean {
        return !baseTrainingViewModel.courseInfo.isTogether()
                && !baseTrainingViewModel.courseInfo.isContinuous()
                && bottomAllowed
    }

    private fun onSegmentChanged(type: ClassroomTypeEnum?) {
        AppLog.d(TAG, "[onSegmentChanged] type: %s", type)
        if (type != null && type.isKeyFrame()) {
            showKeyFrameView(type)
        } else {
            removeKeyFrameView()
        }
    }

    private fun removeKeyFrameView() {
        if (keyFrameView == null) {
            return
        }
        AppLog.d(TAG, "[removeKeyFrameView]")
        currentType = null
        keyFrameView?.exit()
        keyFrameView = null
    }

    private fun showKeyFrameView(classroomTypeEnum: ClassroomTypeEnum) {
        // A different type needs a different view class, so the old view is exited first; with the
        // same type, the early return below keeps repeated calls from stacking views.
        if (currentType != null && currentType != classroomTypeEnum) {
            AppLog.w(TAG, "[showKeyFrameView] type not match, remove old")
            removeKeyFrameView()
        }
        if (keyFrameView != null) {
            return
        }
        AppLog.d(TAG, "[showKeyFrameView] create new, classroomTypeEnum: %s", classroomTypeEnum)
        currentType = classroomTypeEnum
        keyFrameView = createKeyFrameView(classroomTypeEnum)
        // The view model gets the AI controller and video-buffering source before start(), and the
        // view then fills the parent, since -1 is MATCH_PARENT.
        keyFrameView?.init(KeyFrameViewModel(baseTrainingViewModel.courseInfo.keyFrameConfig, baseTrainingViewModel).apply {
            aiController = baseTrainingViewModel.aiController
            mVideoBufferObservable = baseTrainingViewModel.videoBuffering
            start()
        })
        parentView.addView(keyFrameView, ViewGroup.LayoutParams(-1, -1))
        keyFrameView?.setBottomVisible(needShowBottom())
    }

    companion object {
        private const val TAG = "KeyFrameComponent"
    }

    override fun getMaxScore(): Int {
        return KeyFrameViewModel.getMaxScore(courseInfo)
    }

    override fun release() {
        AppLog.d(TAG, "[release]")
        // Cancelling first stops a late segment emission from adding a view again after removal.
        scope.cancel()
        removeKeyFrameView()
    }

    override fun start() {
        AppLog.d(TAG, "[start]")
        scope.launch {
            baseTrainingViewModel.segmentPair.asFlow(true).map {
                getClassroomType(it?.second)
            }.distinctUntilChanged().collectLatest {
                onSegmentChanged(it)
            }
        }
    }
}
