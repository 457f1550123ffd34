/*
 * Shows the pre-challenge screen that guides a player into position. A status string given to
 * setStatus picks a voice prompt, a tip text and one of nine segments of a direction Lottie
 * animation, and onUserChanged fills a horizontal list of four player slots. The animation's frame
 * count arrives asynchronously and is kept in maxFrame, which getFrames divides into segments for
 * playAnimation. Hiding the view, or calling reset, restores the starting state through init, and
 * visibility changes and window detachment cancel any pending auto-exit callback.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R
import com.sysato.virgo.challenge.multiplayer.User
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlinx.android.synthetic.main.view_challenge_prepare.view.*
import unnamed.AudioPlayer
import kotlin.math.ceil

class ChallengePrepareView(context: Context) : FrameLayout(context) {

    private var playersShown = false
    /**
     * Callback that cancelAutoExitTask removes from this view's message queue before clearing the
     * field.
     */
    private var autoExitTask: Runnable? = null
    /**
     * Last frame of the direction animation, rounded up; it stays 0 until the composition has
     * loaded, so segments requested before then collapse to (0, 0).
     */
    private var maxFrame = 0f

    init {
        // Inflation must come before init(), which reaches clContent and tvGuide through the
        // inflated layout.
        View.inflate(context, R.layout.view_challenge_prepare, this)
        init()
        // The composition loads asynchronously; until this listener runs, the animation view has
        // no composition and maxFrame keeps 0.
        LottieCompositionFactory.fromAsset(context, "lottie/challenge_preview_direction_all.json").addListener {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottiePosition).setComposition(it)
            maxFrame = ceil(findViewById<FontDelegateLottieAnimationView>(R.id.lottiePosition).maxFrame)
        }
    }

    fun init() {
        // Content visible and guide tip invisible (still taking space) is the starting state that
        // reset and setVisibility return to.
        clContent.visibility = VISIBLE
        tvGuide.visibility = INVISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoExitTask()
    }

    override fun onDetachedFromWindow() {
        // Drops any pending callback so that nothing runs against a detached view.
        cancelAutoExitTask()
        super.onDetachedFromWindow()
    }

    fun onUserChanged(users: List<User>) {
        // There are always four slots, indexed by device position minus one; a slot without a user
        // renders as empty.
        val wrappers = ArrayList<UserWrapper>().apply {
            repeat(4) { add(UserWrapper()) }
        }
        users.forEach { u ->
            u.device?.let { d ->
                val p = d.position
                // Users with no device or with a position outside 1..4 are skipped; if two users
                // share a position, the later one in the list wins. For example, position 3 fills
                // wrappers[2].
                if (p in 1..4) {
                    wrappers[d.position-1] = UserWrapper(u)
                }
            }
        }
        // Inflating a ViewStub replaces it in the hierarchy, so this lookup returns null after the
        // first call and the block runs only once.
        findViewById<ViewStub?>(R.id.vs_players)?.let { vs ->
            vs.inflate()
            findViewById<RecyclerView?>(R.id.rv_players)?.let { rv ->
                rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            playersShown = true
            cancelAutoExitTask()
        }
        // A new adapter is set on every call, so all four slots are rebound from the fresh list.
        findViewById<RecyclerView>(R.id.rv_players).adapter = UserAdapter(wrappers)
    }

    fun reset() {
        init()
    }

    fun setStatus(status: String?, isWaiting: Boolean) {

        // While waiting, the whole content is hidden and no prompt, tip or animation changes.
        if (isWaiting) {
            clContent.visibility = GONE
            return
        }

        clContent.visibility = VISIBLE

        // A null or empty status leaves the content visible with the previous tip and animation.
        if (TextUtils.isEmpty(status)) return

        var tipId = 0
        var animPosition = 8
        // Each direction maps to a voice clip, a tip string and an animation segment, and segment
        // 9 covers the neutral cases. A value of 0 for the audio or tip means nothing is played or
        // shown.
        val audioId = when (status) {
            "straight" -> {
                animPosition = 9
                tipId = R.string.challenge_prepare_tip_straight
                R.raw.keep_upright
            }
            "no_person" -> {
                animPosition = 9
                tipId = R.string.challenge_prepare_tip_no_person
                R.raw.no_body
            }
            "front" -> {
                animPosition = 1
                tipId = R.string.challenge_prepare_tip_front
                R.raw.forward
            }
            "back_right" -> {
                animPosition = 4
                tipId = R.string.challenge_prepare_tip_back_right
                R.raw.back_right
            }
            "front_right" -> {
                animPosition = 2
                tipId = R.string.challenge_prepare_tip_front_right
                R.raw.forward_right
            }
            "back" -> {
                animPosition = 5
                tipId = R.string.challenge_prepare_tip_back
                R.raw.back
            }
            "front_left" -> {
                animPosition = 8
                tipId = R.string.challenge_prepare_tip_front_left
                R.raw.forward_left
            }
            "right" -> {
                animPosition = 3
                tipId = R.string.challenge_prepare_tip_right
                R.raw.right
            }
            "back_left" -> {
                animPosition = 6
                tipId = R.string.challenge_prepare_tip_back_left
                R.raw.back_left
            }
            "left" -> {
                animPosition = 7
                tipId = R.string.challenge_prepare_tip_left
                R.raw.left
            }
            "ready" -> {
                animPosition = 9
                // Ready hides the tip, while an unknown status leaves the last tip on screen.
                tvGuide.visibility = INVISIBLE
                0
            }
            else -> {
                animPosition = 9
                0
            }
        }

        // The clip plays on every call, so repeating the same status repeats the prompt.
        if (audioId != 0) AudioPlayer.playAudio(context, audioId, 0)

        if (tipId != 0) tvGuide.apply {
            visibility = VISIBLE
            setText(tipId)
        }

        playAnimation(animPosition)
    }

    /**
     * Plays the segment (1..9) of the direction animation for the given position.
     */
    private fun playAnimation(uiStatue: Int) {
        // The segment is computed at play time, so it uses whatever maxFrame holds at that moment.
        val model = getFrames(uiStatue)
        findViewById<FontDelegateLottieAnimationView>(R.id.lottiePosition).apply {
            setMinAndMaxFrame(model.first, model.second)
        }.playAnimation()
    }

    override fun setVisibility(visibility: Int) {

        // Read before super changes it, so that a real transition can be detected.
        val oldVisibility = getVisibility()
        super.setVisibility(visibility)

        if (visibility == VISIBLE) {
            startAutoExitTask()
        } else {
            cancelAutoExitTask()
        }

        // Only a change into INVISIBLE or GONE resets the content. VISIBLE to GONE resets, GONE to
        // INVISIBLE also resets, and GONE to GONE does not.
        if (visibility != oldVisibility && visibility != VISIBLE) {
            init()
        }
    }

    private fun cancelAutoExitTask() {
        autoExitTask?.let {
            removeCallbacks(it)
            autoExitTask = null
        }
    }

    private fun startAutoExitTask() {
    }

    /**
     * A null user marks a free slot.
     */
    data class UserWrapper(val user: User? = null)

    class UserAdapter(private val users: List<UserWrapper>) : RecyclerView.Adapter<UserAdapter.UserViewHolder>() {

        override fun getItemCount(): Int {
            return users.size
        }

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            holder.bind(users[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_player, parent, false)
            return UserViewHolder(itemView)
        }

        class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val ivAvatar: ImageView = itemView.findViewById(R.id.iv_avatar)
            private val ivAvatarMask: ImageView = itemView.findViewById(R.id.iv_avatar_mask)
            private val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)
            private val tvName: TextView = itemView.findViewById(R.id.tv_name)

            /**
             * Both branches set every view, because a recycled holder keeps the state of its
             * previous binding.
             */
            fun bind(user: UserWrapper) {
                val u = user.user
                if (u != null) {
                    Glide.with(ivAvatar)
                            .load(u.avatarUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .into(ivAvatar)

                    ivAvatar.setBackgroundResource(R.drawable.circle_white)
                    // A ready user shows the check with no mask. Otherwise the mask covers the
                    // avatar and the check is hidden but keeps its space.
                    ivAvatarMask.visibility = if (u.slimReady) View.GONE else View.VISIBLE
                    ivCheck.visibility = if (u.slimReady) View.VISIBLE else View.INVISIBLE

                    tvName.text = u.nickName
                    tvName.alpha = 1f
                } else {
                    Glide.with(ivAvatar)
                            .load(R.drawable.ic_avatar_available)
                            .into(ivAvatar)

                    // Resource 0 removes the white circle background that occupied slots get.
                    ivAvatar.setBackgroundResource(0)
                    ivAvatarMask.visibility = View.GONE
                    ivCheck.visibility = View.INVISIBLE

                    tvName.setText(R.string.training_pk_player_empty)
                    tvName.alpha = 0.5f
                }
            }

        }

    }

    /**
     * Frame range of the given segment when the animation is split into nine equal parts;
     * falls back to the last segment when the range is empty.
     */
    private fun getFrames(position: Int): Pair<Int, Int> {
        var view0 = Pair(0, 0)
        // Segment n spans ceil(maxFrame/9*(n-1)) to ceil(maxFrame/9*n); for example, maxFrame 90
        // and position 3 give frames 20 to 30.
        val view1 = Pair(ceil(maxFrame/ 9 * (position - 1)).toInt(), ceil(maxFrame/ 9 * position).toInt())
        // When maxFrame is still 0, both ends are 0 and the fallback is also (0, 0).
        return if (view1.first < view1.second) view1 else Pair(ceil(maxFrame / 9 * 8).toInt(), ceil(maxFrame / 9 * 9).toInt())
    }
}
