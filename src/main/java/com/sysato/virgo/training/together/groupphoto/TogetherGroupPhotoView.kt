/*
 * Runs a staged group-photo page in which the view model emits page states and this view shows
 * each stage. collect() routes every state to onPageStageChange, which switches views, starts
 * animators and plays audio. Some branches call back into the view model when they finish, so it
 * can move on. Side work runs in separate MainScope coroutines whose jobs are kept in fields so
 * release() can cancel them. skeletons is written by the photo coroutine and read later by the
 * print stage. init() supplies the training view model that the audio and volume calls depend on,
 * and addPage() starts collection.
 */
package com.sysato.virgo.training.together.groupphoto

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysato.extension.getString
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.extension.playAndAwaitEnd
import com.sysato.virgo.media.SoundPlayer
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import unnamed.AppLog
import unnamed.DayChecker
import unnamed.ImageViewLoader
import unnamed.Page
import unnamed.PageManager
import unnamed.TogetherGroupPhotoBinding
import unnamed.UserInfoRepository
import unnamed.dp2px
import unnamed.gone
import unnamed.visible

/**
 * Implements Page so PageManager can track this view: it is added in addPage(), told of visibility
 * changes, and removed in release().
 */
class TogetherGroupPhotoView(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), Page {

    private val viewModel: TogetherGroupPhotoViewModel by viewModels()
    /**
     * Inflating with attachToRoot set to true makes the layout's views direct children of this
     * ConstraintLayout, so nothing else has to add them.
     */
    private val binding: TogetherGroupPhotoBinding =
        TogetherGroupPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until init(); every use goes through a null-safe call, so before init the audio
     * and volume calls silently do nothing.
     */
    private var trainingViewModel: TogetherTrainingViewModel? = null
    /**
     * A local player for the seal and result sounds, separate from the training player whose
     * volume the stages change.
     */
    private var soundPlayer: SoundPlayer = SoundPlayer.Builder().build()

    /**
     * Each field holds only the most recently launched job of its kind; launching again replaces
     * the reference without cancelling the earlier coroutine, so release() can cancel only the
     * latest one.
     */
    private var emojiJob: Job? = null
    private var emojiIndexJob: Job? = null
    private var uploadJob: Job? = null
    private var countDownJob: Job? = null
    private var sealAudioJob: Job? = null
    private var takePhotoJob: Job? = null
    private var showPhotoJob: Job? = null
    private var printJob: Job? = null
    private var takePhotoAudioJob: Job? = null
    private var collectJob: Job? = null
    private var prepareBgJob: Job? = null
    /**
     * Set by doTakePhoto's coroutine, possibly after TAKE_PHOTO has returned; PRINT_PHOTO reads it
     * to decide whether to show the together tips.
     */
    private var skeletons: List<GroupPhotoSkeleton>? = null

    /**
     * All collectors are children of one parent job, so cancelling collectJob stops them all; each
     * runs in its own launch because a collect call never returns and would block the next one.
     */
    private fun collect() {
        collectJob = MainScope().launch {
            launch {
                // collectLatest cancels the handler still running for the previous state. For
                // example, a state arriving during TAKE_PHOTO's 2000 ms delay skips hiding ivMask
                // and the onAiSkeletonDrawFinished call.
                viewModel.pageState.filterNotNull().collectLatest {
                    onPageStageChange(it)
                }
            }
            launch {
                viewModel.emojiInfo.collectLatest {
                    binding.ivEmoji.setImageBitmap(it.emojiBitmap)
                }
            }
            launch {
                viewModel.playerInfo.collectLatest {

                }
            }
            // Both countdown flows write the same tvCountDown text, so whichever emits last is
            // what is shown.
            launch { collectCountDownText() }
            launch { collectEmojiCountDownText() }
        }
    }

    /**
     * Suspends because several stages wait with delay; the PRINT_PHOTO and TAKE_PHOTO branches end
     * by notifying the view model, which drives the next state.
     */
    private suspend fun onPageStageChange(state: TogetherGroupPhotoViewModel.PageState) {
        when (state) {
            TogetherGroupPhotoViewModel.PageState.PREPARE -> {
                playPrepareBgAudio()
                // Without groupPhotoInfo this stage only starts the background audio and leaves
                // the texts, images and avatar unset.
                val groupPhotoInfo = viewModel.groupPhotoInfo
                if (groupPhotoInfo != null) {
                    binding.bodyLayout.setGroupPhotoInfo(groupPhotoInfo)
                    groupPhotoInfo.bgImageUrl?.let { ImageViewLoader.load(binding.ivBg, it) }
                    binding.tvRoomTime.text = DayChecker.format(
                        groupPhotoInfo.roomStartTime,
                        "yyyy-MM-dd HH:mm"
                    )
                    // Fills the title image, description and photo background, which stay unseen
                    // until GENERATE_GROUP_PHOTO shows flTakePhotoBg and runs doTitleAnim.
                    if (groupPhotoInfo.achievementInfo != null) {
                        groupPhotoInfo.achievementInfo?.titleImg?.let {
                            ImageViewLoader.loadImage(binding.ivTitle, it)
                        }
                        groupPhotoInfo.achievementInfo?.desc?.let {
                            binding.tvTitleDes.text = it
                        }
                        groupPhotoInfo.achievementInfo?.backgroundImg?.let { loadPhotoBg(it) }
                    }
                    loadAvatar()
                }
            }
            TogetherGroupPhotoViewModel.PageState.SHOW_FOCUS_FRAME -> {
                binding.tvTitle.text = getString(R.string.together_group_photo_show_pose)
                binding.tvCountDown.visible()
                binding.tvCountDownUnit.visible()
                binding.bodyLayout.setAiBodyNormal()
                binding.ivFocusFrame.visible()
                binding.ivFocusFrameBgMask.visible()
            }
            TogetherGroupPhotoViewModel.PageState.COUNT_DOWN -> {
                binding.tvTitle.text = getString(R.string.together_group_photo_take_soon)
                binding.tvCountDown.gone()
                binding.tvCountDownUnit.gone()
                // Halves the training player's volume for the countdown; CHOOSE_EMOJI sets it back
                // to 1f.
                trainingViewModel?.audioPlayer?.volume = 0.5f
                playCountDownEffect()
            }
            TogetherGroupPhotoViewModel.PageState.TAKE_PHOTO -> {
                binding.ivBg.gone()
                binding.tvTitle.paint.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
                binding.tvTitle.text = getString(R.string.together_group_photo_ka_cha)
                binding.tvCountDown.gone()
                binding.tvCountDownUnit.gone()
                binding.lottieCountdown.gone()
                binding.ivFocusFrame.gone()
                binding.ivFocusFrameBgMask.gone()
                binding.ivMask.visible()
                // These calls launch coroutines or animators and return at once, so the 2000 ms
                // delay below matches doFlashAnim's 2000 ms duration, not the photo request, which
                // may still be running.
                doTakePhoto()
                doAudioEffect()
                doLedEffect()
                doFlashAnim()
                delay(2000)
                binding.ivMask.gone()
                viewModel.onAiSkeletonDrawFinished()
            }
            TogetherGroupPhotoViewModel.PageState.PRINT_PHOTO -> {
                binding.bodyLayout.gone()
                binding.tvTitle.gone()
                binding.flTakePhotoRoot.visible()
                binding.ivPrint.visible()
                // The translate animation lasts 3000 ms, and the delay below waits for it before
                // the title is swapped.
                doPhotoTranslateAnim()
                playPrintEffect()
                delay(3000)
                binding.ivPrint.gone()
                // Undoes the bold typeface set in TAKE_PHOTO; the alpha reset is needed because
                // doFlashAnim's last keyframe leaves tvTitle at alpha 0.
                binding.tvTitle.paint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvTitle.text = getString(R.string.together_group_photo_print_success)
                binding.tvTitle.setAlpha(1f)
                binding.tvTitle.visible()
                // With 3 online players and 2 skeletons the tips appear; with no groupPhotoInfo,
                // onlinePlayers is 0, so only a null or empty skeleton list shows them.
                val onlinePlayers = viewModel.groupPhotoInfo?.onlinePlayers?.size ?: 0
                if (skeletons.isNullOrEmpty() || skeletons?.size!! < onlinePlayers) {
                    binding.tvTitleTogetherTips.visible()
                }
                delay(2000)
                viewModel.onPhotoPrintFinished()
            }
            TogetherGroupPhotoViewModel.PageState.CHOOSE_EMOJI -> {
                binding.tvTitleTogetherTips.gone()
                binding.ivBg.gone()
                // Moves and shrinks the countdown text for the emoji countdown; dp2px converts the
                // margins, while textSize is set in the TextView's default unit.
                binding.tvCountDown.textSize = 20f
                (binding.tvCountDown.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    120.dp2px()
                (binding.tvCountDownUnit.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    124.dp2px()
                binding.tvCountDownUnit.textSize = 16f
                binding.tvCountDown.visible()
                binding.tvCountDownUnit.visible()
                binding.bnv.visible()
                binding.ivEmoji.visible()
                binding.tvTitle.text = getString(R.string.together_group_photo_choose_emoji)
                binding.tvSubTitle.visible()
                binding.tvSubTitle.text = getString(R.string.together_group_photo_share)
                binding.ivBgLight.visible()
                trainingViewModel?.audioPlayer?.volume = 1f
                showEmojiChooseView()
            }
            TogetherGroupPhotoViewModel.PageState.GENERATE_GROUP_PHOTO -> {
                binding.emojiIndicator.gone()
                binding.bnv.gone()
                binding.bnv.canHandle(false, false)
                // Stops the swipe and index coroutines so the emoji choice can no longer change
                // once it is being reported.
                emojiJob?.cancel()
                emojiIndexJob?.cancel()
                binding.flTakePhotoRoot.gone()
                binding.tvCountDown.gone()
                binding.tvCountDownUnit.gone()
                // 上报用户选择的表情，生成结果图片
                val bigEmoji = viewModel.getBigEmoji(binding.emojiIndicator.index.value)
                val emojiGuideResult = viewModel.reportEmoji(bigEmoji.code)
                AppLog.d(
                    "TogetherGroupPhotoView",
                    "emoji upload result："
                            + emojiGuideResult?.emojiCode + "," + emojiGuideResult?.emojiGuideText
                )
                binding.tvEmojiGuide.text = emojiGuideResult?.emojiGuideText
                binding.flTakePhotoBg.visible()
                binding.tvTitle.text = getString(R.string.together_group_photo_please_share)
                binding.tvSubTitle.gone()
                binding.flTakePhotoRoot.setClipChildren(true)

                // Timeline from here: 300 ms, then the photo pops in for 600 ms, then the title
                // animation, 150 ms later the seal sound, and 350 ms later the upload; that is
                // 1400 ms after this line.
                delay(300)
                binding.flTakePhotoRoot.visible()
                playShowPhotoAudioEffect()
                doPhotoShowAnim()

                delay(600)
                doTitleAnim()

                delay(150)
                playSealAudioEffect()
                delay(350)
                // uploadImage runs in its own job, but loadPlayerInfo suspends inside this
                // handler, so a newer page state cancels it.
                uploadImage()
                loadPlayerInfo()
            }
            else -> {}
        }
    }

    /**
     * Launched outside the state collector, so the audio outlives this stage until prepareBgJob is
     * cancelled in release().
     */
    private fun playPrepareBgAudio() {
        prepareBgJob = MainScope().launch {
            trainingViewModel?.audioPlayer?.play(
                R.raw.together_photo_prepare_bg,
                300,
                true
            )
        }
    }

    /**
     * Returns without showing playerView when the request yields null.
     */
    private suspend fun loadPlayerInfo() {
        val info = viewModel.requestPlayerInfo() ?: return
        val teamPlayerPhotos: List<TogetherPlayer> = info.teamPlayerPhotos
        binding.playerView.visible()
        binding.playerView.setPlayers(teamPlayerPhotos)
    }

    private fun doLedEffect() {
    }

    /**
     * Eight keyframes over 2000 ms give seven segments of about 286 ms; the title blinks and ends
     * hidden, while the mask pulses between 1 and 0.5.
     */
    private fun doFlashAnim() {
        AnimatorSet().apply {
            duration = 2000
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.tvTitle,
                    "alpha",
                    1f, 0f, 1f, 0f, 1f, 0f, 1f, 0f
                ),
                ObjectAnimator.ofFloat(
                    binding.ivMask,
                    "alpha",
                    1f, 0.5f, 1f, 0.5f, 1f, 0.5f, 1f, 0.5f,
                )
            )
            start()
        }
    }

    /**
     * Each of the three plays is launched as a child of takePhotoAudioJob, so they start back to
     * back without waiting for each other and cancelling that job stops them all.
     */
    private fun doAudioEffect() {
        takePhotoAudioJob = MainScope().launch {
            repeat(3) {
                launch {
                    trainingViewModel?.audioPlayer?.play(
                        R.raw.together_photo_take_photo_sound_effect,
                        0,
                        false
                    )
                }
            }
        }
    }

    /**
     * Loads the current user's avatar as a circle-cropped bitmap and sets it on ivAvatar only when
     * loading succeeds.
     */
    private fun loadAvatar() {
        Glide.with(context)
            .asBitmap()
            .error(R.drawable.ic_head_default)
            .load(UserInfoRepository.instance.userInfo.avatarUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.ivAvatar.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
    }

    /**
     * The drawable becomes flTakePhotoBg's background, so it is drawn behind that layout's
     * children rather than as one of them.
     */
    private fun loadPhotoBg(url: String) {
        Glide.with(context)
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    binding.flTakePhotoBg.background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
    }

    /**
     * Both views start at double size, turned -60 degrees and transparent; over 200 ms ivTitle
     * settles upright, while tvTitleDes keeps a -3.6 degree tilt.
     */
    private fun doTitleAnim() {
        binding.ivTitle.setVisibility(View.VISIBLE)
        binding.tvTitleDes.setVisibility(View.VISIBLE)
        AnimatorSet().apply {
            duration = 200
            playTogether(
                ObjectAnimator.ofFloat(binding.ivTitle, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(binding.tvTitleDes, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(binding.ivTitle, View.SCALE_X, 2f, 1f),
                ObjectAnimator.ofFloat(binding.ivTitle, View.SCALE_Y, 2f, 1f),
                ObjectAnimator.ofFloat(binding.tvTitleDes, View.SCALE_X, 2f, 1f),
                ObjectAnimator.ofFloat(binding.tvTitleDes, View.SCALE_Y, 2f, 1f),
                ObjectAnimator.ofFloat(binding.ivTitle, View.ROTATION, -60f, 0f),
                ObjectAnimator.ofFloat(binding.tvTitleDes, View.ROTATION, -60f, -3.6f),
            )
            start()
        }
    }

    private fun playSealAudioEffect() {
        sealAudioJob = MainScope().launch {
            soundPlayer.play(R.raw.together_photo_seal)
        }
    }

    /**
     * Scale keyframes grow the photo from 0.5 past 1.2 and settle at 1 over 600 ms while the
     * background fades in.
     */
    private fun doPhotoShowAnim() {
        AnimatorSet().apply {
            duration = 600
            playTogether(
                ObjectAnimator.ofFloat(binding.flTakePhotoBg, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(binding.flTakePhotoRoot, View.SCALE_X, 0.5f, 1.2f, 1f),
                ObjectAnimator.ofFloat(binding.flTakePhotoRoot, View.SCALE_Y, 0.5f, 1.2f, 1f),
            )
            start()
        }
    }

    /**
     * Shows the indicator with the view model's emoji data, then starts two jobs that
     * GENERATE_GROUP_PHOTO and release() cancel.
     */
    private suspend fun showEmojiChooseView() {
        binding.emojiIndicator.visible()
        binding.emojiIndicator.setData(viewModel.emojiData)
        emojiJob = MainScope().launch {
            // callbackFlow turns bnv's event callback into a flow; awaitClose keeps it open until
            // emojiJob is cancelled.
            callbackFlow {
                binding.bnv.emojiEventBlock = {
                    trySend(it)
                }
                awaitClose()
            }.filter { it is BottomEmojiNavigatorView.BottomEmojiEvent.EmojiChange }
                .collectLatest {
                    // Only EmojiChange events reach here, and each one moves the indicator forward
                    // by one item.
                    binding.emojiIndicator.next()
                }
        }
        emojiIndexJob = MainScope().launch {
            // Forwards every indicator index to the view model, including changes made by next()
            // above.
            binding.emojiIndicator.index.collect {
                viewModel.onEmojiIndexChange(it)
            }
        }

    }

    private fun uploadImage() {
        uploadJob = MainScope().launch {
            // Captures flTakePhoto as a bitmap and uploads it in this separate job, so the caller
            // does not wait.
            val bitmap = viewModel.savePhotoToBitmap(binding.flTakePhoto)
            viewModel.uploadPhotoToAliYun(bitmap)
        }
    }

    private fun playCountDownEffect() {
        // The countdown animation runs as a child, so cancelling countDownJob in release() also
        // stops the Lottie playback.
        countDownJob = MainScope().launch {
            launch {
                playCountDownAnimation()
            }
            launch {
                delay(3200)
                delay(2000)
            }
        }
    }

    private fun doTakePhoto() {
        takePhotoJob = MainScope().launch {
            // Stored in the shared field before the empty check, so PRINT_PHOTO sees the null or
            // empty result too.
            skeletons = viewModel.requestPhotoSkeleton()
            if (skeletons.isNullOrEmpty()) {
                AppLog.d(
                    "TogetherGroupPhotoView",
                    "skeletonList is null or empty"
                )
                // With no skeletons nothing is drawn and ivTakenPhoto keeps its previous image.
                return@launch
            }
            binding.bodyLayout.drawPhotoSkeleton(skeletons!!)
            // Waits 1000 ms after drawing before bodyLayout is captured into the taken-photo
            // image.
            delay(1000)
            val bitmap = viewModel.savePhotoToBitmap(binding.bodyLayout)
            binding.ivTakenPhoto.setImageBitmap(bitmap)
        }
    }

    private fun doPhotoTranslateAnim() {
        // Slides the photo container from 230 dp above its place down to its resting position.
        ObjectAnimator.ofFloat(
            binding.flPhotoContainer,
            View.TRANSLATION_Y,
            -230.dp2px().toFloat(), 0f
        ).apply {
            duration = 3000
            start()
        }
    }

    private fun playPrintEffect() {
        printJob = MainScope().launch {
            withContext(Dispatchers.Main) {
                trainingViewModel?.audioPlayer?.play(
                    R.raw.together_photo_print_photo,
                    0,
                    false
                )
            }
        }
    }

    private fun playShowPhotoAudioEffect() {
        showPhotoJob = MainScope().launch {
            // Two children so the result sound and the looping training-player background start
            // together.
            launch {
                soundPlayer.play(R.raw.together_photo_show_result)
            }
            launch {
                playShowPhotoBackground()
            }
        }
    }

    /**
     * 收集倒计时剩余时间，用于渲染UI
     */
    private suspend fun collectCountDownText() {
        viewModel.countDownTime.filterNotNull().collect { remainTime ->
            binding.tvCountDown.text = remainTime.toString()
        }
    }

    /**
     * 收集表情选择倒计时剩余时间，显示在同一个倒计时文本上
     */
    private suspend fun collectEmojiCountDownText() {
        viewModel.emojiChooseCountDownTime.filterNotNull().collect { remainTime ->
            binding.tvCountDown.text = remainTime.toString()
        }
    }

    /**
     * 播放拍照倒计时动画
     */
    private suspend fun playCountDownAnimation() {
        binding.lottieCountdown.run {
            isVisible = true
            // Limits playback to the part of the animation between these two progress fractions;
            // playAndAwaitEnd suspends until that part finishes.
            setMinAndMaxProgress(0.33888888f, 0.8333333f)
            playAndAwaitEnd(true)
        }
    }

    private suspend fun playShowPhotoBackground() {
        trainingViewModel?.audioPlayer?.play(R.raw.together_photo_show_bg, 2000, true)
    }

    /**
     * Registers with PageManager and starts collecting; init() sets trainingViewModel, so calling
     * it first gives the first states working audio.
     */
    fun addPage() {
        PageManager.instance.addPage(this)
        collect()
    }

    fun init(togetherTrainingViewModel: TogetherTrainingViewModel) {
        this.trainingViewModel = togetherTrainingViewModel
        // Passes the training view model on to both the page view model and bodyLayout.
        viewModel.init(togetherTrainingViewModel)
        binding.bodyLayout.init(togetherTrainingViewModel)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // The tag string carries the new visibility value so PageManager can tell the calls apart.
        PageManager.instance.updatePageState("onVisibilityAggregated-$isVisible", this)
    }

    /**
     * Cancelling collectJob also cancels any onPageStageChange still running, including its delays
     * and pending view-model callbacks.
     */
    fun release() {
        PageManager.instance.removePage(this)
        collectJob?.cancel()
        takePhotoAudioJob?.cancel()
        printJob?.cancel()
        takePhotoJob?.cancel()
        showPhotoJob?.cancel()
        emojiJob?.cancel()
        emojiIndexJob?.cancel()
        countDownJob?.cancel()
        uploadJob?.cancel()
        prepareBgJob?.cancel()
        sealAudioJob?.cancel()
    }

    companion object
}
