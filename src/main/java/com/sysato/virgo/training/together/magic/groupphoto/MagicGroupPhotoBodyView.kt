/*
 * Shows one online player's body figure inside a group photo and stays hidden until a player is
 * assigned. Callers must call init first: it hands the training view model to the view's own view
 * model, registers the skeleton and AI-result listeners, and sets the body view to buffer
 * encoding. Two paths feed the drawing. Local AI pose results are drawn with startDraw, and
 * skeleton strings from the view model are drawn with drawBufferEncodeBody behind a timer that
 * clears the figure. Encoded buffers produced by the body view are uploaded back through the view
 * model. While drawPhotoing is true, both drawing paths leave the current figure untouched.
 */
package com.sysato.virgo.training.together.magic.groupphoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.Observable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysato.emptyailibrary.ui.widget.avatar.BaseBodyView
import com.sysato.extension.viewModels
import com.sysato.virgo.training.continuous.viewmodel.StageViewModel
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.training.together.groupphoto.AiBodyInfo
import com.sysato.virgo.training.together.groupphoto.OnlinePlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AlgorithmState
import unnamed.AppLog
import unnamed.BodyViewBinding
import unnamed.DeviceStatus
import unnamed.UserSession
import unnamed.dp2px

class MagicGroupPhotoBodyView : ConstraintLayout {
    /**
     * Inflating with this as the parent attaches the layout directly to this view.
     */
    val binding: BodyViewBinding = BodyViewBinding.inflate(LayoutInflater.from(context), this)
    private var trainingViewModel: TogetherTrainingViewModel? = null
    /**
     * When true, onBodyPoseChanged and showSkeleton return early, so the figure stays frozen, but
     * the device-error reset in onBodyPoseChanged still runs.
     */
    var drawPhotoing = false

    var onlinePlayer: OnlinePlayer? = null

    private val viewModel by viewModels<MagicGroupPhotoBodyViewModel>()

    /**
     * The view starts GONE, and only onlinePlayer with a non-null player makes it visible.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        visibility = View.GONE
    }

    /**
     * Runs from init after trainingViewModel is assigned; if it were null, the safe call would
     * skip registering the AI-result callback.
     */
    private fun bindListener() {
        viewModel.setSkeletonListener(object : StageViewModel.SkeletonListener {
            override fun onReceiveSkeleton(skeleton: String?) {
                // Skeletons that arrive after onlinePlayer(null), or before any player is set, are
                // dropped.
                if (skeleton == null || onlinePlayer == null) {
                    return
                }
                showSkeleton(skeleton)
            }

        })
        aiResultCallback = object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The callback ignores sender and rereads aiResult, passing the pose number as
                // first and the AlgorithmState as second.
                trainingViewModel?.aiResult?.let {
                    onBodyPoseChanged(it.first, it.second)
                }
            }
        }
        trainingViewModel?.aiResultChanged?.addOnPropertyChangedCallback(aiResultCallback!!)
    }

    /**
     * Kept as a field so onDetachedFromWindow can remove the same callback instance it registered.
     */
    private var aiResultCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * The bitmap arrives asynchronously and becomes the head icon in onResourceReady; the returned
     * this only allows chaining.
     */
    private fun loadAvatar(url: String?): MagicGroupPhotoBodyView {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                setHeadIcon(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        return this
    }

    /**
     * Turning buffer encoding on and single encoding off means only onBufferBodyEncode produces
     * uploads; setEnvironment(false) leaves nothing drawn until a pose or skeleton arrives.
     */
    private fun initBodyView() {
        binding.viewBody.apply {
            toggleSingEncode(false)
            toggleBufferEncode(true)
            setEnvironment(false)
            postInvalidate()
            setBodyEncodeListener(object : BaseBodyView.BodyEncodeListener {

                override fun onBufferBodyEncode(bodyJson: String?) {
                    bodyJson?.let {
                        AppLog.debug3(TAG, "上传骨骼点:$it")
                        viewModel.uploadSkeleton(it)
                    }
                }

                override fun onSingleBodyEncode(bodyJson: String?) {
                }
            })
        }
    }

    private val headRadius: Float
        get() = binding.viewBody.headRadius

    /**
     * The order of checks matters: the view model must first allow local drawing, then a nonzero
     * device error clears the figure even while drawPhotoing is set, and only then does
     * drawPhotoing block new drawing.
     */
    private fun onBodyPoseChanged(pose: Int, availablePose: AlgorithmState) {
        if (!viewModel.canDrawByLocalSkeleton()) {
            return
        }
        if (DeviceStatus.errorCode != 0) {
            binding.viewBody.setEnvironment(false)
            binding.viewBody.postInvalidate()
            return
        }
        if (drawPhotoing) return
        binding.viewBody.setEnvironment(true)
        binding.viewBody.startDraw(pose, availablePose)
    }

    private fun setHeadIcon(bitmap: Bitmap) {
        binding.viewBody.setHeadIcon(bitmap)
    }

    private fun setTitleDistance(distance: Float): Boolean {
        return binding.viewBody.setTitleDistance(distance)
    }


    private var skeletonJob: Job? = null

    /**
     * Cancelling first makes the job inactive, so checkSkeleton always starts a fresh countdown,
     * and each received skeleton restarts the 5 second window.
     */
    private fun showSkeleton(skeleton: String) {
        if (drawPhotoing) return
        skeletonJob?.cancel()
        checkSkeleton()
        binding.viewBody.setEnvironment(true)
        binding.viewBody.drawBufferEncodeBody(skeleton)
    }

    private fun checkSkeleton() {
        // Only a job that is still running is kept; a cancelled or finished job lets a new one be
        // launched.
        if (skeletonJob?.isActive == true && skeletonJob?.isCompleted == false) {
            AppLog.debug3(TAG, "checkSkeleton isRunning")
            return
        }
        // Clear the drawn body if no new skeleton arrives within 5 seconds
        skeletonJob = MainScope().launch {
            delay(5_000)
            AppLog.debug3(TAG, "checkSkeleton reset")
            binding.viewBody.setEnvironment(false)
            binding.viewBody.postInvalidate()
            cancel()
        }
    }

    /**
     * The order matters, because bindListener needs trainingViewModel already set to attach the
     * AI-result callback.
     */
    fun init(magicGroupTrainingViewModel: TogetherTrainingViewModel) {
        this.trainingViewModel = magicGroupTrainingViewModel
        viewModel.init(magicGroupTrainingViewModel)
        bindListener()
        initBodyView()
    }


    companion object {
        private const val TAG = "MagicGroupPhotoBodyView"
    }

    /**
     * Removing the callback and cancelling the timer stops pending updates from drawing into a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        aiResultCallback?.let { trainingViewModel?.aiResultChanged?.removeOnPropertyChangedCallback(it) }
        skeletonJob?.cancel()
    }

    /**
     * There are three cases. Null hides the view and clears the player. The same accountId only
     * refreshes the stored player and shows the view, without clearing the figure or reloading the
     * avatar. A different player also resets the drawing, sets encoding and loads the avatar.
     */
    fun onlinePlayer(player: OnlinePlayer?): MagicGroupPhotoBodyView {
        if (player == null) {
            visibility = View.GONE
            onlinePlayer = null
            viewModel.onlinePlayer(null)
            return this
        }
        if (onlinePlayer?.accountId == player.accountId) {
            visibility = View.VISIBLE
            onlinePlayer = player
            viewModel.onlinePlayer(player)
            return this
        }
        AppLog.verbose(TAG, "设置stageUser:$player")
        visibility = View.VISIBLE
        onlinePlayer = player
        viewModel.onlinePlayer(player)
        // Buffer encoding, and so skeleton upload, is on only when this player is the signed-in
        // user; for that user the avatar comes from the session's userInfo.
        binding.viewBody.toggleBufferEncode(player.accountId.toString() == UserSession.getInstance().latestUserId)
        binding.viewBody.setEnvironment(false)
        binding.viewBody.postInvalidate()
        loadAvatar(if (player.accountId.toString() == UserSession.getInstance().latestUserId)
            UserSession.getInstance().userInfo.avatarUrl else player.avatarUrl
        )
        return this
    }

    fun setHeadCircleStyle(color: Int, width: Float) {
        binding.viewBody.setHeadCircleStyle(color, width)
    }


    fun setTitleIcon(bitmap: Bitmap) {
        binding.viewBody.setTitleIcon(bitmap)
    }

    fun showBodyView(show: Boolean): MagicGroupPhotoBodyView {
        binding.viewBody.isVisible = show
        return this
    }

    /**
     * Own player is drawn at full opacity and others at 0.5. Positions are scaled by 1.5 and
     * shifted 36dp right, so left=100 and width=80 give leftMargin=36dp+150 and width=120.
     */
    fun update(info: AiBodyInfo) {
        alpha = if(onlinePlayer?.accountId.toString() == UserSession.getInstance().latestUserId) 1.0f else 0.5f
        setHeadCircleStyle(Color.WHITE, 1.5.dp2px().toFloat())
        AppLog.info(TAG, "AI 站位:$info")
        // The existing layout params object is modified in place rather than replaced.
        val params = binding.viewBody.layoutParams as ViewGroup.MarginLayoutParams
        binding.viewBody.setColor(Color.parseColor(info.bodyColor))
        params.leftMargin = 36.dp2px() + (info.left * 1.5f).toInt()
        params.topMargin = (info.top * 1.5f).toInt()
        params.width = (info.width * 1.5f).toInt()
        params.height = (info.height * 1.5f).toInt()
        binding.viewBody.setArea(params.width, params.height)
        binding.viewBody.layoutCenter()
    }
}
