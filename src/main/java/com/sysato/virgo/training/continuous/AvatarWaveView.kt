/*
 * Shows up to seven room members as avatar bubbles that appear one after another. show hides every
 * slot, drops users without an avatar URL, and starts a Glide load for each remaining user into
 * the slot at the same index. Each successful load goes through AvatarLoadListener to
 * onAvatarReady, which waits on a main-thread coroutine scope until calculateShowTime's moment,
 * then fills the city and coach icon and plays a scale animation. showStartTime is the shared
 * clock that spaces the reveals, and the scope is replaced on every show and cancelled on detach,
 * so reveals queued under an old scope are dropped.
 */
package com.sysato.virgo.training.continuous

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.sysato.virgo.R
import com.sysato.virgo.entity.RoomUserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.CircleBorderTransform
import unnamed.SysatoLog
import unnamed.GlideLoadListener
import unnamed.StadiumAvatarWaveBinding
import unnamed.StringUtils2

class AvatarWaveView : FrameLayout {

    companion object {

        private const val TAG = "ContinuousTraining_AvatarWaveView"

        /**
         * Minimum gap in milliseconds between two avatar reveals.
         */
        private const val GLIDE_ENCOUNTER_TIME = 400
    }

    /**
     * elapsedRealtime of the most recently scheduled reveal; 0 means nothing has been scheduled
     * since the last show.
     */
    private var showStartTime = 0L


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)


    private val binding = StadiumAvatarWaveBinding.inflate(LayoutInflater.from(context), this)
    private var scope: CoroutineScope? = null


    /**
     *  获取成员视图显示时间
     */
    private fun calculateShowTime(): Long {
        // The result is now if nothing is scheduled or the gap has already passed, otherwise the
        // previous reveal plus 400; e.g. previous 10000 and now 10100 gives 10400, a 300 ms wait,
        // while now 10500 gives 10500 and no wait.
        val lastShowTime = if (showStartTime <= 0) {
            SystemClock.elapsedRealtime()
        } else {
            showStartTime + GLIDE_ENCOUNTER_TIME
        }
        return if (SystemClock.elapsedRealtime() >= lastShowTime) {
            SystemClock.elapsedRealtime()
        } else {
            //避免时间跨度太短，导致数据加载一起显示了
            lastShowTime
        }
    }

    /**
     * 显示放大缩小动画
     */
    private fun createAvatarAnimation(): Animation {
        // Grows the view from 60% to full size around its centre over one second; the set does not
        // share its interpolator.
        return AnimationSet(false).apply {
            addAnimation(
                ScaleAnimation(
                    0.6f, 1f,
                    0.6f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                ).apply {
                    duration = 1000
                }
            )
        }
    }

    /**
     * Runs on the caller's scope, so a cancelled scope drops the reveal.
     */
    private fun onAvatarReady(
        scope: CoroutineScope,
        roomUserEntity: RoomUserEntity,
        viewGroup: View,
        tvCity: TextView,
        ivCoach: ImageView
    ) {
        scope.launch {
            // Storing the slot before the delay lets the next ready avatar queue 400 ms after this
            // one even while this one still waits; a slot already past gives a non-positive delay,
            // which returns at once.
            showStartTime = calculateShowTime()

            delay(showStartTime - SystemClock.elapsedRealtime())

            viewGroup.run {
                visibility = VISIBLE
                tvCity.text = roomUserEntity.region
                ivCoach.run {
                    setBackgroundResource(R.drawable.icon_coach)
                    // The coach badge shows only for coach users and is removed from layout
                    // otherwise.
                    visibility = if (roomUserEntity.isCoach) VISIBLE else GONE
                }
                startAnimation(createAvatarAnimation())
            }
        }
    }

    /**
     * Glide listener bound to one user and one slot: it logs the result, hands a successful load
     * to onAvatarReady and defers the return value to the base listener; a failed load leaves the
     * slot hidden as show left it.
     */
    class AvatarLoadListener(
        private val roomUserEntity: RoomUserEntity,
        private val avatarWaveView: AvatarWaveView,
        private val scope: CoroutineScope,
        private val viewGroup: ViewGroup,
        private val tvCity: TextView,
        private val ivCoach: ImageView,
        traceName: String
    ) : GlideLoadListener<Drawable>(traceName) {
        override fun onFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            SysatoLog.error(
                TAG,
                "[show] error, region: ${roomUserEntity.region}, url: ${roomUserEntity.avatarUrl}"
            )
            return super.onFailed(e, model, target, isFirstResource)
        }

        override fun onReady(
            resource: Drawable,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            SysatoLog.debug3(
                TAG,
                "[show] success, region: ${roomUserEntity.region}, url: ${roomUserEntity.avatarUrl}"
            )
            avatarWaveView.onAvatarReady(
                scope,
                roomUserEntity,
                viewGroup,
                tvCity,
                ivCoach
            )
            return super.onReady(resource, model, target, dataSource, isFirstResource)
        }

    }

    /**
     * Matches the seven slot layouts that show fills by index.
     */
    fun getMaxAvatarCountForShow() = 7

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any reveals still waiting in their delay once the view leaves the window.
        scope?.cancel()
    }

    fun show(users: List<RoomUserEntity>) {

        // Resetting all slots stops running animations and hides them, so only avatars that load
        // during this call reappear.
        listOf(
            binding.llOne, binding.llTwo, binding.llThree, binding.llFour, binding.llFive,
            binding.llSix, binding.llSeven
        ).forEach {
            it.clearAnimation()
            it.visibility = GONE
        }
        // Slot indices follow the filtered list, so a user without an avatar leaves no empty gap.
        val filteredList = users.filter {
            !StringUtils2.isEmpty(it.avatarUrl)
        }
        SysatoLog.debug3(
            TAG,
            "[show] start, filter_users: ${filteredList.size}, url: ${users.size}"
        )
        // Resetting the clock makes the first reveal of this batch immediate.
        this.showStartTime = 0L
        // Cancelling the previous scope stops reveals still pending from an earlier call.
        scope?.cancel()
        scope = CoroutineScope(Dispatchers.Main).also { newScope ->
            filteredList.forEachIndexed { index, it ->
                val viewGroup = listOf(
                    binding.llOne,
                    binding.llTwo,
                    binding.llThree,
                    binding.llFour,
                    binding.llFive,
                    binding.llSix,
                    binding.llSeven
                )[index]
                // Each slot holds the avatar image at child 0, the coach badge at child 1 and the
                // city text at child 2.
                val groupChildAt0 = viewGroup.getChildAt(0) as ImageView
                val groupChildAt1 = viewGroup.getChildAt(1) as ImageView
                val groupChildAt2 = viewGroup.getChildAt(2) as TextView

                SysatoLog.debug3(
                    TAG,
                    "[show] start, region: ${it.region}, url: ${it.avatarUrl}"
                )

                // Draws the avatar with a 1-unit circular border in a fixed colour, sized to the
                // avatar ImageView's current width and height.
                Glide.with(AppContext.context)
                    .load(it.avatarUrl)
                    .transform(
                        CircleBorderTransform(
                            1f,
                            Color.parseColor("#585CFA")
                        )
                    )
                    .listener(
                        AvatarLoadListener(
                            it,
                            this,
                            newScope,
                            viewGroup,
                            groupChildAt2,
                            groupChildAt1,
                            "${TAG}#img"
                        )
                    )
                    .override(groupChildAt0.width, groupChildAt0.height)
                    .into(groupChildAt0)
            }
        }
    }

}
