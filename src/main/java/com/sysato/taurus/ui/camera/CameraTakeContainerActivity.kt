/*
 * Lets the user take a photo with the camera, or pick one, and share it together with a finished
 * course's summary data. The camera panel (secondPanel) has pose suggestions and a switch for the
 * training data. The preview panel (firstPanel) shows the chosen bitmap under the same data.
 * initData reads the summary from the intent and fills both panels. handlePic switches from camera
 * to preview and reTakePhoto switches back. Saving writes the bitmap to a file on an IO thread,
 * then returns a content Uri, a data-visibility flag and the pose number as the activity result.
 * Page tracking is stopped and restarted around every panel switch, because the page name depends
 * on which panel is visible.
 */
package com.sysato.taurus.ui.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseSummary
import com.sysato.taurus.entity.VirgoScreenState
import com.sysato.taurus.log.EvaluationLog
import com.sysato.taurus.widget.CustomSwitchButton
import com.sysato.taurus.widget.SpaceItemDecoration
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppContext
import unnamed.BuriedPointTracker
import unnamed.ContentViewModel
import io.reactivex.disposables.Disposable
import unnamed.DensityUtils
import unnamed.DeviceConnectHelper
import unnamed.FileCopyOption
import unnamed.FileManager
import unnamed.SysatoLog
import unnamed.ObjectUtils
import unnamed.PageTracker
import unnamed.PhotoPicker
import unnamed.PhotoTakeCallback
import unnamed.PoseAdapter
import unnamed.ScreenStateSender
import unnamed.SafeClickListener2
import io.reactivex.schedulers.Schedulers
import unnamed.SocketResponseListener
import unnamed.StatusBarUtils
import unnamed.TwoPanelBinding

class CameraTakeContainerActivity : BaseActivity<TwoPanelBinding, ContentViewModel>() {
    /**
     * The picture currently in the preview panel. It is set only by handlePic and is the bitmap
     * the save button writes to disk.
     */
    private var mDisplayBitmap: Bitmap? = null
    /**
     * Decoded once in init and used only as the inline drawable after a live course's title. It is
     * recycled in onDestroy.
     */
    private var mBitmap: Bitmap? = null
    /**
     * Public so PicturePickCallback can write it. It is false while the picker is open so that
     * onResume does not reopen the camera, and the callback sets it back to true on dismiss, error
     * or success.
     */
    var mTakePhotoMode: Boolean = true
    private var mSummaryResponse: CourseSummary? = null
    private var mPoseAdapter: PoseAdapter? = null

    /**
     * Null only when there is no intent. Otherwise it is false unless the extra is true. It
     * chooses the switch's starting state in setDatas and the status string logged on save.
     */
    private var mRequestScreenOff: Boolean? = null

    /**
     * Follows the last argument given to showDataGroup. The save result sends its negation under
     * "KeyExtrasMsg".
     */
    private var isShowDataGroup = false
    /**
     * The pending save. It is disposed before a new save starts and in onDestroy, so a late result
     * cannot act on a destroyed activity.
     */
    private var mSaveFileDisposable: Disposable? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_camera_take_container
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.black), 0)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun initData() {
        // The summary is required. Without it the activity finishes at once and none of the panels
        // are filled.
        mSummaryResponse = intent?.getSerializableExtra("KeyExtras") as CourseSummary?
        mRequestScreenOff = intent?.getBooleanExtra("isShowScoreDialog", false)
        if (mSummaryResponse != null) {
            setDatas()
        } else {
            finish()
        }
    }

    private fun setDatas() {
        mSummaryResponse?.let { summaryResponse ->
            viewModel.initData(summaryResponse)
            // Multi-person training uses the multiple-course format. Otherwise the
            // completed-course format is used. In both cases the content name is filled into the
            // format.
            val title: String = String.format(getString(
                if (summaryResponse.isMultiTraining()) R.string.multiple_course_title_format else R.string.course_complete_name), summaryResponse.trainingRecord?.contentName)
            // Multi-person training passes the whole avatar list. Otherwise it passes the single
            // avatar, or nothing. Both panels get the same list at 20dp.
            val dataList = ArrayList<String>()
            if(summaryResponse.isMultiTraining()){
                summaryResponse.avatarList()?.let {
                    dataList.addAll(it)
                }
            }else {
                summaryResponse.avatar()?.let {
                    dataList.add(it)
                }
            }
            binding!!.secondPanel.overlapView.addAvatar(dataList, DensityUtils.dp2px(AppContext.getContext(), 20))
            binding!!.firstPanel.avatarOverlap.addAvatar(dataList, DensityUtils.dp2px(AppContext.getContext(), 20))
            // For a live course, a space is appended to the title and mBitmap is placed over it.
            // For example, "Yoga" gives the builder "Yoga " and a span over [4, 5). If mBitmap
            // failed to decode, no title text is set for a live course.
            if (summaryResponse.trainingContent?.liveCourse == true) {
                if (mBitmap != null) {
                    val builder = SpannableStringBuilder(title)
                    val startStr: Int = builder.length
                    builder.append(" ")
                    binding!!.secondPanel.spannableText.addSpannableDrawable(builder, startStr, startStr + 1, mBitmap!!, 52, 16, 5, 2)
                    binding!!.firstPanel.spannableText.addSpannableDrawable(builder, startStr, startStr + 1, mBitmap!!, 52, 16, 5, 2)
                    binding!!.secondPanel.spannableText.text = builder
                    binding!!.firstPanel.spannableText.text = builder
                }
            } else {
                binding!!.secondPanel.spannableText.text = title
                binding!!.firstPanel.spannableText.text = title
            }
            // A null value leaves the switch untouched. True starts with the switch in CLOSE and
            // asks the connected screen to hide the record. False hides the switch and its label
            // and shows the data group.
            if (mRequestScreenOff != null) {
                if (mRequestScreenOff!!) {
                    displayHideSwitchIcon(false)
                    requestHideMirrorData()
                } else {
                    displayHideSwitchIcon(true)
                }
            }
            // This is the only place mPoseAdapter is created. The click handlers that read its
            // selectedPosition with !! depend on setDatas having run first.
            initRecyclerView()
        }

    }

    /**
     * true hides the switch and label altogether in the UNCHECKED state, which the switch's click
     * handler later treats as silent. false makes the label fully opaque and sets the switch to
     * CLOSE.
     */
    private fun displayHideSwitchIcon(isShow: Boolean) {
        if (isShow) {
            binding!!.secondPanel.toggleSwitch.setCurrentState(CustomSwitchButton.State.UNCHECKED)
            binding!!.secondPanel.labelOne.visibility = View.GONE
            binding!!.secondPanel.toggleSwitch.visibility = View.GONE
            showDataGroup(true)
        } else {
            binding!!.secondPanel.labelOne.alpha = 1f
            binding!!.secondPanel.toggleSwitch.setCurrentState(CustomSwitchButton.State.CLOSE)
        }

    }

    /**
     * One-shot toast flags. Each "data hidden" or "data shown" toast from openCloseMirrorData
     * appears at most once until reTakePhoto sets both flags back to true.
     */
    private var mCloseVirgoData = true
    private var mOpenVirgoData = true
    /**
     * The local state is changed first, then the connected screen is told to hide the record. The
     * toast only appears if the activity is still non-null, and errors are ignored.
     */
    private fun requestHideMirrorData() {
        hideMirrorData(true)
        ScreenStateSender.hideOrShowRecord(false, object : SocketResponseListener {
            override fun onSucc(res: BaseRes?) {
                if (!ObjectUtils.isNotNull(this@CameraTakeContainerActivity)) {
                    return
                }
                ToastUtils.showToast(R.string.socket_hide_data)
            }

            override fun onError(errorCode: String, errorMessage: String) {

            }
        })
    }

    /**
     * CLOSE goes with the data group being visible here, and OPEN goes with it being hidden.
     */
    private fun hideMirrorData(isChangeState: Boolean) {
        if (isChangeState) {
            binding!!.secondPanel.toggleSwitch.setCurrentState(CustomSwitchButton.State.CLOSE)
            showDataGroup(true)
        } else {
            binding!!.secondPanel.toggleSwitch.setCurrentState(CustomSwitchButton.State.OPEN)
            showDataGroup(false)
        }

    }

    override fun initViewObservable() {
        // The pose is logged as selectedPosition + 1, so the first pose is "1". The photo arrives
        // later through the PhotoTakeCallback passed to openCamera, which calls handlePic(bitmap,
        // true).
        binding!!.secondPanel.coverImage.setOnClickListener(SafeClickListener2 { _ ->
            EvaluationLog.takePhoto(mSummaryResponse?.trainingRecord?.trainingRecordId, (mPoseAdapter?.selectedPosition!! + 1).toString())
            binding!!.secondPanel.cameraPreview.takePhoto()
        })
        binding!!.secondPanel.actionText.setOnClickListener(SafeClickListener2 {
            // Keep onResume from reopening the camera while the picker is shown
            mTakePhotoMode = false
            // The picked image arrives in PicturePickCallback, which calls handlePic with isCamera
            // false.
            PhotoPicker.getInstance().getPicture(this@CameraTakeContainerActivity, PicturePickCallback(this@CameraTakeContainerActivity), false, 3, 4, true)
        })
        // Before finishing, this asks the connected screen to show the record again, the same as
        // onBackPressed and a successful save do.
        binding!!.secondPanel.titleText.setOnClickListener(SafeClickListener2 { _ ->
            EvaluationLog.exitCamera(mSummaryResponse?.trainingRecord?.trainingRecordId, (mPoseAdapter?.selectedPosition!! + 1).toString())
            ScreenStateSender.hideOrShowRecord(true)
            finish()
        })
        binding!!.secondPanel.closeImage.setOnClickListener { v: View? -> openCloseRecommendPoses() }
        binding!!.secondPanel.labelTwo.setOnClickListener { v: View? -> openCloseRecommendPoses() }
        binding!!.secondPanel.toggleSwitch.setSwitchCallback(object : CustomSwitchButton.SwitchCallback {
            override fun onSwitchCallback(isCheck: Boolean) {
                openCloseMirrorData(isCheck)
            }
        })

        // handlePic labels this button either redo or cancel. Both lead back to the camera panel.
        binding!!.firstPanel.rightText.setOnClickListener(SafeClickListener2 { _ ->
            reTakePhoto()
        })

        // The observed value is a drawable resource id for the selected pose, shown as the badge.
        viewModel.mSelectPoseData.observe(this) { selectData ->
            binding!!.secondPanel.badgeImage.setImageResource(selectData)
        }

        // The save flow: a progress dialog is shown, any earlier save is disposed, and the bitmap
        // is written and turned into a Uri off the main thread. The result is handled on the main
        // thread. On failure a toast is shown and the activity finishes without setting a result.
        binding!!.firstPanel.bottomText.setOnClickListener(SafeClickListener2 { _ ->
            val start = System.currentTimeMillis()
            showDialog()
            disposeSaveFile()
            mSaveFileDisposable = Observable.create<Uri?> { emitter ->
                val bitmap = mDisplayBitmap
                if (bitmap != null) {
                    val builder = FileCopyOption.Builder()
                    builder.saveDir = 2
                    builder.fileSavePath = "share_picture"
                    // The name comes from the current time in milliseconds, so every save creates
                    // a new file.
                    builder.fileName = System.currentTimeMillis().toString() + ".jpg"
                    val file = FileManager.createFile(this@CameraTakeContainerActivity, builder.build())
                    if (file == null) {
                        emitter.onError(Throwable("file is null"))
                    } else {
                        FileManager.saveBitmapFile(this@CameraTakeContainerActivity, bitmap, file)
                        // The authority must match a FileProvider configured for it. Otherwise
                        // getUriForFile throws, and Observable.create sends that exception to the
                        // error branch.
                        val mUri = FileProvider.getUriForFile(this@CameraTakeContainerActivity, "com.sysato.taurus.fileprovider", file)
                        if (mUri != null) {
                            emitter.onNext(mUri)
                            emitter.onComplete()
                        } else {
                            emitter.onError(Throwable("mUri is null"))
                        }
                    }
                } else {
                    emitter.onError(Throwable("mDisplayBitmap is null"))
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ uri: Uri? ->
                SysatoLog.error((System.currentTimeMillis() - start).toString())
                dismissDialog()
                EvaluationLog.savePhoto(mSummaryResponse?.trainingRecord?.trainingRecordId, (mPoseAdapter?.selectedPosition!! + 1).toString(), getScreenOffStatus())

                // "KeyExtras" holds the content Uri, "KeyExtrasMsg" is true when the data group
                // was hidden, and "keyTag" is the pose number counted from 1.
                val intent = Intent()
                intent.putExtra("KeyExtras", uri)
                intent.putExtra("KeyExtrasMsg", !isShowDataGroup)
                intent.putExtra("keyTag", (mPoseAdapter?.selectedPosition!! + 1).toString())
                setResult(RESULT_OK, intent)

                ScreenStateSender.hideOrShowRecord(true)
                finish()
            }) { throwable: Throwable? ->
                ToastUtils.showToast(R.string.save_error)
                finish()
            }

        })
        // Tapping the divider only collapses an expanded pose list and never expands it. It uses
        // the same tag rule as openCloseRecommendPoses.
        binding!!.secondPanel.divider.setOnClickListener(SafeClickListener2 { _ ->
            if (binding!!.secondPanel.closeImage.tag == 0) {
                binding!!.secondPanel.closeImage.tag = View.GONE
                binding!!.secondPanel.iconImage.visibility = View.GONE
                binding!!.secondPanel.footerLayout.visibility = View.VISIBLE
                binding!!.secondPanel.listView.visibility = View.GONE
            }
        })
        // This replaces the switch's own click handling. The toggle is forwarded only while a
        // device is connected. Otherwise a toast asks the user to connect, except when the switch
        // is UNCHECKED, the hidden state set by displayHideSwitchIcon(true).
        binding!!.secondPanel.toggleSwitch.setOnClickListener { v: View? ->
            if (DeviceConnectHelper.getInstance().isConnected()) {
                binding!!.secondPanel.toggleSwitch.onClick(v)
            } else if (binding!!.secondPanel.toggleSwitch.getCurrentState() != CustomSwitchButton.State.UNCHECKED) {
                ToastUtils.showToast(R.string.connect_device)
            }
        }

    }

    /**
     * Shows or hides the training data here and on the connected screen.
     * true: hide the data, false: show it
     */
    private fun openCloseMirrorData(isCheck: Boolean) {
        // In code, true logs "off", keeps the data group visible on this panel, and sends false to
        // the connected screen. false does the reverse on both sides.
        if (isCheck) {
            EvaluationLog.showHideVirgoData(mSummaryResponse?.trainingRecord?.trainingRecordId, "off")
            showDataGroup(true)
        } else {
            EvaluationLog.showHideVirgoData(mSummaryResponse?.trainingRecord?.trainingRecordId, "on")
            showDataGroup(false)
        }
        ScreenStateSender.hideOrShowRecord(!isCheck, object : SocketResponseListener {
            override fun onSucc(res: BaseRes?) {
                if (!ObjectUtils.isNotNull(this@CameraTakeContainerActivity)) {
                    return
                }
                // The reply content is parsed as VirgoScreenState, and its on flag chooses the
                // toast. If the content parses to null, which Gson returns for empty input, the
                // toast follows the requested isCheck instead.
                if (res != null && res.isSucc) {
                    val state: VirgoScreenState? = Gson().fromJson(res.content, VirgoScreenState::class.java)
                    if (state != null) {
                        if (state.on) {
                            if (mOpenVirgoData) {
                                mOpenVirgoData = false
                                ToastUtils.showToast(R.string.socket_show_data)
                            }
                        } else {
                            if (mCloseVirgoData) {
                                mCloseVirgoData = false
                                ToastUtils.showToast(R.string.socket_hide_data)
                            }
                        }
                    } else {
                        if (isCheck) {
                            if (mCloseVirgoData) {
                                mCloseVirgoData = false
                                ToastUtils.showToast(R.string.socket_hide_data)
                            }
                        } else {
                            if (mOpenVirgoData) {
                                mOpenVirgoData = false
                                ToastUtils.showToast(R.string.socket_show_data)
                            }
                        }
                    }
                }
            }

            override fun onError(errorCode: String, errorMessage: String) {
                if (!ObjectUtils.isNotNull(this@CameraTakeContainerActivity)) {
                    return
                }
                // Unlike the success toasts, this error toast is not limited to once.
                ToastUtils.showToast(R.string.socket_connect_error)
            }
        })
    }

    private fun reTakePhoto() {
        // Resetting both flags lets the next toggle in the new camera session show its toast
        // again.
        mOpenVirgoData = true
        mCloseVirgoData = true
        binding!!.secondPanel.cameraPreview.dispose()
        // Tracking is stopped while the preview panel is still visible, so the time is logged
        // under "sharing_photo_preview" before the panels are swapped.
        buriedPointStop()
        binding!!.firstPanel.contentContainerLayout.visibility = View.GONE
        binding!!.secondPanel.bottomLayout.visibility = View.VISIBLE
        binding!!.secondPanel.cameraPreview.openCamera(this, object : PhotoTakeCallback {
            override fun onTakeSuccess(bitmap: Bitmap) {
                handlePic(bitmap, true)
            }
        })
        // Starts a camera page view, because pageName() now reads the camera group as visible.
        buriedPointExposure()
    }

    override fun onBackPressed() {
        // Puts the switch in CLOSE and shows the data group before leaving. Like exit, this asks
        // the remote screen to show the record again.
        hideMirrorData(true)
        ScreenStateSender.hideOrShowRecord(true)
        super.onBackPressed()
    }

    /**
     * Both panels are updated the same way. When shown, a summary with multiMovementHitCount shows
     * the tag or badge rows in place of the score views, and any other summary shows the score
     * views. When hidden, every data view is GONE.
     */
    private fun showDataGroup(isShowDataGroup: Boolean) {
        this.isShowDataGroup = isShowDataGroup
        if (isShowDataGroup) {
            binding!!.secondPanel.overlapView.visibility = View.VISIBLE
            binding!!.secondPanel.spannableText.visibility = View.VISIBLE
            binding!!.secondPanel.rightPanel.visibility = View.VISIBLE
            binding!!.secondPanel.leftPanel.visibility = View.VISIBLE

            // The summary is read from the view model's responseField, not from mSummaryResponse.
            val summary = viewModel.responseField.get() as CourseSummary?
            if (summary?.trainingRecord?.multiMovementHitCount != null) {
                binding!!.secondPanel.tagContainer.visibility = View.VISIBLE
                binding!!.secondPanel.scoreView.visibility = View.GONE
                binding!!.secondPanel.scoreLabel.visibility = View.GONE
            }else {
                binding!!.secondPanel.tagContainer.visibility = View.GONE
                binding!!.secondPanel.scoreView.visibility = View.VISIBLE
                binding!!.secondPanel.scoreLabel.visibility = View.VISIBLE
            }


            binding!!.firstPanel.avatarOverlap.visibility = View.VISIBLE
            binding!!.firstPanel.spannableText.visibility = View.VISIBLE
            binding!!.firstPanel.rightBadgeRow.visibility = View.VISIBLE
            binding!!.firstPanel.bottomBadgeRow.visibility = View.VISIBLE

            val summary1 = viewModel.responseField.get() as CourseSummary?
            if (summary1?.trainingRecord?.multiMovementHitCount != null) {
                binding!!.firstPanel.leftBadgeRow.visibility = View.VISIBLE
                binding!!.firstPanel.countViewActual.visibility = View.GONE
                binding!!.firstPanel.scoreLabel.visibility = View.GONE
            } else {
                binding!!.firstPanel.leftBadgeRow.visibility = View.GONE
                binding!!.firstPanel.countViewActual.visibility = View.VISIBLE
                binding!!.firstPanel.scoreLabel.visibility = View.VISIBLE
            }


        } else {
            binding!!.secondPanel.overlapView.visibility = View.GONE
            binding!!.secondPanel.spannableText.visibility = View.GONE
            binding!!.secondPanel.rightPanel.visibility = View.GONE
            binding!!.secondPanel.leftPanel.visibility = View.GONE


            binding!!.secondPanel.tagContainer.visibility = View.GONE
            binding!!.secondPanel.scoreView.visibility = View.GONE
            binding!!.secondPanel.scoreLabel.visibility = View.GONE

            binding!!.firstPanel.avatarOverlap.visibility = View.GONE
            binding!!.firstPanel.spannableText.visibility = View.GONE
            binding!!.firstPanel.rightBadgeRow.visibility = View.GONE
            binding!!.firstPanel.bottomBadgeRow.visibility = View.GONE


            binding!!.firstPanel.leftBadgeRow.visibility = View.GONE
            binding!!.firstPanel.countViewActual.visibility = View.GONE
            binding!!.firstPanel.scoreLabel.visibility = View.GONE

        }
    }

    /**
     * Expands or collapses the recommended poses list; a tag of 0 means it is expanded.
     */
    private fun openCloseRecommendPoses() {
        // The tag holds View.GONE or View.VISIBLE, and View.VISIBLE equals 0, so a tag of VISIBLE
        // means expanded. An unset tag falls to the else branch, so the first click expands the
        // list and logs it.
        if (binding!!.secondPanel.closeImage.tag == 0) {
            binding!!.secondPanel.closeImage.tag = View.GONE
            binding!!.secondPanel.iconImage.visibility = View.GONE
            binding!!.secondPanel.footerLayout.visibility = View.VISIBLE
            binding!!.secondPanel.listView.visibility = View.GONE
        } else {
            EvaluationLog.morePostures(mSummaryResponse?.trainingRecord?.trainingRecordId)
            binding!!.secondPanel.closeImage.tag = View.VISIBLE
            binding!!.secondPanel.iconImage.visibility = View.VISIBLE
            binding!!.secondPanel.footerLayout.visibility = View.GONE
            binding!!.secondPanel.listView.visibility = View.VISIBLE
        }
    }

    override fun pageLogParams(): MutableMap<String, String> {
        val map = super.pageLogParams()
        // A missing record id is written as the string "null".
        map.put("record_id", mSummaryResponse?.trainingRecord?.trainingRecordId.toString())
        return map
    }

    private fun initRecyclerView() {
        // There are four entries in both cases, and the last is the "my" variant. The multi-person
        // icons are used only when isMultiTraining is true.
        val mDatas = ArrayList<Int>()
        if (mSummaryResponse?.isMultiTraining() == true) {
            mDatas.add(R.drawable.icon_multi_pose1)
            mDatas.add(R.drawable.icon_multi_pose2)
            mDatas.add(R.drawable.icon_multi_pose3)
            mDatas.add(R.drawable.icon_multi_pose_my)
        } else {
            mDatas.add(R.drawable.icon_pose1)
            mDatas.add(R.drawable.icon_pose2)
            mDatas.add(R.drawable.icon_pose3)
            mDatas.add(R.drawable.icon_pose_my)
        }
        binding!!.secondPanel.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding!!.secondPanel.listView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(this, 8)))
        mPoseAdapter = PoseAdapter(mDatas, viewModel, 0, mSummaryResponse?.trainingRecord?.trainingRecordId)
        binding!!.secondPanel.listView.adapter = mPoseAdapter
    }

    override fun onResume() {
        super.onResume()
        // The camera is reopened only while the camera panel is visible and no picker is open. The
        // page view is restarted on every resume, and onStop ends it.
        if (binding!!.secondPanel.bottomLayout.visibility == View.VISIBLE) {
            if (mTakePhotoMode) {
                binding!!.secondPanel.cameraPreview.openCamera(this, object : PhotoTakeCallback {
                    override fun onTakeSuccess(bitmap: Bitmap) {
                        handlePic(bitmap, true)
                    }
                })
            }
        }
        buriedPointExposure()
    }

    override fun onPause() {
        super.onPause()
        // The camera is released on every pause and reopened in onResume when the camera panel is
        // showing.
        binding!!.secondPanel.cameraPreview.releaseCamera()
    }

    override fun onStop() {
        super.onStop()
        buriedPointStop()
    }


    override fun isReportBuriedPoint() = false

    /**
     * Called by the camera callback with isCamera true and by PicturePickCallback with false. The
     * flag decides the button labels: redo and save, or cancel and use.
     */
    fun handlePic(pic: Bitmap, isCamera: Boolean) {
        mDisplayBitmap = pic
        binding!!.firstPanel.leftImage.setImageBitmap(pic)
        if (isCamera) {
            binding!!.firstPanel.rightText.text = getString(R.string.redo)
            binding!!.firstPanel.bottomText.text = getString(R.string.save)
        } else {
            binding!!.firstPanel.rightText.text = getString(com.tencent.qcloud.tuicore.R.string.cancel)
            binding!!.firstPanel.bottomText.text = getString(R.string.use)
        }
        // Tracking is stopped before the camera panel is hidden and started again after, so each
        // duration is logged under the page that was actually visible.
        buriedPointStop()
        binding!!.firstPanel.contentContainerLayout.visibility = View.VISIBLE
        binding!!.secondPanel.bottomLayout.visibility = View.GONE
        binding!!.secondPanel.cameraPreview.releaseCamera()
        buriedPointExposure()
    }

    private fun getScreenOffStatus(): String {
        // Returns "on" only when mRequestScreenOff is exactly false. Both null and true give
        // "off".
        return if (mRequestScreenOff == false) "on" else "off"
    }

    /**
     * Set at each exposure and passed to PageTracker when it stops, so each logged duration covers
     * one page view.
     */
    private var pageResumeTime: Long = 0

    private fun buriedPointExposure() {
        pageResumeTime = SystemClock.elapsedRealtime()
        BuriedPointTracker.setCurrentPageName(pageName())
        // Both the current page name and the page_view event use pageName(), so they always match
        // the visible panel.
        BuriedPointTracker.buriedPoint(pageName(), "page_view") {
            it.putAll(pageLogParams())
        }
    }

    private fun buriedPointStop() {
        PageTracker.pauseActivity(CameraTakeContainerActivity::class.java.name, pageLogParams().apply {
            put("page_name", pageName())
            put("action", "page_duration")
        }, pageResumeTime)
    }

    override fun pageName(): String {
        // Decides the page name of every tracking event, so buriedPointStop has to run before the
        // panel visibility is switched and buriedPointExposure after.
        return if (binding!!.secondPanel.bottomLayout.visibility == View.VISIBLE) "sharing_camera" else "sharing_photo_preview"
    }

    private fun disposeSaveFile() {
        if (mSaveFileDisposable != null && !mSaveFileDisposable!!.isDisposed) {
            mSaveFileDisposable!!.dispose()
        }
    }

    /**
     * The save is disposed before super.onDestroy. The picker callback is reset after it, so
     * PhotoPicker stops referring to this activity.
     */
    override fun onDestroy() {
        binding!!.secondPanel.cameraPreview.dispose()
        mBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        disposeSaveFile()
        super.onDestroy()
        PhotoPicker.getInstance().resetCallback()
    }

    init {
        // This runs at construction, before onCreate, so it decodes through the application
        // context's resources. The bitmap is decoded once per instance.
        mBitmap = BitmapFactory.decodeResource(AppContext.getContext()?.resources, R.drawable.ic_slogan)
    }
}
