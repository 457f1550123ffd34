package com.sysato.taurus.ui.course

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.entity.LearnInfo
import com.sysato.taurus.ui.course.dialog.ChoiceInteractionDialog
import com.sysato.taurus.ui.course.guide.ControlGuideHelper
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.CommonDialog
import unnamed.CoursePlayBinding
import unnamed.CoursePlaySync
import unnamed.VirgoSync
import unnamed.AppManager
import unnamed.AppLog
import unnamed.LogReportBridge
import unnamed.getSafe

@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<CoursePlayBinding, CoursePlayViewModel>(), CustomAdapt {

    //用于webview文件选择回调
    var mUploadMessage: ValueCallback<Array<Uri?>>? = null
    var lastShowInteractionTab = false
    var lastNodeT = -1
    var courseId: Long = 0L

    // 监听屏幕关闭
    private val mScreenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                viewModel.mIsScreenOn = false
            }
        }
    }
    var exitLearnDialg: CommonDialog? = null
    var courseOfflineDialog: CommonDialog? = null
    private var mClassRoomType: String? = null
    var isChallenge = false
    var oldLearnInfo: LearnInfo? = null
    var isInLearnModel = false
    var isMidwayOut = false
    var interactionDialog: ChoiceInteractionDialog? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            if (null == mUploadMessage) {
                return
            }
            val result =
                if (data == null || resultCode != RESULT_OK) null else data.data
            if (result == null) {
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = null
                return
            }
            mUploadMessage?.onReceiveValue(arrayOf(result))
            mUploadMessage = null
        }
    }

    override fun onBackPressed() {
        ControlGuideHelper.removeControlGuideView()
        clickExistOrBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val filter =  IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(mScreenReceiver, filter)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        AutoSize.autoConvertDensityOfGlobal(this)
        return super.onCreateView(name, context, attrs)
    }

    override fun onDestroy() {
        viewModel.mIsFirstSyncFromVirgo = false
        viewModel.mErrorTipWeakDialog?.clear()
        viewModel.dismissReportFailedDialog()
        viewModel.mReportFailedWeakDialog?.clear()
        dismissDialog()
        CoursePlaySync.getInstance().sendStartCmd = false
        VirgoSync.getInstance().syncPlayProgress = null
        CoursePlaySync.getInstance().syncPlayProgress = null
        if (isMidwayOut) {
            viewModel.exitFeedback()
        }
        AppManager.getAppManager().run {
            getActivity(LiveInteractionActivity::class.java)?.let {
                it.finish()
            }
        }
        unregisterReceiver(mScreenReceiver)
        LogReportBridge.monitor("play_control_exception", hashMapOf("net_error" to viewModel.mNetErrorCount.toString(), "play_error" to viewModel.mPlayErrorCount.toString()))
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            viewModel.reduceVolume()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            viewModel.addVolume()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent!=null) {
            val keyTag = intent.getIntExtra("keyTag", 0)
            ToastUtils.showToast(keyTag)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.mIsScreenOn = true
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putString("id", viewModel.mRecordId)
        savedInstanceState.putSerializable("keyRoomData", viewModel.mRoomId)
        savedInstanceState.putBoolean("onBoardingCourse", viewModel.mIsOnBoarding)
        savedInstanceState.putBoolean("exit_course_go_preview", viewModel.mIsExitCourseGoPreview)
        savedInstanceState.putBoolean("HeathMeasureCourse", viewModel.mIsHeathMeasure)
        // 节奏跟练特殊处理
        if (!viewModel.isRhythm && !viewModel.isFastBurning) {
            savedInstanceState.putSerializable("KeyExtras", viewModel.mCourseDetailInfo)
        }else {
            viewModel.mRoomDetailEntity?.let {
                savedInstanceState.putSerializable("key_room_detail_data", it)
            }
            savedInstanceState.putSerializable("KeyExtras", null)
        }
        mClassRoomType?.let {
            savedInstanceState.putString("keyRoomCode", it)
        }
        viewModel.mHeathMeasureId?.apply {
            savedInstanceState.putLong("HeathMeasureId", this.toLong())
        }

        AppLog.i("onSaveInstanceState succ")
    }

    override fun onStop() {
        super.onStop()
        if((AppManager.getAppManager().currentActivity() is LiveInteractionActivity)){
            return
        }
        viewModel.mIsScreenOn = false
    }

    override fun pageLogParams(): MutableMap<String, String> {
        val params=super.pageLogParams()
        viewModel.mCourseDetailInfo?.contentInfo?.contentId?.let {
            if (it!=0L)
                params["content_id"]=it.toString()
        }
        viewModel.mCourseDetailInfo?.trainingPlanList?.getSafe(0)?.let {
            params["user_plan_id"]=it.userPlanId.toString()
            params["calendar_id"]=it.calendarId.toString()
            params["schedule_id"]=it.scheduleId.toString()
        }
        if (oldLearnInfo==null){
            params["is_in_teaching_mode"]="0"
        }else{
            params["is_in_teaching_mode"]=if (oldLearnInfo?.learning == true) "1" else "0"
            params["section_name"]=if (oldLearnInfo?.index==0) "explain_section" else "practice_section"
        }
        return params
    }

    fun refreshView() {
        (binding as CoursePlayBinding).controlView.refreshView()
    }

    override fun initVariableId() = 81

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.course_play_layout

    override fun pageName(): String = "content_controller"

    override fun getSizeInDp() = 768F

    override fun isBaseOnWidth() = false

    companion object

}
