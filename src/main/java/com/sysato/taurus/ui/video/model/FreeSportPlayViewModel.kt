/*
 * Drives one free-exercise classroom session: entering the room, exiting with retries, counting
 * songs played through the KG player and routing to the summary screen or to post-exercise
 * feedback. enterRoom stores its parameter in enterParam, and exitFeedback later reads the subject
 * and plan from it to choose the appraisal type or course entrance. exitClassRoom and
 * retryExitClassRoom call each other through the shared retryCount until the exit succeeds or the
 * retry budget runs out. exitFeedback does nothing until a successful, non-effective exit of type
 * EXIT has set exitRequested, so it must run after exitClassRoom has finished.
 */
package com.sysato.taurus.ui.video.model

import android.app.Application
import android.os.SystemClock
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.sysato.taurus.entity.AppraisalLabel
import com.sysato.taurus.entity.ClassRoomInfo
import com.sysato.taurus.entity.ContentRelationship
import com.sysato.taurus.entity.EnterClassroomInfo
import com.sysato.taurus.entity.EnterClassroomParam
import com.sysato.taurus.entity.ExitClassroomParam
import com.sysato.taurus.entity.LabelParam
import com.sysato.taurus.entity.LabelParamV2
import com.sysato.taurus.entity.MusicInfo
import com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog
import com.sysato.taurus.ui.course.dialog.CourseFeedbackDialog
import com.sysato.taurus.ui.summary.CourseSummaryActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data.Song
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.SysatoLog
import unnamed.ObjectUtils
import unnamed.PlayerListenerAdapter
import unnamed.EmptyPlayerListener
import unnamed.TaurusRepository
import unnamed.UserManager
import unnamed.getSafe

class FreeSportPlayViewModel(application: Application) : BaseViewModel(application) {

    /** 本次训练是否需要弹出体感评价（未达标且主动退出课程时置 true） */
    @JvmField var exitRequested = false
    /**
     * Counted from new-song callbacks in kgInfoListener; compared against maxKgCount by
     * checkKgPlayCount.
     */
    @JvmField var playKgCount = 0
    private var enterParam: EnterClassroomParam? = null
    var maxKgCount = 0
    var currentMusic: MusicInfo? = null
    @JvmField var lastKgSongTime = 0L
    /**
     * Starts at 1 and is sent as reportRetryNum, so the first exit request reports 1 and the
     * retries report 2, 3 and 4.
     */
    private var retryCount = 1

    /**
     * True while more songs may play, e.g. with maxKgCount 3 a count of 2 gives true and a count
     * of 3 gives false.
     */
    fun checkKgPlayCount(): Boolean {
        return playKgCount < maxKgCount
    }

    /**
     * Created on first read of kgInfoListener, after which the same instance is always returned,
     * so registering and removing it refer to one object.
     */
    private val kgInfoListenerHolder: Lazy<PlayerListenerAdapter> = lazy {
        object : PlayerListenerAdapter() {
            override fun onNewSongUpdate(song: Song?) {
                // Song updates arriving within 100 ms of the last counted one are not counted, and
                // the timestamp moves only when a song is counted.
                if (SystemClock.elapsedRealtime() - lastKgSongTime > 100) {
                    playKgCount++
                    lastKgSongTime = SystemClock.elapsedRealtime()
                }
                SysatoLog.i("FreeSportPlayActivityTag", "KG startAudio -> $song \nplayKgCount:$playKgCount")
            }
        }
    }
    private val kgPlayStateListenerHolder: Lazy<EmptyPlayerListener> = lazy {
        object : EmptyPlayerListener() {
            override fun onError(errorCode: Int, error: String?) {
                // Only error code 202 reports the current music as offline, and nothing is
                // reported when currentMusic is null.
                if (errorCode == 202) {
                    currentMusic?.let { reportOffline(it.id) }
                }
                SysatoLog.i("FreeSportPlayActivityTag", "KG onError -> code:$errorCode msg:$error")
            }
        }
    }
    val kgInfoListener: PlayerListenerAdapter
        get() = kgInfoListenerHolder.value

    val kgPLayStateListener: EmptyPlayerListener
        get() = kgPlayStateListenerHolder.value

    fun reportOffline(musicId: Long) {
        TaurusRepository.getInstance().reportOffline(musicId, ApiCallback())
    }

    /**
     * Opens the summary only if there is a current activity that is neither destroyed nor
     * finishing.
     */
    internal fun jumpToSummary(trainingRecordId: String) {
        val currentActivity = AppManager.getAppManager().currentActivity()
        if (currentActivity != null && !currentActivity.isDestroyed && !currentActivity.isFinishing) {
            CourseSummaryActivity.startActivity(currentActivity, trainingRecordId, true)
        }
    }

    /**
     * With retryCount starting at 1 there are at most four exit requests in all: after the fourth
     * failure the count is 4 and failedOperation runs instead. The counter lives on the view
     * model, so the budget covers every exit attempt made through this instance.
     */
    internal fun retryExitClassRoom(exitParam: ExitClassroomParam, failedOperation: () -> Unit) {
        if (retryCount <= 3) {
            retryCount++
            exitClassRoom(exitParam, failedOperation)
        } else {
            failedOperation.invoke()
        }
    }

    /**
     * A null classroom returns without a request and without calling successOperation.
     */
    fun enterRoom(enterClassroom: ClassRoomInfo?, successOperation: (EnterClassroomInfo) -> Unit) {
        if (enterClassroom == null) return
        val contentRelationship = ContentRelationship()
        enterClassroom.subjectId?.let {
            contentRelationship.subjectId = it
        }
        val param = EnterClassroomParam(
            contentUniqueId = enterClassroom.contentInfo?.contentId?.toString(),
            classroom = enterClassroom,
            contentRelationship = contentRelationship,
        )
        // Kept so exitFeedback can later read the subject, plan and content id of this session.
        this.enterParam = param
        TaurusRepository.getInstance().enterClassRoom(param, object : ApiCallback<EnterClassroomInfo>() {
            override fun onSuccess(result: EnterClassroomInfo?) {
                super.onSuccess(result)
                // A null result is handled like an error and finishes without calling
                // successOperation.
                if (result == null) finish()
                else successOperation.invoke(result)
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                finish()
            }

            override fun isShowToast(): Boolean {
                return true
            }
        })
    }

    /**
     * A null result, a null trainingRecordId or an error each lead to retryExitClassRoom rather
     * than to failedOperation directly.
     */
    fun exitClassRoom(exitParam: ExitClassroomParam, failedOperation: () -> Unit) {
        exitParam.reportRetryNum = retryCount
        TaurusRepository.getInstance().exitClassRoom(exitParam, object : ApiCallback<EnterClassroomInfo>() {
            override fun onSuccess(result: EnterClassroomInfo?) {
                super.onSuccess(result)
                if (result == null) {
                    retryExitClassRoom(exitParam, failedOperation)
                    return
                }
                // The dialog stays up for 2000 ms before the result is acted on on the UI thread.
                showDialog("")
                CoroutinesUtils.runOnUiThreadDelay(null, 2000) {
                    dismissDialog()
                    val trainingRecordId = result.trainingRecordId
                    if (trainingRecordId == null) {
                        retryExitClassRoom(exitParam, failedOperation)
                        return@runOnUiThreadDelay
                    }
                    // An effective session goes to the summary; a non-effective session that ended
                    // by EXIT only sets exitRequested for exitFeedback, and every other case just
                    // finishes.
                    if (exitParam.effectiveness == ExitClassroomParam.TrainingEffectivenessEnum.EFFECTIVE.name) {
                        jumpToSummary(trainingRecordId)
                    } else if (exitParam.endType == ExitClassroomParam.EndTypeEnum.EXIT.name) {
                        exitRequested = true
                    }
                    finish()
                }
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                retryExitClassRoom(exitParam, failedOperation)
            }

            // Errors here trigger silent retries, unlike enterRoom, which shows a toast.
            override fun isShowToast(): Boolean {
                return false
            }

            override fun onStart() {
                super.onStart()
                showDialog("")
            }
        })
    }

    /**
     * Runs only after exitClassRoom has set exitRequested.
     */
    fun exitFeedback(trainingRecordId: String) {
        if (!exitRequested) return

        if (UserManager.getInstance().personalInfo.isAiCoachEnabled) {
            // AI 指导时，展示 AI 教练弹窗收集课程反馈
            val subjectId = enterParam?.contentRelationship?.subjectId
            // A non-empty subject id takes precedence over a plan, and with neither the category
            // type is used; the same order picks courseEntrance below.
            val appraisalType: LabelParamV2.AppraisalType = if (!TextUtils.isEmpty(subjectId)) {
                LabelParamV2.AppraisalType.SUBJECT_COURSE
            } else if (enterParam?.contentRelationship?.plan != null) {
                LabelParamV2.AppraisalType.PLAN_COURSE
            } else {
                LabelParamV2.AppraisalType.CATEGORY_COURSE
            }
            CourseEarlyCoachDialog.create(
                LabelParamV2(
                    appraisalType,
                    trainingRecordId,
                    enterParam?.classroom?.contentInfo?.contentId?.toString()
                )
            )
        } else {
            // 非 AI 指导时，请求体感评价标签后展示反馈弹窗
            val param = LabelParam(
                trainingRecordId.toLong(),
                enterParam?.classroom?.contentInfo?.contentId,
                "TRAINING_RECORD_INEFFECTIVE"
            )
            val subjectId = enterParam?.contentRelationship?.subjectId
            param.courseEntrance = if (!TextUtils.isEmpty(subjectId)) {
                "SUBJECT"
            } else if (enterParam?.contentRelationship?.plan != null) {
                "PLAN"
            } else {
                "NORMAL"
            }
            // The feedback dialog appears only later, from AppraisalLabelsCallback.
            TaurusRepository.getInstance().getAppraisalLabels(param, AppraisalLabelsCallback(trainingRecordId))
        }
    }

    companion object {
        /**
         * Nested in the companion object, so it holds no reference to the view model, only the
         * record id.
         */
        class AppraisalLabelsCallback(private val trainingRecordId: String) : ApiCallback<List<AppraisalLabel>>() {
            override fun onSuccess(result: List<AppraisalLabel>?) {
                super.onSuccess(result)
                // Only the labels of the first result item are used.
                val labels = result.getSafe(0)?.labels
                (AppManager.getAppManager().currentActivity() as? FragmentActivity)?.let { pActivity ->
                    if (ObjectUtils.isNotNull(pActivity) && !labels.isNullOrEmpty()) {
                        // The dialog is shown only when the current activity is a FragmentActivity
                        // and labels is not null or empty.
                        CourseFeedbackDialog()
                                .setTrainingRecordId(trainingRecordId)
                                .setLabels(labels)
                                .showDialog(pActivity.supportFragmentManager)
                    }
                }
            }
        }
    }
}
