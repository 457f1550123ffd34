/*
 * Shows up to six live-room users in a RecyclerView with the newest at the front, and sends
 * overflow to a "more" badge that has an avatar and a participant count. setData is the main entry
 * point. Its first call, made while displayUsers is empty, seeds rawUsers with the local user and
 * then shows the first six. Later calls insert only an unseen head-of-list user and push
 * heart-rate changes into bound rows. cueUser and cueAndAddMe bring a user to the front, and
 * CueItemAnimator fades inserted rows in and then asks LiveRoomItemCallback to play a cue over the
 * row.
 */
package com.sysato.virgo.training.liveroom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.view.R
import com.sysato.virgo.widgets.accompany.AccompanyView.LayoutManager as HorizontalNewLineManager
import java.text.DecimalFormat
import java.util.LinkedList
import kotlinx.android.synthetic.main.view_live_room.view.*
import unnamed.BaseItemAnimator
import unnamed.CubicBezierInterpolator
import unnamed.SysatoLog
import unnamed.GlideLoadListener
import unnamed.LiveRoomUserAdapter
import unnamed.LiveRoomDataSource
import unnamed.LiveRoomViewHolder
import unnamed.ThreadUtils2

open class LiveRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LiveRoomDataSource {

    /**
     * Rows the adapter binds, exposed through getData and getTotal; every insert path here trims
     * it back to six or fewer.
     */
    internal val displayUsers = LinkedList<LiveRoomBean>()
    /**
     * Every known user: the local user first from the initial setData, with newcomers prepended;
     * cueUser searches here, so it can restore users pushed out of displayUsers.
     */
    private val rawUsers = LinkedList<LiveRoomBean>()

    /**
     * Shared by the animator and by cueUser's position-0 branch so that both draw cues the same
     * way.
     */
    private val cueCallback = LiveRoomItemCallback(this)

    /**
     * Latest total from setData; it is shown instead of displayUsers.size only while the badge is
     * visible.
     */
    private var participantCount: Int = 0
    private lateinit var contentAdapter: LiveRoomUserAdapter

    /**
     * Inflation must come first so that recycler_content exists; the adapter reads its rows back
     * from this view as a LiveRoomDataSource.
     */
    init {
        inflate(context, R.layout.view_live_room, this)

        recycler_content.apply {
            layoutManager = HorizontalNewLineManager()
            adapter = LiveRoomUserAdapter(this@LiveRoomView)
            itemAnimator = CueItemAnimator(cueCallback)
        }

        contentAdapter = recycler_content.adapter as LiveRoomUserAdapter
    }

    /**
     * Loads the avatar of the user who just fell off the end into the badge on every call, but
     * fades the badge in over 400 ms only when it was hidden, so repeated overflows just swap the
     * image.
     */
    private fun displayMove(item: LiveRoomBean) {
        Glide.with(context)
            .asBitmap()
            .load(item.avatar)
            .listener(GlideLoadListener("LiveRoomHolder#mAvatar"))
            .placeholder(R.drawable.ic_head_default)
            .apply(RequestOptions.circleCropTransform())
            .into(iv_more_avatar)

        if (rl_more.visibility != View.VISIBLE) {
            rl_more.alpha = 0f
            rl_more.visibility = View.VISIBLE
            val anim = ObjectAnimator.ofFloat(rl_more, View.ALPHA, 0f, 1f)
            anim.interpolator = CubicBezierInterpolator(.33f, 0f, .67f, 1f)
            anim.duration = 400
            anim.start()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun displayParticipant() {
        // Posted to the UI thread because it writes tv_count; it reads rl_more visibility when it
        // runs, not when it is posted.
        ThreadUtils2.postToUiThread {
            val d = if (rl_more.visibility == View.VISIBLE)
                participantCount
            else
                displayUsers.size

            // Counts above 10000 are shown in units of ten thousand with at most one decimal:
            // 12345 becomes 1.2345 and prints as "1.2 w", while exactly 10000 still prints as
            // 10000.
            if (d > 10000) {
                tv_count.text = DecimalFormat("0.#").format(d.toFloat() / 1e4f) + " w"
            } else {
                tv_count.text = d.toString()
            }
        }
    }

    /**
     * Null when no holder is bound at that adapter position.
     */
    private fun findViewHolder(position: Int) =
        recycler_content.findViewHolderForAdapterPosition(position) as LiveRoomViewHolder?

    private fun insertItemFirst(item: LiveRoomBean) {
        SysatoLog.info(
            "LiveRoomView",
            "insertItemFirst, displaySize=${displayUsers.size} rawSize=${rawUsers.size} item=$item"
        )
        displayUsers.add(0, item)
        contentAdapter.notifyItemInserted(0)
        // With a seventh row, the last row is reported removed, handed to displayMove for the
        // badge, and only then dropped, so displayUsers.last is read before removeLast.
        if (displayUsers.size > 6) {
            contentAdapter.notifyItemRemoved(displayUsers.size - 1)
            displayMove(displayUsers.last)
            displayUsers.removeLast()
        }
    }

    private fun notifyItem(position: Int, heartRate: Double?) {
        // Returns early on an empty list, but position must still be a valid index otherwise.
        if (displayUsers.size < 1) return

        val bean = displayUsers[position]
        // Only a changed value touches the holder, and changeHeart updates the row in place
        // instead of going through an adapter notify.
        if (displayUsers.isNotEmpty() && bean.heartRate != heartRate) {
            bean.heartRate = heartRate
            findViewHolder(position)?.changeHeart(bean)
        }
    }

    @Synchronized
    fun cueAndAddMe(me: LiveRoomBean) {
        // When six rows are showing, the last one is dropped without going to the badge, then the
        // local user is inserted at the front, which triggers the fade-in and cue.
        if (displayUsers.size >= 6) {
            contentAdapter.notifyItemRemoved(displayUsers.size - 1)
            displayUsers.removeLast()
        }

        displayUsers.add(0, me)
        contentAdapter.notifyItemInserted(0)
    }

    @Synchronized
    fun cueUser(userId: String?) {
        // Only users known to rawUsers can be cued, and an unknown id does nothing; clearing isNew
        // makes any resulting cue the regular animation.
        val pos = rawUsers.find { it.accountId == userId }
        pos?.run {
            this.isNew = false

            when (val index = displayUsers.indexOf(pos)) {
                0 -> {
                    // position = 0: 已在首位，直接在原位播放提示。
                    val currentView = recycler_content.getChildAt(index)
                    // Centre of child 0 in this view's coordinates, using the same arithmetic as
                    // the animator; child 0 is taken as the row at adapter position 0.
                    val centerX = recycler_content.left + currentView.x + currentView.width / 2

                    val centerY = recycler_content.top + currentView.y + currentView.height / 2
                    cueCallback.onItemCue(centerX, centerY, false)
                }

                -1 -> {
                    // Not shown: trimmed like cueAndAddMe and inserted at the front, where the add
                    // animation plays the cue.
                    if (displayUsers.size >= 6) {
                        contentAdapter.notifyItemRemoved(displayUsers.size - 1)
                        displayUsers.removeLast()
                    }
                    displayUsers.add(0, pos)
                    contentAdapter.notifyItemInserted(0)
                }

                else -> {
                    // Shown further back: removed and reinserted at the front so that the add
                    // animation, and so the cue, runs again.
                    contentAdapter.notifyItemRemoved(index)
                    displayUsers.removeAt(index)
                    displayUsers.add(0, pos)
                    contentAdapter.notifyItemInserted(0)
                }
            }
        }
    }

    override fun getData(): MutableList<LiveRoomBean> = displayUsers

    /**
     * Gives subclasses the live rawUsers list itself.
     */
    protected fun getMRawUsers(): LinkedList<LiveRoomBean> = rawUsers

    override fun getTotal() = displayUsers.size

    fun hasDisplay(userId: String?): Boolean {
        return displayUsers.find { it.accountId == userId } != null
    }

    /**
     * Clearing the lists and hiding rl_more together means the next setData takes the first-call
     * path and the badge fades in afresh.
     */
    fun reset() {
        displayUsers.clear()
        rawUsers.clear()
        participantCount = 0
        rl_more.visibility = View.GONE
        contentAdapter.notifyDataSetChanged()
    }

    /**
     *
     * Called each time data changes.
     *
     * @param list: 用户列表，用于更新心率；首个用户若尚未出现则作为新用户插入。
     * @param me: 本地用户，list 里面可能没有本地用户。
     * @param participantCount: 参与人数。
     */
    @Synchronized
    fun setData(list: MutableList<LiveRoomBean>, me: LiveRoomBean, participantCount: Int) {
        // The logged size counts me even when list lacks it: an empty list logs 1, and four users
        // without me log 5.
        SysatoLog.info(
            "LiveRoomView",
            "setData(size=${if (list.isNotEmpty()) (if (list.contains(me)) list.size else list.size + 1) else 1}), contains=${list.contains(me)}, Participants=$participantCount, displaySize=${displayUsers.size})"
        )

        this.participantCount = participantCount

        // 首次 displayUsers 为空
        if (displayUsers.isEmpty()) {
            // 首次需要过滤自己
            val target = list.find { it.accountId == me.accountId }
            // This removes the entry from the caller's list itself, so me appears exactly once in
            // rawUsers.
            target?.let { list.remove(target) }

            rawUsers.clear()
            rawUsers.add(me)
            rawUsers.addAll(list)

            displayUsers.clear()
            // Example: me plus eight others shows me and the first five others, and rawUsers[6],
            // the sixth other, goes to the badge; the badge is therefore visible when
            // displayParticipant's posted block runs, so it shows participantCount.
            if (rawUsers.size > 6) {
                val sub = rawUsers.subList(0, 6)
                displayUsers.clear()
                displayUsers.addAll(sub)
                displayMove(rawUsers[6])
            } else {
                displayUsers.addAll(rawUsers)
            }

            displayParticipant()
            contentAdapter.notifyDataSetChanged()

            return
        } else {
            // 只检查列表首个用户是否为新用户。

            val target = list.firstOrNull()
            if (target != null) {
                // Matching uses accountId through equals; isNew makes the animator play the
                // new-user cue once the row finishes fading in.
                if (!displayUsers.contains(target) && !rawUsers.contains(target)) {
                    /** 新用户 **/
                    target.isNew = true
                    // Also prepended to rawUsers so that later calls and cueUser can find it.
                    rawUsers.add(0, target)
                    insertItemFirst(target)
                }
            }

            // The local user's rate comes from me, because list may omit it; other rows take their
            // list entry's rate, and displayed users missing from list keep their last reading.
            for (i in 0 until displayUsers.size) {
                if (displayUsers[i] == me) {
                    notifyItem(i, me.heartRate)
                } else {
                    val targetBean = list.find { it == displayUsers[i] }
                    targetBean?.run {
                        notifyItem(i, this.heartRate)
                    }
                }
            }

            displayParticipant()
        }
    }

    /**
     * Fades added rows to full opacity over 500 ms and, when each fade ends, looks up the row's
     * user through the callback and plays a cue at the row's centre.
     */
    class CueItemAnimator(val itemCallback: ItemCallback) : BaseItemAnimator() {

        override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
            // The cast throws for any holder that is not a LiveRoomViewHolder.
            val tempHolder = holder as LiveRoomViewHolder
            val tempView = tempHolder.itemView
            val animation = tempView.animate()

            // The holder stays in mAddAnimations until the end callback removes it, and
            // dispatchFinishedWhenDone then runs.
            mAddAnimations.add(holder)
            animation.alpha(1f)
                .setDuration(500L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchAddStarting(holder)
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        // A cancelled fade still leaves the row fully opaque, and onAnimationEnd
                        // follows the cancel.
                        tempView.alpha = 1f
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // The view's animator is reused, so this listener must not fire for later
                        // animations on the same view.
                        animation.setListener(null)

                        dispatchAddFinished(holder)
                        mAddAnimations.remove(holder)
                        dispatchFinishedWhenDone()

                        // The centre is computed after the fade so the cue lands where the row
                        // settled: container offset plus the row's x or y plus half its size.
                        itemCallback.getItemUser(tempHolder.getId())?.let { user ->
                            val centerX =
                                itemCallback.getContainerPosition().first + tempView.x + tempView.width / 2
                            val centerY =
                                itemCallback.getContainerPosition().second + tempView.y + tempView.height / 2
                            itemCallback.onItemCue(centerX, centerY, user.isNew)

                            // 新用户提示只播放一次。
                            user.isNew = false
                        }
                    }
                })
                .start()
        }

        /**
         * Implemented by LiveRoomItemCallback, which gives access to the room's recycler offset,
         * displayed users and cue overlay.
         */
        interface ItemCallback {
            fun getContainerPosition(): Pair<Int, Int>
            fun getItemUser(accountId: String?): LiveRoomBean?
            fun onItemCue(centerX: Float, centerY: Float, isNew: Boolean)
        }
    }
}
