/*
 * Runs a timed group-photo sequence and handles saving, uploading and reporting the photo. init
 * copies the config from GroupPhotoHolder, sets PREPARE and starts a countdown whose ticks move
 * pageState through SHOW_FOCUS_FRAME, COUNT_DOWN and TAKE_PHOTO. The UI then calls
 * onAiSkeletonDrawFinished for PRINT_PHOTO and onPhotoPrintFinished, which starts a second
 * countdown leading to CHOOSE_EMOJI and GENERATE_GROUP_PHOTO. The finished layout is rendered to a
 * bitmap, written as a PNG to the cache directory and uploaded with credentials fetched from the
 * server. When the upload succeeds, the URL is reported and the training view model is marked
 * complete. The room-based server calls read roomId through trainingViewModel, so init must run
 * before them.
 */
package com.sysato.virgo.training.together.groupphoto

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.sysato.extension.callOrNull
import com.sysato.extension.callOrThrow
import com.sysato.virgo.R
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.utils.CountDown
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import unnamed.AppContext
import unnamed.AppLog
import unnamed.EmptyCoroutineScope
import unnamed.GroupPhotoHolder
import unnamed.OssConfig
import unnamed.OssUploader
import unnamed.JsonRequestBody

class TogetherGroupPhotoViewModel : ViewModel() {
    companion object {
        const val TAG = "TogetherGroupPhotoViewM"
    }

    private val pageStateFlow = MutableStateFlow<PageState?>(null)
    val pageState = pageStateFlow.asStateFlow()

    /**
     * Holds the seconds value of every tick from the main countdown, not only the ticks that
     * change the page state.
     */
    private val countDownTimeFlow = MutableStateFlow<Int?>(null)
    val countDownTime = countDownTimeFlow.asStateFlow()

    private val emojiChooseCountDownFlow = MutableStateFlow<Int?>(null)
    val emojiChooseCountDownTime = emojiChooseCountDownFlow.asStateFlow()

    private val emojiInfoFlow = MutableStateFlow<EmojiInfo?>(null)
    /**
     * The null filter means collectors get nothing until the first emoji is chosen.
     */
    val emojiInfo = emojiInfoFlow.filterNotNull()

    private val playerInfoFlow = MutableStateFlow<TogetherPlayerInfo?>(null)
    val playerInfo = playerInfoFlow.asStateFlow()

    /**
     * This is set only by init. The report and request methods force its roomId with !!, which
     * throws NullPointerException, and their catch blocks handle only BusinessException.
     */
    private var trainingViewModel: TogetherTrainingViewModel? = null
    /**
     * Both jobs are started on EmptyCoroutineScope rather than viewModelScope, so onCleared
     * cancels them explicitly.
     */
    private var countDownJob: Job? = null
    private var emojiCountDownJob: Job? = null
    var groupPhotoInfo: GroupPhotoInfo? = null

    /**
     * 获取本地文件的路径
     */
    private val dirPath: String by lazy {
        "${AppContext.getContext().externalCacheDir!!.absolutePath}${File.separator}group_photo"
    }

    /**
     * Called from both upload callbacks, so the local PNG is removed whether the upload succeeds
     * or fails.
     */
    private fun deletePhotoFile(file: File) {
        if (file.exists()) {
            file.delete()
            AppLog.d(TAG, "delete file:${file.absolutePath}")
        }
    }

    /**
     * The upload is asynchronous. path is the object key inside the bucket, and url is the address
     * reported to the server once the upload has succeeded.
     */
    private fun doUploadImage(file: File, path: String, url: String) {
        val startTime = System.currentTimeMillis()
        OssUploader(AppContext.getContext()).uploadImage(
            path,
            file.path,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    AppLog.d(TAG, "image upload success:${result?.eTag},${result?.requestId}")
                    AppLog.d(TAG, "upload cost:${System.currentTimeMillis() - startTime}ms")
                    // The callback leaves the caller's coroutine, so the URL report, which is a
                    // suspend function, and the completion flag run in a new IO coroutine.
                    viewModelScope.launch(Dispatchers.IO) {
                        //上报照片URL
                        reportPhotoUrl(url)
                        //合影上传完成标记设置为true
                        trainingViewModel?.setGroupPhotoCompleted(true)
                        AppLog.d(TAG, "set groupPhotoUploaded true")
                        //删除本地照片
                        deletePhotoFile(file)
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    AppLog.d(TAG, "upload fail:${clientException?.toString()},${serviceException?.toString()}")
                    deletePhotoFile(file)
                }
            })
    }

    private fun makeDirs(dirs: String): Boolean {
        val f = File(dirs)
        // If the directory already exists, this returns true without creating anything.
        return if (!f.exists()) f.mkdirs() else true
    }

    private fun startCountDownJob() {
        val itemConfig = groupPhotoInfo?.itemConfig ?: return
        val startCountDownTime = itemConfig.poseSec
        val countDownSec = itemConfig.countdownSec

        // The when below compares each tick value with these sums. For example, with enterSec 3,
        // poseSec 5 and countdownSec 3, the total is 11: a tick of 8 shows the focus frame, 3
        // starts COUNT_DOWN and 0 moves to TAKE_PHOTO. If poseSec is 0, both values are equal and
        // only the first branch runs, so COUNT_DOWN is never set.
        val showCountDownSec = startCountDownTime + countDownSec
        countDownJob = CountDown.countDownCoroutines(
            itemConfig.enterSec + showCountDownSec, EmptyCoroutineScope, onTick = { second ->
                when (second) {
                    showCountDownSec -> {
                        pageStateFlow.value = PageState.SHOW_FOCUS_FRAME
                    }
                    countDownSec -> {
                        pageStateFlow.value = PageState.COUNT_DOWN
                    }
                    0 -> {
                        pageStateFlow.value = PageState.TAKE_PHOTO
                    }
                }
                countDownTimeFlow.value = second
            })
    }

    /**
     * 将View转化成Bitmap
     */
    private fun viewToBitmap(v: View): Bitmap {
        // The view must already be laid out. A width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        // draw renders the view and its children onto the bitmap through the canvas.
        v.draw(c)
        return bitmap
    }

    /**
     * The list position is the index that onEmojiIndexChange and getBigEmoji use. Each entry holds
     * a code, a small icon resource and a large icon resource.
     */
    val emojiData = listOf(
        TogetherEmoji(
            EmojiCode.GRINNING,
            R.drawable.ic_together_small_emoji_grinning,
            R.drawable.ic_together_emoji_grinning
        ),
        TogetherEmoji(
            EmojiCode.SMILING,
            R.drawable.ic_together_small_emoji_smiling,
            R.drawable.ic_together_emoji_smiling
        ),
        TogetherEmoji(
            EmojiCode.BOWING,
            R.drawable.ic_together_small_emoji_bowing,
            R.drawable.ic_together_emoji_bowing
        ),
        TogetherEmoji(
            EmojiCode.TIRED,
            R.drawable.ic_together_small_emoji_tired,
            R.drawable.ic_together_emoji_tired
        ),
        TogetherEmoji(
            EmojiCode.CRYING,
            R.drawable.ic_together_small_emoji_crying,
            R.drawable.ic_together_emoji_crying
        ),
        TogetherEmoji(
            EmojiCode.PENSIVE,
            R.drawable.ic_together_small_emoji_pensive,
            R.drawable.ic_together_emoji_pensive
        ),
        TogetherEmoji(
            EmojiCode.THUMBS_UP,
            R.drawable.ic_together_small_emoji_thumbs_up,
            R.drawable.ic_together_emoji_thumbs_up
        ),
        TogetherEmoji(
            EmojiCode.FISH,
            R.drawable.ic_together_small_emoji_fish,
            R.drawable.ic_together_emoji_fish
        )
    )

    /**
     * 选中的表情变化：加载大图标并发给 emojiInfo
     */
    fun onEmojiIndexChange(index: Int) {
        // The large icon is decoded on the calling thread each time the selection changes.
        val emoji = getBigEmoji(index)
        emojiInfoFlow.value = EmojiInfo(
            emoji.code,
            BitmapFactory.decodeResource(AppContext.getContext().resources, emoji.bigIcon)
        )
    }

    fun getBigEmoji(emojiPosition: Int): TogetherEmoji {
        AppLog.d(TAG, "getBigEmoji：$emojiPosition")
        // An index outside 0 to 7 throws IndexOutOfBoundsException.
        return emojiData[emojiPosition]
    }

    /**
     * 初始化合影功能
     */
    fun init(togetherTrainingViewModel: TogetherTrainingViewModel) {
        this.trainingViewModel = togetherTrainingViewModel
        // The holder must be filled before the screen opens. If it is null, the page state stays
        // null and no countdown starts.
        groupPhotoInfo = GroupPhotoHolder.groupPhotoInfo
        if (groupPhotoInfo == null) {
            AppLog.d(TAG, "groupPhotoInfo is null")
            return
        }
        pageStateFlow.value = PageState.PREPARE
        startCountDownJob()
    }

    fun onAiSkeletonDrawFinished() {
        pageStateFlow.value = PageState.PRINT_PHOTO
    }

    override fun onCleared() {
        super.onCleared()

        countDownJob?.cancel()
        emojiCountDownJob?.cancel()
        // The holder is reset so the next init cannot pick up this sequence's config.
        GroupPhotoHolder.groupPhotoInfo = null
    }

    /**
     * 结束打印合影逻辑
     */
    fun onPhotoPrintFinished() {
        // Nothing happens when the config or emojiSec is missing.
        val emojiSec = groupPhotoInfo?.itemConfig?.emojiSec ?: return
        // With emojiSec 10, the first tick of 10 shows the emoji chooser and tick 0 moves on to
        // generating the photo. With emojiSec 0, both checks match on the same tick and
        // GENERATE_GROUP_PHOTO is the state that remains.
        emojiCountDownJob = CountDown.countDownCoroutines(emojiSec, EmptyCoroutineScope, onTick = {
            emojiChooseCountDownFlow.value = it
            if (it == emojiSec) {
                pageStateFlow.value = PageState.CHOOSE_EMOJI
            }
            if (it == 0) {
                pageStateFlow.value = PageState.GENERATE_GROUP_PHOTO
            }
        })
    }

    /**
     * Returns null when the server raises a BusinessException, and the response otherwise.
     */
    suspend fun reportEmoji(code: EmojiCode): EmojiReportResponse? {
        return try {
            val body = JsonRequestBody.create(
                mutableMapOf(
                    "roomId" to trainingViewModel?.courseInfo?.roomId?.toLong()!!,
                    "emojiCode" to code.name
                )
            )
            val response = VirgoApplication.getVirgoApiService().reportEmoji(body).callOrThrow()
            AppLog.d(TAG, "reportEmoji：$response")
            response
        } catch (e: BusinessException) {
            AppLog.e(TAG, "reportEmoji error:${e.errorCode},${e.errorMsg}")
            null
        }
    }

    /**
     * 上报合影照片URL
     */
    suspend fun reportPhotoUrl(photoUrl: String?) {
        AppLog.d(TAG, "photoUrl = $photoUrl")
        // Both null and empty URLs skip the request.
        if (photoUrl.isNullOrEmpty()) return

        try {
            val body = JsonRequestBody.create(
                mutableMapOf(
                    "roomId" to trainingViewModel?.courseInfo?.roomId?.toLong()!!,
                    "photosUrl" to photoUrl
                )
            )
            val result = VirgoApplication.getVirgoApiService().reportPhotoUrl(body).callOrNull()
            AppLog.d(TAG, "reportPhotoUrl:$result")
        } catch (e: BusinessException) {
            AppLog.e(TAG, "reportPhotoUrl error:${e.errorCode},${e.errorMsg}")
        }
    }

    /**
     * Unlike the other requests, the room id comes from the caller, so this works before init. The
     * result is returned but not stored in groupPhotoInfo.
     */
    suspend fun requestGroupPhotoInfo(roomId: Long): GroupPhotoInfo? {
        return try {
            val body = JsonRequestBody.create(mutableMapOf("roomId" to roomId))
            val response = VirgoApplication.getVirgoApiService().getGroupPhotoInfo(body).callOrThrow()
            AppLog.d(TAG, "requestGroupPhotoInfo:$response")
            response
        } catch (e: BusinessException) {
            AppLog.e(TAG, "requestGroupPhotoInfo error:${e.errorCode},${e.errorMsg}")
            null
        }
    }

    /**
     * 请求合影动作骨骼点数据
     */
    suspend fun requestPhotoSkeleton(): List<GroupPhotoSkeleton>? {
        try {
            val body = JsonRequestBody.create(
                mutableMapOf("roomId" to trainingViewModel?.courseInfo?.roomId?.toLong()!!)
            )
            val response = VirgoApplication.getVirgoApiService().requestPhotoSkeleton(body).callOrThrow()
            AppLog.d(TAG, "requestPhotoSkeleton:$response")
            return response
        } catch (e: BusinessException) {
            AppLog.e(TAG, "requestPhotoSkeleton error:${e.errorCode},${e.errorMsg}")
            return null
        }
    }

    /**
     * 请求合影玩家的信息
     */
    suspend fun requestPlayerInfo(): TogetherPlayerInfo? {
        try {
            val body = JsonRequestBody.create(
                mutableMapOf("roomId" to trainingViewModel?.courseInfo?.roomId?.toLong()!!)
            )
            val response = VirgoApplication.getVirgoApiService().requestPlayerInfo(body).callOrThrow()
            AppLog.d(TAG, "requestPlayerInfo:$response")
            // The response is also published to playerInfo, so observers get it without using the
            // return value.
            playerInfoFlow.value = response
            return response
        } catch (e: BusinessException) {
            AppLog.e(TAG, "requestPlayerInfo error:${e.errorCode},${e.errorMsg}")
            return null
        }
    }

    /**
     * 将Bitmap保存到本地
     * @return File
     */
    fun saveImageToFile(bitmap: Bitmap, fileName: String): File? {
        // The result of makeDirs is not checked. If the directory is missing, opening the stream
        // throws IOException and the method returns null.
        makeDirs(dirPath)
        val file = File(dirPath, fileName)
        try {
            val outputStream = FileOutputStream(file)
            // PNG is lossless, so the quality argument of 100 has no effect. The file is returned
            // even when compress reports false; only the success log depends on that result.
            val result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            if (result) {
                AppLog.d(TAG, "save photo to file success:${file.absolutePath}")
            }
            return file
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return null
    }

    fun savePhotoToBitmap(photoLayout: ConstraintLayout): Bitmap = viewToBitmap(photoLayout)

    /**
     * These LED methods only log.
     */
    fun startLedEffect() {
        AppLog.d(TAG, "start led effect")
    }

    fun stopLedEffect() {
        AppLog.d(TAG, "stop led effect")
    }


    /**
     * Returns null on every path, because the upload result arrives later in doUploadImage's
     * callback. The file name includes the current millisecond time, so repeated saves do not
     * overwrite one another.
     */
    suspend fun uploadPhotoToAliYun(bitmap: Bitmap): String? {
        val file = saveImageToFile(bitmap, "group_photo_${System.currentTimeMillis()}.png") ?: return null

        var uploadAuthInfo: UploadAuthInfo? = null

        try {
            val body = JsonRequestBody.create(mutableMapOf("scene" to "virgo-room"))
            // The credentials fetched here determine the bucket and the key prefix for this
            // upload.
            uploadAuthInfo = VirgoApplication.getVirgoApiService().getUploadAuthInfo(body).callOrThrow()
        } catch (e: BusinessException) {
            AppLog.e(TAG, "getUploadAuthInfo error:${e.errorCode},${e.errorMsg}")
            return null
        }

        AppLog.d(TAG, "getUploadAuthInfo：$uploadAuthInfo")

        // OssConfig is global state and is updated before OssUploader is created in doUploadImage.
        // When the response is null, whatever values it already holds are used.
        if (uploadAuthInfo != null) {
            OssConfig.BUCKET_NAME = uploadAuthInfo.bucket
            OssConfig.OSS_ENDPOINT = "https://${uploadAuthInfo.endpoint}"
            OssConfig.OSS_ACCESS_KEY_ID = uploadAuthInfo.accessKeyId
            OssConfig.OSS_ACCESS_KEY_SECRET = uploadAuthInfo.accessKeySecret
            OssConfig.OSS_SECURITY_TOKEN = uploadAuthInfo.securityToken
        }

        // allowDir loses only a leading "/" before the file name is appended. If uploadAuthInfo is
        // null, the null is turned into the text "null" by string concatenation.
        val uploadPath = uploadAuthInfo?.allowDir?.removePrefix("/") + "${File.separator}${file.name}"
        // 业务图片访问URL path = ${host}/${uploadPath}
        val localUrl = "${uploadAuthInfo?.host}${File.separator}$uploadPath"
        AppLog.d(TAG, "photo url:$localUrl")
        doUploadImage(file, uploadPath, localUrl)
        return null
    }

    data class EmojiInfo(val code: EmojiCode, val emojiBitmap: Bitmap)

    enum class PageState {
        PREPARE,
        SHOW_FOCUS_FRAME,
        COUNT_DOWN,
        TAKE_PHOTO,
        PRINT_PHOTO,
        CHOOSE_EMOJI,
        GENERATE_GROUP_PHOTO
    }
}
