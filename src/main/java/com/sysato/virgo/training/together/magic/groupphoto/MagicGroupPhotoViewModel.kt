/*
 * Runs a timed group-photo sequence in a together-training room. A countdown built from the stored
 * group-photo config moves pageState through preparation, framing, countdown and capture, and UI
 * callbacks then move it on through printing, emoji choice, generation, hand-up and display. init
 * must run first: it keeps the base training view model, finds the current user in RoomUsersCache,
 * and starts the countdown only when that user has a group and GroupPhotoStore already holds photo
 * info. The rendered layout becomes a bitmap, is saved as a PNG in the external cache and uploaded
 * with credentials fetched from the API, and its URL is reported before the local file is deleted.
 * The remaining methods wrap API calls for photo info, skeleton points and training data, and
 * onCleared cancels both countdowns and clears the shared photo info.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.extension.callOrNull
import com.sysato.extension.callOrThrow
import com.sysato.extension.postByRx
import com.sysato.virgo.R
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.entity.Group
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.proto.Channel
import com.sysato.virgo.proto.EntryGroupingEvent
import com.sysato.virgo.proto.EntryGroupingRoomPlayer
import com.sysato.virgo.proto.EntryRoomPlayerGroup
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.digital.event.SkeletonUploadChannelChangeEvent
import com.sysato.virgo.training.digital.model.DigitalClassTrainDataResult
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.training.together.groupphoto.GroupPhotoInfo
import com.sysato.virgo.training.together.groupphoto.GroupPhotoSkeleton
import com.sysato.virgo.training.together.groupphoto.OnlinePlayer
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.utils.CountDown
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.AppLog
import unnamed.GroupPhotoHolder as GroupPhotoStore
import unnamed.JsonRequestBody
import unnamed.OssConfig
import unnamed.OssUploader
import unnamed.PageTrackBuilder
import unnamed.UserInfoRepository

class MagicGroupPhotoViewModel : ViewModel() {
  /**
   * Observers read these through pageState: startCountDownJob sets PRE_PREPARE through TAKE_PHOTO,
   * the emoji countdown sets GENERATE_GROUP_PHOTO, and the other states are set by the UI callback
   * methods.
   */
  enum class PageState {
    /** 多组时：准备阶段 */
    PRE_PREPARE,

    /** 准备阶段 */
    PREPARE,

    /** 出现取景框 */
    SHOW_FOCUS_FRAME,

    /** 拍照倒计时 */
    COUNT_DOWN,

    /** 拍照中 */
    TAKE_PHOTO,

    /** 打印中 */
    PRINT_PHOTO,

    /** 合成中 */
    GENERATE_GROUP_PHOTO,

    /** 举手 */
    HAND_UP,

    /** 展示集体照 */
    SHOW_GROUP_PHOTO,
  }

  /** 相机拍照的图片id列表 */
  val imageIdList =
      listOf(
          "image_10",
          "image_9",
          "image_8",
          "image_7",
          "image_6",
          "image_5",
          "image_4",
          "image_3",
          "image_2",
          "image_1",
          "image_0",
      )

  /**
   * Starts as null and stays null until startCountDownJob or a callback sets it, so in init's
   * watch-mode branch no countdown-driven state ever appears.
   */
  private val mutablePageState = MutableStateFlow<PageState?>(null)
  val pageState = mutablePageState.asStateFlow()

  /**
   * Remaining seconds of the main countdown, written on every tick after the page state for that
   * tick is chosen.
   */
  private val mutableCountDownTime = MutableStateFlow<Int?>(null)
  val countDownTime = mutableCountDownTime.asStateFlow()

  /**
   * Remaining seconds for the emoji choice, fed by the countdown started in onPhotoPrintFinished.
   */
  private val mutableEmojiChooseCountDownTime = MutableStateFlow<Int?>(null)
  val emojiChooseCountDownTime = mutableEmojiChooseCountDownTime.asStateFlow()

  /**
   * Both countdown jobs run in GlobalScope, not viewModelScope, so clearing the view model does
   * not stop them; onCleared cancels them explicitly.
   */
  private var countDownJob: Job? = null

  private var emojiCountDownJob: Job? = null

  /**
   * Found in init by matching the latest user id; if it is null, the group filters below compare
   * each user's group against null.
   */
  private var curUser: RoomUserEntity? = null
  /**
   * Number of distinct group keys in the user cache, where users without a group share one null
   * key; moreThanOneGroup reads it.
   */
  private var groupCount = 0

  /**
   * Resolved on first use by saveImageToFile; because of the !!, a null external cache directory
   * ends in a NullPointerException there.
   */
  private val dirPath: String by lazy {
    AppContext.getContext().externalCacheDir!!.absolutePath + File.separator + "group_photo"
  }

  /**
   * Set by init; the API methods read courseInfo.roomId from it, and the timeline and tracking
   * code casts it to TogetherTrainingViewModel.
   */
  private var baseTrainingViewModel: BaseTrainingViewModel? = null

  /**
   * Called after both upload outcomes so the cached PNG does not outlive its upload; a missing
   * file is skipped without logging.
   */
  private fun deletePhotoFile(file: File) {
    if (file.exists()) {
      file.delete()
      AppLog.d("MagicGroupPhotoViewModel", "delete file:${file.absolutePath}")
    }
  }

  /**
   * The OSS callback is not a coroutine, so on success it launches one on IO to report the URL and
   * delete the file afterwards; on failure it only deletes the file, and the URL is never
   * reported.
   */
  private fun doUploadImage(file: File, objectKey: String, photoUrl: String) {
    val startTime = System.currentTimeMillis()
    val ossUploader = OssUploader(AppContext.getContext())
    ossUploader.uploadImage(
        objectKey,
        file.path,
        object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
          override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
            AppLog.d(
                "MagicGroupPhotoViewModel",
                "image upload success:${result?.eTag},${result?.requestId}",
            )
            AppLog.d(
                "MagicGroupPhotoViewModel",
                "upload cost:${System.currentTimeMillis() - startTime}ms",
            )
            viewModelScope.launch(Dispatchers.IO) {
              reportPhotoUrl(photoUrl)
              AppLog.d("MagicGroupPhotoViewModel", "set groupPhotoUploaded true")
              deletePhotoFile(file)
            }
          }

          override fun onFailure(
              request: PutObjectRequest,
              clientException: ClientException?,
              serviceException: ServiceException?,
          ) {
            AppLog.d(
                "MagicGroupPhotoViewModel",
                "upload fail:$clientException,$serviceException",
            )
            deletePhotoFile(file)
          }
        },
    )
  }

  /**
   * Returns true if the directory already exists or mkdirs created it; saveImageToFile ignores the
   * result.
   */
  private fun makeDirs(path: String): Boolean {
    return File(path).run { if (!exists()) mkdirs() else true }
  }

  /**
   * Copies each member with a Group built from the basic info and writes them to the cache, then
   * posts an EntryGroupingEvent describing that single group with its channels and players. A null
   * groupPhotoInfo does nothing; a null playerGroupBasicInfo leaves the cache alone but still
   * posts an event with no groups.
   */
  private fun updateGroupInfo(groupPhotoInfo: GroupPhotoInfo?) {
    // 更新local roomUserEntity的group信息
    groupPhotoInfo?.run {
      playerGroupBasicInfo?.also { basicInfo ->
        basicInfo.members
            ?.map { member ->
              member.copy(
                  group = Group(basicInfo.code, basicInfo.sequence, basicInfo.id),
              )
            }
            ?.also { RoomUsersCache.updateUserGroup(it) }
      }

      postByRx(
          EntryGroupingEvent.newBuilder()
              .apply {
                playerGroupBasicInfo?.also { basicInfo ->
                  addGroups(
                      EntryRoomPlayerGroup.newBuilder()
                          .apply {
                            code = basicInfo.code
                            id = basicInfo.id
                            sequence = basicInfo.sequence
                            basicInfo.channels?.also {
                              it.forEach { channel ->
                                addChannels(
                                    Channel.newBuilder()
                                        .apply {
                                          topicSuffix = channel.topicSuffix
                                          type = channel.type
                                        }
                                        .build(),
                                )
                              }
                            }
                            basicInfo.members?.also {
                              it.forEach { member ->
                                addPlayers(
                                    EntryGroupingRoomPlayer.newBuilder()
                                        .apply {
                                          accountId = member.accountId.toLong()
                                          username = member.username
                                          avatar = member.avatarUrl
                                        }
                                        .build(),
                                )
                              }
                            }
                          }
                          .build(),
                  )
                }
              }
              .build(),
      )
    }
  }

  /**
   * Draws the view at its current size into an ARGB_8888 bitmap; a view that is not yet laid out
   * (width or height 0) makes createBitmap throw IllegalArgumentException.
   */
  private fun viewToBitmap(view: View): Bitmap {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    return bitmap
  }

  /** 获取当前用户的分组用户列表 */
  fun getCurUserGroupList(): List<RoomUserEntity> {
    // compareBy on a Boolean sorts false before true, so the current user comes first and the
    // others keep their cache order because sortedWith is stable: [B, me, C] becomes [me, B, C].
    return RoomUsersCache.realUsersArray.value
        .filter { it.group == curUser?.group }
        .sortedWith(compareBy { it.accountId != UserInfoRepository.getInstance().latestUserId })
  }

  /** 随机生成用户列表 */
  fun getRandomUserList(): List<RoomUserEntity> {
    // The cap of 10 comes from the full list, which includes curUser; after the others are
    // filtered, shuffled and trimmed, curUser is prepended. So 15 users give 10 others plus self,
    // 11 entries in total.
    val size = RoomUsersCache.realUsersArray.value.size.coerceAtMost(10)
    val randomUserList =
        RoomUsersCache.realUsersArray.value
            .filter { it != curUser }
            .shuffled()
            .take(size)
            .toMutableList()
    // Put at index 0 so the current user, when known, always leads the random list.
    curUser?.run { randomUserList.add(0, this) }
    return randomUserList
  }

  /** 初始化 */
  fun init(baseTrainingViewModel: BaseTrainingViewModel) {
    // Must run before the API, upload and tracking methods, since they all read
    // baseTrainingViewModel or curUser, which are set only here.
    this.baseTrainingViewModel = baseTrainingViewModel

    // Taken before the cache lookups so that startCountDownJob can deduct the elapsed whole
    // seconds from the configured phases.
    val startTime = System.currentTimeMillis()
    curUser =
        RoomUsersCache.realUsersArray.value.find {
          it.accountId == UserInfoRepository.getInstance().latestUserId
        }
    // False when the user, their group or its code is null, or when the code is empty.
    val hasGroup = !curUser?.group?.code.isNullOrEmpty()

    if (hasGroup && GroupPhotoStore.groupPhotoInfo != null) {
      // groupBy counts users without a group as one extra key, so two named groups plus ungrouped
      // users give a size of 3.
      val groupMap = RoomUsersCache.realUsersArray.value.groupBy { it.group }
      startCountDownJob(startTime, groupMap.size)
    } else {
      AppLog.v("MagicGroupPhotoViewModel", "watch mode，can't call photos/prepare/v2")
    }

    // Each timeline emission recomputes the remaining milliseconds. For example, duration 60000
    // and offset 59500 leave 500, which is under 1000, so the photo is marked complete; this
    // repeats on every later emission under that threshold.
    viewModelScope.launch {
      val timelineController =
          (baseTrainingViewModel as TogetherTrainingViewModel).timelineController
      timelineController.timelineState.collectLatest { state ->
        val countDown = state.duration - state.offset
        if (countDown < 1000L) {
          // 集体照倒计时结束
          (baseTrainingViewModel as TogetherTrainingViewModel).setGroupPhotoCompleted(true)
        }
      }
    }
  }

  /**
   * Switches to IO because Glide's submit().get() blocks. A null or empty URL yields the default
   * head bitmap, a URL is loaded with a circle crop, and any Throwable is logged and turned into
   * null.
   */
  suspend fun loadImage(lv: FontDelegateLottieAnimationView, url: String?): Bitmap? {
    return withContext(Dispatchers.IO) {
      try {
        if (url.isNullOrEmpty()) {
          ((lv.resources.getDrawable(R.drawable.ic_head_default) as BitmapDrawable).bitmap)
        } else {
          Glide.with(lv)
              .asBitmap()
              .placeholder(R.drawable.ic_head_default)
              .load(url)
              .apply(RequestOptions.circleCropTransform())
              .submit()
              .get()
        }
      } catch (e: Throwable) {
        AppLog.e("MagicGroupPhotoViewModel", "load avatar error", e)
        null
      }
    }
  }

  /** 存在多组 */
  fun moreThanOneGroup(): Boolean =
      groupCount > 1 && (GroupPhotoStore.groupPhotoInfo?.itemConfig?.groupingSec ?: 0) > 0

  /** 骨骼点绘制完成 */
  fun onAiSkeletonDrawFinished() {
    // Moves straight to printing once the skeleton overlay is drawn; no countdown is involved.
    mutablePageState.value = PageState.PRINT_PHOTO
  }

  /**
   * Clearing the shared GroupPhotoStore info means a later init takes the watch-mode branch until
   * that info is set again.
   */
  override fun onCleared() {
    super.onCleared()
    countDownJob?.cancel()
    emojiCountDownJob?.cancel()
    GroupPhotoStore.groupPhotoInfo = null
  }

  /** 举手完成 */
  fun onHandUpComplete() {
    mutablePageState.value = PageState.SHOW_GROUP_PHOTO
  }

  /** 打印完成 */
  @OptIn(DelicateCoroutinesApi::class)
  fun onPhotoPrintFinished() {
    // Starts the emoji countdown only when the stored info has an itemConfig, using its emojiSec
    // as the length.
    GroupPhotoStore.groupPhotoInfo?.itemConfig?.also { itemConfig ->
      emojiCountDownJob =
          CountDown.countDownCoroutines(
              itemConfig.emojiSec,
              GlobalScope,
              { time: Int ->
                mutableEmojiChooseCountDownTime.value = time
                // When the tick reports zero, the emoji phase ends and the photo moves into
                // generation.
                if (time == 0) {
                  mutablePageState.value = PageState.GENERATE_GROUP_PHOTO
                }
              },
          )
    }
  }

  /** 集体照上传完成 */
  fun onPhotoUploadComplete() {
    // Hand-up follows the upload; onHandUpComplete then moves to SHOW_GROUP_PHOTO.
    mutablePageState.value = PageState.HAND_UP
  }

  /** API：上报集体照地址 */
  suspend fun reportPhotoUrl(photoUrl: String?) {
    AppLog.d("MagicGroupPhotoViewModel", "photoUrl = $photoUrl")
    // A null or empty URL sends no request.
    if (photoUrl.isNullOrEmpty()) {
      return
    }
    try {
      // The !! on roomId throws NullPointerException when there is no view model or room id; that
      // is not a BusinessException, so it propagates to the caller. A missing group id is sent as
      // "0".
      val request =
          JsonRequestBody.create(
              mutableMapOf(
                  "roomId" to baseTrainingViewModel?.courseInfo?.roomId?.toLong()!!,
                  "roomPlayerGroupId" to (curUser?.group?.id ?: "0"),
                  "photosUrl" to photoUrl,
              ),
          )
      val reportPhotoUrl = VirgoApplication.getVirgoApiService().reportPhotoUrl(request).callOrNull()
      AppLog.d("MagicGroupPhotoViewModel", "reportPhotoUrl:${reportPhotoUrl}")
    } catch (e: BusinessException) {
      AppLog.e(
          "MagicGroupPhotoViewModel",
          "reportPhotoUrl error:${e.errorCode},${e.errorMsg}",
      )
    }
  }

  /** API：查询集体照基础信息 */
  suspend fun requestGroupPhotoInfo(roomId: Long): GroupPhotoInfo? {
    // Sends an empty string as playerGroupId when the user has no group, unlike the "0" fallback
    // in the other requests; only a BusinessException is caught, and it yields null.
    try {
      val myGroup = curUser?.group
      val request =
          JsonRequestBody.create(
              mutableMapOf(
                  "roomId" to roomId,
                  "playerGroupId" to (myGroup?.id ?: ""),
                  "queryPhotosTempGroupInfo" to true,
                  "accountId" to curUser?.accountId,
              ),
          )
      val groupPhotoInfo =
          VirgoApplication.getVirgoApiService().getGroupPhotoInfoV2(request).callOrThrow()
      AppLog.d("MagicGroupPhotoViewModel", "requestGroupPhotoInfo:${groupPhotoInfo}")
      // Whatever onlinePlayers the server returned, they are replaced with the cached members of
      // the current user's group, using defaults for missing fields: empty avatar and name, no
      // roles, "PLAYER" and "TRAINING".
      val onlinePlayers =
          RoomUsersCache.realUsersArray.value
              .filter { it.group == curUser?.group }
              .map {
                OnlinePlayer(
                    it.accountId.toLong(),
                    it.enterOrder,
                    it.avatarUrl ?: "",
                    0L,
                    it.username ?: "",
                    it.roles ?: emptyList(),
                    it.playerType?.name ?: "PLAYER",
                    it.playerStatus?.name ?: "TRAINING",
                )
              }
      // copy leaves every other field as logged above and swaps only onlinePlayers.
      return groupPhotoInfo?.copy(onlinePlayers = onlinePlayers)
    } catch (e: BusinessException) {
      AppLog.e(
          "MagicGroupPhotoViewModel",
          "requestGroupPhotoInfo error:${e.errorCode},${e.errorMsg}",
      )
    }
    return null
  }

  /** API：获取数字人课程列表数据 */
  suspend fun requestGroupPhotoList(): DigitalClassTrainDataResult? {
    // A BusinessException is swallowed without logging and returns null; the !! on roomId can
    // still throw past this catch.
    try {
      val request =
          JsonRequestBody.create(
              mutableMapOf(
                  "roomId" to baseTrainingViewModel?.courseInfo?.roomId?.toLong()!!,
              ),
          )
      return VirgoApplication.getVirgoApiService().getDigitalGroupTrainData(request).callOrThrow()
    } catch (e: BusinessException) {
      return null
    }
  }

  /** API：请求骨骼点 */
  suspend fun requestPhotoSkeleton(): List<GroupPhotoSkeleton>? {
    // Missing group id is sent as "0"; the server result is returned as is, and a
    // BusinessException is logged and becomes null.
    try {
      val myGroup = curUser?.group
      val request =
          JsonRequestBody.create(
              mutableMapOf(
                  "roomId" to baseTrainingViewModel?.courseInfo?.roomId?.toLong()!!,
                  "playerGroupId" to (myGroup?.id ?: "0"),
              ),
          )
      val requestPhotoSkeleton =
          VirgoApplication.getVirgoApiService().requestPhotoSkeleton(request).callOrThrow()
      AppLog.d("MagicGroupPhotoViewModel", "requestPhotoSkeleton:$requestPhotoSkeleton")
      return requestPhotoSkeleton
    } catch (e: BusinessException) {
      AppLog.e(
          "MagicGroupPhotoViewModel",
          "requestPhotoSkeleton error:${e.errorCode},${e.errorMsg}",
      )
    }
    return null
  }

  /** 保存图片到本地文件，返回该文件 */
  fun saveImageToFile(bitmap: Bitmap, fileName: String): File? {
    // Each call writes the bitmap as a PNG named fileName into dirPath, overwriting any file with
    // the same name; the quality value 100 has no effect for PNG.
    makeDirs(dirPath)
    val file = File(dirPath, fileName)
    try {
      val fos = FileOutputStream(file)
      // The file is returned even when compress reports false; only the success log depends on it.
      val compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
      fos.flush()
      fos.close()
      if (compress) {
        AppLog.d(
            "MagicGroupPhotoViewModel",
            "save photo to file success:${file.absolutePath}",
        )
      }
      return file
    } catch (e: IOException) {
      e.printStackTrace()
    }
    return null
  }

  /** 将layout转成bitmap */
  fun savePhotoToBitmap(photoLayout: ConstraintLayout): Bitmap = viewToBitmap(photoLayout)

  /**
   * Elapsed time is deducted from the grouping phase when there is one, otherwise from the enter
   * phase. Example: grouping 10, enter 5, pose 3, countdown 3, pastTime 2 give grouping 8,
   * showCountDownSec 6, prepareTotalSec 11 and totalSec 19; ticks 11, 6, 3 and 0 set PREPARE,
   * SHOW_FOCUS_FRAME, COUNT_DOWN and TAKE_PHOTO.
   */
  @OptIn(DelicateCoroutinesApi::class)
  fun startCountDownJob(startTime: Long, groupSize: Int) {
    this.groupCount = groupSize
    val groupPhotoInfo = GroupPhotoStore.groupPhotoInfo
    if (groupPhotoInfo?.itemConfig == null) return

    val itemConfig = groupPhotoInfo.itemConfig
    // Integer division floors, so less than one elapsed second deducts nothing.
    val pastTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()

    var totalSec: Int
    var groupingSec = itemConfig.groupingSec
    var enterSec = itemConfig.enterSec

    if (itemConfig.groupingSec > 0) {
      groupingSec = (itemConfig.groupingSec - pastTime).coerceAtLeast(0)
    } else {
      enterSec = (itemConfig.enterSec - pastTime).coerceAtLeast(0)
    }

    val showCountDownSec = itemConfig.poseSec + itemConfig.countdownSec
    val prepareTotalSec = enterSec + showCountDownSec
    totalSec = groupingSec + enterSec + showCountDownSec

    AppLog.d(
        "MagicGroupPhotoViewModel",
        "totalSec[${totalSec}],prepareTotalSec[${prepareTotalSec}]," +
            "showCountDownSec[${showCountDownSec}],groupingSec[${groupingSec}]," +
            "enterSec[${enterSec}],pastTime[${pastTime}]",
    )

    // Without several groups and positive groupingSec, pageState is not set until the tick equals
    // prepareTotalSec.
    if (moreThanOneGroup()) {
      mutablePageState.value = PageState.PRE_PREPARE
    }

    // Defaults to 5 when the stored info is missing.
    val skeletonCountdownSec = GroupPhotoStore.groupPhotoInfo?.reportSkeletonCountdownSec ?: 5
    countDownJob =
        CountDown.countDownCoroutines(
            totalSec,
            GlobalScope,
            { time: Int ->
              when (time) {
                // The when stops at the first matching branch, so equal targets hide later states.
                // With enterSec 0, prepareTotalSec equals showCountDownSec and PREPARE wins; with
                // poseSec 0, showCountDownSec equals countdownSec and COUNT_DOWN is never set.
                prepareTotalSec -> {
                  mutablePageState.value = PageState.PREPARE
                }
                showCountDownSec -> {
                  mutablePageState.value = PageState.SHOW_FOCUS_FRAME
                }
                itemConfig.countdownSec -> {
                  mutablePageState.value = PageState.COUNT_DOWN
                }
                0 -> {
                  mutablePageState.value = PageState.TAKE_PHOTO
                }
              }
              // 进入骨骼点上报倒计时范围后通知切换上报通道
              if (time <= skeletonCountdownSec) {
                // Posted on every tick at or below the threshold, not once: with 5, each tick from
                // 5 down to 0 posts an event.
                postByRx(SkeletonUploadChannelChangeEvent())
              }
              mutableCountDownTime.value = time
            },
        )
  }

  /**
   * Needs init to have stored a TogetherTrainingViewModel; the cast throws ClassCastException
   * otherwise.
   */
  fun trackMagicPhotoPage() {
    PageTrackBuilder.create("page_view", "virgo_group_photo", null)
        .apply {
          val timelineController =
              (baseTrainingViewModel as TogetherTrainingViewModel).timelineController
          put("room_id", timelineController.initialCourseInfo.roomDetailEntity.roomId)
          put(
              "appointment_id",
              timelineController.initialCourseInfo.contentId,
          )
          put(
              "grouplesson_type",
              "group",
          )
        }
        .report()
  }

  /**
   * The file name joins the user id and the current milliseconds, so repeated uploads do not
   * collide. The URL reaches the server only through doUploadImage's success callback; this method
   * returns null on every path.
   */
  suspend fun uploadPhotoToAliYun(bitmap: Bitmap): String? {
    val fileName =
        "group_photo_${UserInfoRepository.getInstance().latestUserId}_${System.currentTimeMillis()}.png"
    val file = saveImageToFile(bitmap, fileName) ?: return null
    try {
      val uploadAuthInfo =
          VirgoApplication.getVirgoApiService()
              .getUploadAuthInfo(JsonRequestBody.create(mutableMapOf("scene" to "virgo-room")))
              .callOrThrow()
      AppLog.d("MagicGroupPhotoViewModel", "getUploadAuthInfo：bucket=${uploadAuthInfo?.bucket}")
      // These writes to the shared OssConfig happen before doUploadImage constructs its
      // OssUploader.
      uploadAuthInfo?.also {
        val ossConfig = OssConfig
        ossConfig.BUCKET_NAME = it.bucket
        ossConfig.OSS_ENDPOINT = "https://" + it.endpoint
        ossConfig.OSS_ACCESS_KEY_ID = it.accessKeyId
        ossConfig.OSS_ACCESS_KEY_SECRET = it.accessKeySecret
        ossConfig.OSS_SECURITY_TOKEN = it.securityToken
      }

      // With a null auth result or allowDir, String?.plus writes the text "null" as the prefix.
      // Otherwise allowDir "/a/b" becomes "a/b/" followed by the file name.
      val objectKey = uploadAuthInfo?.allowDir?.removePrefix("/") + File.separator + file.name
      // The public URL is the host joined to the object key with File.separator.
      val photoUrl = "${uploadAuthInfo?.host}${File.separator}$objectKey"
      AppLog.d("MagicGroupPhotoViewModel", "photo url:$photoUrl")
      doUploadImage(file, objectKey, photoUrl)
    } catch (e: BusinessException) {
      AppLog.e(
          "MagicGroupPhotoViewModel",
          "getUploadAuthInfo error:${e.errorCode},${e.errorMsg}",
      )
    }
    return null
  }

  companion object
}
