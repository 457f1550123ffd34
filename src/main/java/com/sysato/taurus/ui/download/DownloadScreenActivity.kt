/*
 * Loads the download status of one recording by the "id" extra, shows its video count, size and
 * duration, and saves its videos one after another into the app's DCIM/SYSATO folder. initData
 * calls requestVideoStatus. While the server reports that the videos are neither ready nor timed
 * out, a Timer calls it again every 30 seconds. The download button asks for storage permission
 * first. startDownload then walks videoAddresses through startDownloadVideo, and the shared
 * listener starts the next index on each success. It also turns each file's progress into an
 * overall percentage using mIndex and mSize. onDestroy cancels the polling task and unregisters
 * the listener.
 */
package com.sysato.taurus.ui.download

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Environment
import com.sysato.downloader.DownloadManager
import com.sysato.storageoptimize.utils.RequestPermissionHelper
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.DownloadScreenInfo
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.DialogType
import java.io.File
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import unnamed.ActivityDownloadScreenBinding
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.DateFormatter
import unnamed.DialogMenuProvider
import unnamed.DownloadInfo
import unnamed.DownloadListener
import unnamed.SysatoLog
import unnamed.Md5Utils
import unnamed.NumberUtils
import unnamed.ObjectUtils
import unnamed.SafeClickListener2
import unnamed.StringUtils3
import unnamed.TaurusRepository
import unnamed.ThreadUtils3
import unnamed.VideoFileUtils
import unnamed.gone
import unnamed.visible
import unnamed.getSafe

class DownloadScreenActivity : BaseActivity<ActivityDownloadScreenBinding, BaseViewModel>() {
    /**
     * Record id from the "id" intent extra; it is used both for the status request and for page
     * log params.
     */
    private var recordId: String? = null
    /**
     * Latest status response; startDownload does nothing while this is null.
     */
    private var downloadInfo: DownloadScreenInfo? = null
    /**
     * Index of the file now downloading, and the number of addresses; the listener reads both to
     * chain downloads and scale progress.
     */
    private var mIndex = 0
    private var mSize = 0
    /**
     * Polling task; requestVideoStatus starts a new one only while this is null.
     */
    private var timeTask: TimerTask? = null
    /**
     * Kept so that repeated failures do not stack several error dialogs.
     */
    private var dialogDownloadError: CommonDialog? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_download_screen
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        recordId = intent.getStringExtra("id")
        // Without a record id there is nothing to query, so the screen closes before any request.
        if (StringUtils3.isEmpty(recordId)) {
            finish()
            return
        }
        requestVideoStatus()
    }

    override fun initViewObservable() {
        // The download only starts from the permission callback, never directly from the tap.
        binding.tvDownload.setOnClickListener(SafeClickListener2 {
            requestPermission()
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the task stops the 30-second polling, and unregistering keeps download
        // callbacks from reaching this screen after it is gone.
        if (null != timeTask) {
            timeTask!!.cancel()
            timeTask = null
        }
        DownloadManager.getInstance().unregisterListener(mDownloadListener)
    }

    override fun pageLogParams(): MutableMap<String, String> {
        val pageLogParams = super.pageLogParams()
        // orEmpty keeps nulls out of the log map when the id or the response is missing.
        pageLogParams["record_id"] = recordId.orEmpty()
        pageLogParams["content_id"] = downloadInfo?.contentId.orEmpty()
        return pageLogParams
    }

    override fun pageName(): String {
        return "screenrecord_download"
    }

    fun requestPermission() {
        RequestPermissionHelper.requestPermissionActivity(
            this,
            null,
            {
                if (it.granted) {
                    startDownload()

                } else if (it.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    ToastUtils.showToast(
                        getString(
                            R.string.permission_needed_tip,
                            getString(R.string.permission_storage)
                        )
                    )

                } else {
                    ToastUtils.showToast(
                        getString(
                            R.string.permission_needed_tip,
                            getString(R.string.permission_storage)
                        )
                    )
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE
        )

    }

    fun requestVideoStatus(isTimeTask: Boolean = false) {
        val id = recordId.let {
            it
        }
        TaurusRepository.getInstance().getDownloadScreen(id, object : ApiCallback<DownloadScreenInfo?>(viewModel) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(vo: DownloadScreenInfo?) {
                // Guards against the callback running when the Activity reference is null.
                if (ObjectUtils.isNull(this@DownloadScreenActivity)) return
                downloadInfo = vo
                binding.tvVideoCount.text =
                    vo?.videoCount.toString()
                binding.tvContentName.text =
                    vo!!.contentName
                // Bytes over 1000*1000 give decimal MB rounded to zero places; e.g. 3,000,000
                // shows "3 MB", and 400,000 rounds to 0 and is shown as 1 MB.
                var count = NumberUtils.round(vo.videoTotalSize / 1000.0 / 1000.0, 0).toInt()
                count = if (count <= 0) 1 else count
                binding.tvVideoSize.text = "$count MB"
                // Durations at or below 1000 are raised to 1000 before formatting, so the
                // displayed duration never falls below that floor.
                if (vo.videoTotalDuration <= 1000) {
                    vo.videoTotalDuration = 1000
                }
                binding.tvVideoDuration.text =
                    DateFormatter.formatToHourMinSec(vo.videoTotalDuration)
                // Three states: ready to download, timed out waiting, or still preparing, in which
                // case polling goes on.
                if (vo.downloadEnabled) {
                    // 可以下载
                    if (isTimeTask && timeTask != null) {
                        timeTask!!.cancel()
                    }
                    gone(binding.tvTips)
                    updateButtonStyle(
                        getString(R.string.download_video),
                        true
                    )
                } else if (vo.isWaitTimeout) {
                    // Timed out: polling stops, the button stays disabled, and a one-button dialog
                    // reports that merging is unfinished.
                    if (isTimeTask && timeTask != null) {
                        timeTask!!.cancel()
                    }
                    updateButtonStyle(
                        getString(R.string.prepare_download),
                        false
                    )
                    gone(binding.tvTips)
                    CommonDialog.Builder(this@DownloadScreenActivity)
                        .setTitle(R.string.merging_unfinished)
                        .setContent(R.string.merging_unfinished_desc)
                        .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                        .setPositiveButton(
                            R.string.know_it,
                            object : DialogMenuProvider.OnMenuClickListener {
                                // The button only dismisses; no other action is taken.
                                override fun onClick(dialog: CommonDialog) {
                                }
                            })
                        .show()

                } else {
                    updateButtonStyle(
                        getString(R.string.prepare_download),
                        false
                    )
                    // The estimate scales with size: totalSizeMb plus 60 per 100 MB, divided by
                    // 60. E.g. 300 MB gives 180, and (300+180)/60 = 8.
                    val totalSizeMb = vo.videoTotalSize / 1000 / 1000
                    SysatoLog.debug4("requestVideoStatus totalSizeMb $totalSizeMb")
                    val video_synthesis_len = (totalSizeMb / 100.0).toFloat() * 60.0
                    SysatoLog.debug4("requestVideoStatus video_synthesis_len $video_synthesis_len")
                    var timeLen =
                        ((totalSizeMb + video_synthesis_len) / 60).toInt()
                    // Small recordings, e.g. 20 MB giving (20+12)/60 = 0, are shown as 1.
                    timeLen = if (timeLen <= 0) 1 else timeLen
                    SysatoLog.debug4("requestVideoStatus timeLen $timeLen")
                    binding.tvTips.text = String.format(
                        getString(R.string.download_tips3),
                        timeLen.toString()
                    )
                    visible(binding.tvTips)
                    // Later polls reuse the running task instead of scheduling another timer.
                    if (timeTask == null) {
                        startRepeatTask()
                    }
                }
            }
        })
    }

    fun showDownloadFailDialog() {
        if (ObjectUtils.isNull(this)) return
        // Re-enabling the button with the download label lets the user retry, and a retry starts
        // again from the first file.
        binding.tvDownload.isEnabled = true
        binding.tvDownload.text = getString(R.string.download_video)

        // A failure while the error dialog is already showing opens no second one.
        if (dialogDownloadError != null && dialogDownloadError!!.isShowing) return
        dialogDownloadError = CommonDialog.Builder(this)
            .setTitle(R.string.download_failed)
            .setContent(R.string.download_failed_desc)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setPositiveButton(
                R.string.know_it,
                object : DialogMenuProvider.OnMenuClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        // Clearing the reference lets the next failure build a fresh dialog.
                        dialogDownloadError = null
                    }
                })
            .create()

        if (null != dialogDownloadError) {
            dialogDownloadError!!.show()
        }
    }

    fun startDownload() {
        if (downloadInfo == null) return
        // Without addresses there is nothing to download, so the button and tracking are left
        // untouched.
        if (downloadInfo!!.videoAddresses.isNullOrEmpty()) return
        hashMap.clear()
        // Only index 0 is started here; onSuccess in the listener chains every later index.
        startDownloadVideo(0)
        BuriedPointTracker.buriedPointV2(
            pageName(),
            "click"
        ) { map: MutableMap<String, String?> ->
            map["element_name"] = "start_download"
            map["content_id"] =
                downloadInfo?.contentId
            map["record_id"] =
                downloadInfo?.trainingRecordId
        }
    }

    fun startDownloadVideo(index: Int) {
        // mSize is reset from the address count on each call; startDownload has already checked
        // that the list is non-empty.
        mSize = downloadInfo?.videoAddresses?.size!!
        mIndex = index
        val url: String = downloadInfo?.videoAddresses.getSafe(index)
        // Naming the file by the MD5 of its URL means the same address always maps to the same
        // file name.
        val md5Url = Md5Utils.getMd5(url)
        val fileName = "$md5Url.mp4"
        // Files go to the app's own DCIM/SYSATO directory. If getExternalFilesDir returns null,
        // the path starts with the text "null".
        val dirPath = getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath + File.separator + "SYSATO" + File.separator
        val file = File(dirPath, fileName)
        SysatoLog.debug4("startDownloadVideo file.absolutePath is ${file.absolutePath} index = $index")
        val request: DownloadManager.DownloadRequest2 =
            DownloadManager.DownloadRequest2().setUri(url).setFilePath(file.absolutePath)
        // The button stays disabled during the whole chain; only showDownloadFailDialog enables it
        // again.
        binding.tvDownload.isEnabled = false
        DownloadManager.getInstance().start(request, mDownloadListener)
    }

    private val hashMap: MutableMap<String?, Boolean?> = HashMap<String?, Boolean?>()

    /**
     * One listener instance serves every file in the chain and is the one onDestroy unregisters.
     */
    private val mDownloadListener: DownloadListener = object : DownloadListener {
        override fun onStart(downloadInfo: DownloadInfo) {
            SysatoLog.debug3("DownloadManager", "[onStart] " + downloadInfo.filePath)
        }

        override fun onStep(downloadInfo: DownloadInfo) {
            SysatoLog.debug3("DownloadManager", "[onStep] 步骤名: " + downloadInfo.stepId)
        }

        override fun onProgress(dInfo: DownloadInfo) {
            // Fraction of the current file, e.g. 50 of 200 bytes gives 0.25.
            val originProgress: Float = (dInfo.progress * 1.0 / dInfo.size).toFloat()
            SysatoLog.debug3(
                "DownloadManager",
                "[onStep] origin progress : $originProgress "
            )
            // Each file gets an equal share of 100 percent. E.g. with mSize 4, mIndex 2 and origin
            // 0.5, the share is 0.25 and (0.125 + 0.5) * 100 shows 62.
            val average: Float = (1.0 / mSize).toFloat()
            val realProgress: String = ((average * originProgress + average * mIndex) * 100).toInt().toString()
            SysatoLog.debug3(
                "DownloadManager",
                "[onProgress]  index= $mIndex realProgress=$realProgress"
            )
            ThreadUtils3.postToUiThread {
                binding.tvDownload.text =
                    String.format(getString(R.string.downloading_progress), realProgress)
            }
        }

        override fun onSuccess(dInfo: DownloadInfo) {
            SysatoLog.debug3("DownloadManager", "[onSuccess] filePath: " + dInfo.filePath + "  index= $mIndex")
            // Each finished file is passed to the gallery refresh before the code decides whether
            // more remain.
            VideoFileUtils.videoSaveToNotifyGalleryToRefresh(this@DownloadScreenActivity, File(dInfo.filePath))
            // After the last index the button stays disabled, shows the success title and a saved
            // toast.
            if (mIndex >= mSize - 1) {
                ThreadUtils3.postToUiThread {
                    if (ObjectUtils.isNotNull(this@DownloadScreenActivity)) {
                        binding.tvDownload.isEnabled =
                            false
                        binding.tvDownload.text =
                            getString(R.string.download_success_title)
                        ToastUtils.showToast(R.string.record_save_success)
                    }
                }
            } else {
                // Otherwise the next address starts at once with the same listener, which updates
                // mIndex for the progress math.
                startDownloadVideo(mIndex + 1)
            }
        }

        override fun onFail(downloadInfo: DownloadInfo) {
            SysatoLog.debug3("DownloadManager", "[onFail] errorMsg: " + downloadInfo.errorMsg)
            // A failure ends the chain at the current index; the later addresses are not
            // attempted.
            ThreadUtils3.postToUiThread({ showDownloadFailDialog() })
        }

        override fun onDelete(downloadInfo: DownloadInfo) {
            SysatoLog.debug3("DownloadManager", "[onDelete]")
        }

        override fun onPause(downloadInfo: DownloadInfo) {
            SysatoLog.debug3("DownloadManager", "[onPause]")
        }

        override fun onPending(downloadInfo: DownloadInfo) {
            SysatoLog.debug3("DownloadManager", "[onPending]")
        }
    }

    fun startRepeatTask() {
        val timer = Timer()
        // Each run repolls with isTimeTask = true, so the ready and timed-out branches can cancel
        // this task.
        val task = object : TimerTask() {
            override fun run() {
                SysatoLog.debug4("startRepeatTask ")
                if (ObjectUtils.isNotNull(this@DownloadScreenActivity)) requestVideoStatus(true) else cancel()
            }
        }
        // First run after 1 ms, then every 30,000 ms, on the Timer's own thread.
        timer.schedule(task, 1L, 30000L)
        timeTask = task
    }

    /**
     * Sets the download button's label and whether it can be tapped, in one call.
     */
    fun updateButtonStyle(
        text: String,
        enabledT: Boolean
    ) {
        binding.tvDownload.text = text
        binding.tvDownload.isEnabled = enabledT
    }

}
