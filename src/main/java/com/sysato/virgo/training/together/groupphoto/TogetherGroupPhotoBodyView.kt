/*
 * Shows one group-photo player's body outline and stays hidden until a player is assigned. After
 * init links it to a TogetherTrainingViewModel, body frames arrive two ways. Local AI results come
 * through the aiResultChanged callback and are drawn with startDraw. Encoded skeleton strings come
 * from the view model's skeleton listener and are drawn with drawBufferEncodeBody. A five-second
 * job clears the drawing when encoded skeletons stop arriving, and update places and colours the
 * body area from AiBodyInfo values in dp.
 */
package com.sysato.virgo.training.together.groupphoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.databinding.Observable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysato.emptyailibrary.ui.widget.avatar.BaseBodyView
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.training.continuous.viewmodel.StageViewModel
import com.sysato.virgo.training.together.TogetherTrainingViewModel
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

class TogetherGroupPhotoBodyView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context) {

    companion object {
        private const val TAG = "TogetherGroupPhotoBodyView"
    }

    /**
     * Stored so the same instance registered in bindListener can be removed in
     * onDetachedFromWindow.
     */
    private var aiResultCallback: Observable.OnPropertyChangedCallback? = null

    private var trainingViewModel: TogetherTrainingViewModel? = null

    private val viewModel by viewModels<TogetherGroupPhotoBodyViewModel>()

    /**
     * Holds the single pending reset job; checkSkeleton launches a new one only when this one is
     * no longer active.
     */
    private var skeletonJob: Job? = null

    val binding = BodyViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Stays gone until onlinePlayer(...) receives a non-null player, which sets VISIBLE.
        visibility = View.GONE
    }

    /**
     * Encoded skeletons are drawn only while this is non-null; assigning it directly skips the
     * visibility and view-model updates that onlinePlayer(...) performs.
     */
    var onlinePlayer: OnlinePlayer? = null

    /**
     * While true, both onBodyPoseChanged and showSkeleton return early, so the current drawing is
     * left as it is.
     */
    var drawPhotoing: Boolean = false

    /**
     * Must run before skeleton data is expected, because trainingViewModel is read by the
     * AI-result callback and by onDetachedFromWindow.
     */
    fun init(togetherTrainingViewModel: TogetherTrainingViewModel) {
        trainingViewModel = togetherTrainingViewModel
        viewModel.init(togetherTrainingViewModel)
        bindListener()
        initBodyView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Before init both the callback and trainingViewModel are null, so nothing is removed.
        aiResultCallback?.let {
            trainingViewModel?.aiResultChanged?.removeOnPropertyChangedCallback(it)
        }
        skeletonJob?.cancel()
    }

    private fun bindListener() {
        //监听本地骨骼点的变化
        viewModel.setSkeletonListener(object : StageViewModel.SkeletonListener {
            // A frame is dropped when its data is null or no player is assigned.
            override fun onReceiveSkeleton(encodeData: String?) {
                encodeData?.let { data ->
                    onlinePlayer?.let {
                        showSkeleton(data)
                    }
                }

            }
        })
        aiResultCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Reads the latest aiResult pair rather than using sender or propertyId; a null
                // result is ignored.
                trainingViewModel?.aiResult?.let {
                    onBodyPoseChanged(it.first, it.second)
                }
            }
        }
        aiResultCallback?.let {
            trainingViewModel?.aiResultChanged?.addOnPropertyChangedCallback(it)
        }
    }


    private fun checkSkeleton() {
        // An active job is left running, but showSkeleton cancels it first, so each new frame
        // restarts the timer. For example, frames at 0 s and 3 s lead to a reset at 8 s.
        skeletonJob?.run {
            if (isActive && !isCompleted) {
               AppLog.d(TAG, "checkSkeleton isRunning")
                return
            }
        }
        // Reset the body view if no new skeleton arrives within 5 seconds
        skeletonJob = MainScope().launch {
            delay(5000)
            AppLog.d(TAG, "checkSkeleton reset")
            // Drops the body view back to its no-environment state, as in initBodyView.
            binding.viewBody.setEnvironment(false)
            binding.viewBody.postInvalidate()
            // Cancels this coroutine's own job after the reset runs.
            cancel()
        }
    }

    private fun getHeadRadius(): Float {
        return binding.viewBody.headRadius
    }

    private fun initBodyView() {
        // Turns single-frame encoding off and buffered encoding on; onlinePlayer(...) later limits
        // buffered encoding to the current user's own body.
        binding.viewBody.toggleSingEncode(false)
        binding.viewBody.toggleBufferEncode(true)
        binding.viewBody.setEnvironment(false)
        binding.viewBody.postInvalidate()
        binding.viewBody.setBodyEncodeListener(object :
            BaseBodyView.BodyEncodeListener {
            override fun onSingleBodyEncode(encodeData: String?) {
            }

            // Only buffered encodes are uploaded, tagged with the multiplayer photo skeleton
            // report type.
            override fun onBufferBodyEncode(encodeData: String?) {
                if (encodeData != null) {
                    AppLog.d(TAG, "上传骨骼点:$encodeData")
                    viewModel.uploadSkeleton(encodeData, "MULTIPLAYER_PHOTOS_SKELETON_REPORT")
                }
            }
        })
        // A tap recolours the body green and gives the head circle an 8 dp ring in the parsed hex
        // colour.
        binding.viewBody.setOnClickListener { _ ->
            binding.viewBody.setColor(Color.GREEN)
            val akshayaBlueColor = "#2AABE1"
            val polyPinkColor = Color.parseColor("#C90055")
            setHeadCircleStyle(Color.parseColor(akshayaBlueColor), dp2px(8).toFloat())
        }
    }

    /**
     * If the player is null, the view is hidden and cleared. If the accountId matches the current
     * player, only the stored player and visibility are refreshed, with no drawing reset or avatar
     * reload. Any other player reconfigures encoding, resets the drawing and loads the avatar.
     * Returns this for chaining.
     */
    fun onlinePlayer(stageUser: OnlinePlayer?): TogetherGroupPhotoBodyView {
        if (stageUser == null) {
            visibility = View.GONE
            onlinePlayer = null
            viewModel.onlinePlayer(null)
            return this
        }
        if (onlinePlayer?.accountId == stageUser.accountId) {
            visibility = View.VISIBLE
            onlinePlayer = stageUser
            viewModel.onlinePlayer(stageUser)
            return this
        }
        AppLog.v(TAG, "设置stageUser:${stageUser}")
        visibility = View.VISIBLE
        onlinePlayer = stageUser
        viewModel.onlinePlayer(stageUser)
        // accountId is compared as text with latestUserId, so only the signed-in user's body
        // produces uploads.
        binding.viewBody.toggleBufferEncode(stageUser.accountId.toString() == UserSession.instance.latestUserId)
        binding.viewBody.setEnvironment(false)
        binding.viewBody.postInvalidate()
        // The signed-in user's avatar comes from the session's user info instead of the player
        // record.
        loadAvatar(
            if (stageUser.accountId.toString() == UserSession.instance.latestUserId) {
                UserSession.instance.userInfo.avatarUrl
            } else {
                stageUser.avatarUrl
            }
        )
        return this
    }

    private fun onBodyPoseChanged(
        resultId: Int,
        algorithm: AlgorithmState
    ) {
        // Local AI poses are drawn only when the view model allows it. A non-zero device error
        // code clears the environment instead of drawing.
        if (!viewModel.canDrawByLocalSkeleton()) {
            return
        }
        if (DeviceStatus.errorCode != 0) {
            binding.viewBody.setEnvironment(false)
            binding.viewBody.postInvalidate()
            return
        }
        if (drawPhotoing) {
            return
        }
        binding.viewBody.setEnvironment(true)
        binding.viewBody.startDraw(resultId, algorithm)
    }

    private fun showSkeleton(encodeData: String?) {
        if (drawPhotoing) {
            return
        }
        // Cancelling before checkSkeleton makes every frame start a fresh five-second window.
        skeletonJob?.cancel()
        checkSkeleton()
        binding.viewBody.setEnvironment(true)
        binding.viewBody.drawBufferEncodeBody(encodeData)
    }

    fun showBodyView(show: Boolean): TogetherGroupPhotoBodyView {
        binding.viewBody.isGone = !show
        return this
    }

    fun setHeadCircleStyle(color: Int, width: Float) {
        binding.viewBody.setHeadCircleStyle(color, width)
    }

    fun setTitleIcon(iconBitmap: Bitmap) {
        binding.viewBody.setTitleIcon(iconBitmap)
    }

    /**
     * The signed-in user's body is fully opaque with a red 2 dp ring; every other body is half
     * transparent with a white ring.
     */
    fun update(info: AiBodyInfo, mvpAccountId: Long?) {
        if (onlinePlayer?.accountId.toString() == UserSession.instance.latestUserId) {
            alpha = 1.0f
            setHeadCircleStyle(Color.RED, dp2px(2).toFloat())
        }else{
            alpha = 0.5f
            setHeadCircleStyle(Color.WHITE, dp2px(2).toFloat())
        }
        // The MVP gets a title icon at a negative distance, so the icon sits 8 dp further out from
        // the head.
        if (onlinePlayer?.accountId == mvpAccountId) {
            //大王头像往外移动8dp
            val offset = -1 * (dp2px(8)).toFloat()
            setTitleDistance(offset)
            setTitleIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_stadium_user_title_head))
        }
        AppLog.d(TAG, "AI 站位:$info")
        // Each AiBodyInfo value is in dp and converted with dp2px, so an info.width of 100 becomes
        // dp2px(100) pixels. setArea receives those pixel sizes.
        val params = binding.viewBody.layoutParams as ViewGroup.MarginLayoutParams
        binding.viewBody.setColor(Color.parseColor(info.bodyColor))
        params.leftMargin = dp2px(info.left)
        params.topMargin = dp2px(info.top)
        params.width = dp2px(info.width)
        params.height = dp2px(info.height)
        binding.viewBody.setArea(params.width, params.height)
        binding.viewBody.layoutCenter()
    }

    private fun setTitleDistance(distance: Float): Boolean {
        return binding.viewBody.setTitleDistance(distance)
    }

    private fun loadAvatar(userIcon: String): TogetherGroupPhotoBodyView {
        // Loads the avatar as a bitmap tied to this view's context and passes it to the body view
        // as the head icon; onLoadCleared does nothing here.
        Glide.with(context).asBitmap().load(userIcon).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                setHeadIcon(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
        return this
    }

    private fun setHeadIcon(resource: Bitmap) {
        binding.viewBody.setHeadIcon(resource)
    }

}
