/*
 * Shows up to six room users as a row of avatar slots, each slot being a RelativeLayout that holds
 * a head image and a coach badge. initView inflates the layout and fills three parallel
 * six-element lists (heads, coach badges, slot containers). Those lists are lateinit or set there,
 * so initView must have run before setUserData or either animation. setUserData picks which users
 * fill the slots, loads their avatars and hides unused slots. enterAnimation and exitAnimation
 * then fade the slots in or out with staggered start times.
 */
package com.sysato.virgo.training.together.prepare

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.PathInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.sysato.virgo.R
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.ui.launcher.widget.MultiUserHeadView
import unnamed.AppLog
import unnamed.ImageViewLoader
import unnamed.TogetherTopMultiUserHeadBinding

class TogetherMultiUserHeadView : MultiUserHeadView {
    companion object{
        /**
         * Number of slots; matches the six views bound into each list in initView.
         */
        const val HEAD_MAX_COUNT = 6
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Outer slot containers; slot visibility and both animations act on these rather than on the
     * images.
     */
    lateinit var layoutList: List<RelativeLayout>
    private lateinit var coachList: List<ImageView>
    /**
     * Users assigned to slots, in slot order; rebuilt on each setUserData call and read by
     * enterAnimation for its timing.
     */
    private val visibleUsers = mutableListOf<RoomUserEntity>()

    fun enterAnimation(){
        // Cubic-bezier control points shared by both animations.
        val decelerationInterpolator = PathInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
        layoutList.forEachIndexed { index, view->
            val animationSetItem = AnimationSet(false)
            animationSetItem.startOffset = (index * 100).toLong()
            // Slides each slot in from a distance equal to its right margin, so a 24 px right
            // margin gives a 24 px slide from the right.
            val startMargin = (layoutList[index].layoutParams as ViewGroup.MarginLayoutParams).rightMargin.toFloat()
            val translateAnimation =
                TranslateAnimation(startMargin, 0f, 0f, 0f)
            translateAnimation.duration = 333
            animationSetItem.interpolator = decelerationInterpolator
            animationSetItem.addAnimation(translateAnimation)

            // This delay counts down from the right. With three visible users, slot 0 starts after
            // 300 ms, slot 1 after 200 ms and slot 2 after 100 ms, so the rightmost shown slot
            // appears first.
            val startOffsetResult = (visibleUsers.size - index) * 100
            animationSetItem.startOffset = startOffsetResult.toLong()
            val alpha = AlphaAnimation(0f, 1.0f)
            alpha.duration = 333
            animationSetItem.interpolator = decelerationInterpolator
            animationSetItem.addAnimation(alpha)
            layoutList[index].startAnimation(animationSetItem)
        }
    }

    fun exitAnimation(){
        val decelerationInterpolator = PathInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
        layoutList.forEachIndexed { index, view->
            val animationSetItem = AnimationSet(false)
            // Staggers left to right 67 ms apart, so slot 5 starts fading at 335 ms.
            animationSetItem.startOffset = (index * 67).toLong()
            val alpha = AlphaAnimation(1f, 0f)
            alpha.duration = 333
            animationSetItem.interpolator = decelerationInterpolator
            // Keeps the slots transparent after the fade ends; the views' visibility property
            // itself is left unchanged.
            animationSetItem.fillAfter = true
            animationSetItem.isFillEnabled = true
            animationSetItem.addAnimation(alpha)
            view.startAnimation(animationSetItem)
        }
    }

    /**
     * Counts users placed in slots, at most HEAD_MAX_COUNT, not the whole room.
     */
    fun getVisibleIconCount():Int{
        return visibleUsers.size
    }

    private lateinit var binding: TogetherTopMultiUserHeadBinding

    /**
     * The three lists are built in the same order, so index i in each refers to the same slot.
     */
    override fun initView() {
        View.inflate(context, R.layout.view_together_top_multi_user_head, this)
        binding = TogetherTopMultiUserHeadBinding.bind(this)
        headList =
            mutableListOf(
                binding.ivHead1,
                binding.ivHead2,
                binding.ivHead3,
                binding.ivHead4,
                binding.ivHead5,
                binding.ivHead6
            )
        coachList =
            mutableListOf(
                binding.ivCoach1,
                binding.ivCoach2,
                binding.ivCoach3,
                binding.ivCoach4,
                binding.ivCoach5,
                binding.ivCoach6
            )

        layoutList =
            mutableListOf(
                binding.rlHead1,
                binding.rlHead2,
                binding.rlHead3,
                binding.rlHead4,
                binding.rlHead5,
                binding.rlHead6
            )
    }

    fun getHeadMax(): Int {
        return HEAD_MAX_COUNT
    }

    fun setUserData(pUsers: List<RoomUserEntity>){
        AppLog.debug(TAG, "head icon urls is $pUsers")
        visibleUsers.clear()
        // The room host takes the last slot; the other users fill the slots in front of it
        val userList = pUsers.toMutableList()
        // Only the first host is moved; removing it from userList keeps it out of the fillers.
        val index = userList.indexOfFirst { user -> user.isRoomHost() }
        if (index >= 0) {
            visibleUsers.add(userList.removeAt(index))
        }

        // With a host, five slots remain. For ten users including a host, the first five non-hosts
        // are kept in their given order.
        val fillCount = HEAD_MAX_COUNT - visibleUsers.size
        // Inserting at 0 puts the fillers in front of the host, keeping the host in the last used
        // slot.
        visibleUsers.addAll(0, userList.take(fillCount))

        val transitionOptions = DrawableTransitionOptions.withCrossFade(
            DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build()
        ).crossFade(667)
        // Reset first, so a GONE left by an earlier empty list does not persist.
        visibility = View.VISIBLE
        if (visibleUsers.isEmpty()) {
            visibility = GONE
        } else if (visibleUsers.size >= HEAD_MAX_COUNT) {
            for (i in 0 until HEAD_MAX_COUNT) {
                AppLog.debug(TAG, "size out MAX_HEAD_COUNT,$i head show")
                headList!!.get(i).visibility = View.VISIBLE
                layoutList.get(i).visibility = View.VISIBLE
                // The avatar is looked up by the user's enter order, with ic_head_default passed
                // as the default image.
                ImageViewLoader.loadVirgoHeadImage(headList!!.get(i),TAG, RoomUsersCache.findUserAvatar(visibleUsers[i].enterOrder) ,R.drawable.ic_head_default,transitionOptions)
                coachList?.get(i)?.visibility = if (visibleUsers[i].isCoach) VISIBLE else GONE
            }
        } else if (visibleUsers.size < HEAD_MAX_COUNT) {
            for (i in 0 until HEAD_MAX_COUNT) {
                if (i < visibleUsers.size) {
                    AppLog.debug(TAG, "size in MAX_HEAD_COUNT,$i head show")
                    headList!!.get(i).visibility = View.VISIBLE
                    layoutList.get(i).visibility = View.VISIBLE
                    ImageViewLoader.loadVirgoHeadImage(headList!!.get(i),TAG, RoomUsersCache.findUserAvatar(visibleUsers[i].enterOrder),R.drawable.ic_head_default,transitionOptions)
                    coachList?.get(i)?.visibility = if (visibleUsers[i].isCoach) VISIBLE else GONE
                } else {
                    // Leftover slots are hidden along with their badges, so slots filled by an
                    // earlier, larger list do not stay on screen.
                    AppLog.debug(TAG, "size in MAX_HEAD_COUNT,$i head not show")
                    headList!!.get(i).visibility = View.GONE
                    layoutList.get(i).visibility = View.GONE
                    coachList?.get(i)?.visibility = GONE
                }
            }
        }
        // pUsers counts every user, host included. The "more"
        // label shows only when more users exist than there are slots.
        binding.tvMemberMore.visibility = if (pUsers.size <= HEAD_MAX_COUNT) GONE else VISIBLE
    }
}
