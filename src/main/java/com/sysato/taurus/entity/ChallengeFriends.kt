/*
 * Backs a friend challenge ranking shown after training. On creation it copies the rank list into
 * an observable list and logs a display event. Each bound row gets two click handlers. Tapping a
 * row opens that friend's home page unless the friend is anonymous. Tapping the like area first
 * checks membership, then sends a like or cancel request to the challenge or course endpoint,
 * depending on the record. Only after the server accepts does the callback flip the row's liked
 * flag, adjust its count, drive the animation, refresh bindings and post a sync event. Without a
 * record, like taps send nothing.
 */
package com.sysato.taurus.entity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.RoleUtils
import unnamed.RouterFacade
import unnamed.SafeClickListener
import unnamed.TaurusRepository
import unnamed.AppManager
import unnamed.UserManager
import kotlin.random.Random

class ChallengeFriends(val friendBattle: FriendBattle, val record: TrainingRecord? = null) {

    /**
     * Toast messages; one is picked at random after each successful like.
     */
    private val tips by lazy {
        mutableListOf(
            R.string.accountantResourceLikeComment1,
            R.string.accountantResourceLikeComment2,
            R.string.accountantResourceLikeComment3,
            R.string.accountantResourceLikeComment4
        )
    }

    /**
     * Observable so that bound views track changes. It is filled once in init, and a null rankInfo
     * leaves it empty.
     */
    val rankInfoList: ObservableArrayList<FriendBattle.RankInfo> = ObservableArrayList()

    init {
        friendBattle.rankInfo?.let { rankInfoList.addAll(it) }
        // The record id is logged as null when no record was given.
        BuriedPointTracker.buriedPointV2("training_summary", "display") {
            it.put("element_name", "challenge_friends_summary")
            it.put("record_id", record?.trainingRecordId?.toString())
        }
    }

    val rankInfoBind: ItemBinding<FriendBattle.RankInfo> =
        ItemBinding.of(BR.rankInfo, R.layout.layout_course_summary_challenge_friends_item)

    val rankInfoAdapter = object : BindingRecyclerViewAdapter<FriendBattle.RankInfo>() {

        // Handlers are reattached on every bind so they capture the current row. The row data is
        // read from rankInfoList at the same position, so the adapter's items must be that list.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val info = rankInfoList[position]
            holder.itemView.setOnClickListener(SafeClickListener {
                when {
                    info.isAnonymous -> ToastUtils.showToast(R.string.textAbnormal)
                    else -> {
                        val activity = AppManager.getAppManager().currentActivity()
                        if (activity != null) {
                            RoleUtils.gotoPersonalHomePage(activity, info.roles, info.accountId)
                            clickFriendsPoint("user_card_friends_ranking", info)
                        }
                    }
                }
            })

            val likeAnimationView = holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim)
            // Skipping a running animation keeps a like animation from being cut off on rebind.
            // Otherwise the animation jumps to its end frame when liked and its first frame when
            // not.
            if (!likeAnimationView.isAnimating) {
                likeAnimationView.progress = if (info.liked) 1f else 0f
            }
            holder.itemView
                .findViewById<ConstraintLayout>(R.id.ll_like)
                .setOnClickListener(SafeClickListener {
                    // The animation view is looked up again at click time from the same item view.
                    likeClickCommand(info, holder.itemView.findViewById(R.id.like_anim))
                })

        }
    }

    private fun clickFriendsPoint(elementName: String, info: FriendBattle.RankInfo) {
        BuriedPointTracker.buriedPointV2("training_summary", "click") {
            it.put("element_name", elementName)
            it.put("user_id", info.accountId)
            it.put("modal_name", "challenge_friends_summary")
            it.put("nickname", info.nickname)
            it.put("record_id", record?.trainingRecordId?.toString())
        }
    }

    /**
     * The frozen check runs first, so a frozen member sees the thaw toast rather than the join
     * prompt.
     */
    private fun isUserMember(): Boolean {
        val personalInfo = UserManager.getInstance().personalInfo
        if (personalInfo.isFrozenMember) {
            ToastUtils.showToast(R.string.toastFreezeThaw)
            return false
        }
        if (!personalInfo.isUserMember) {
            ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.textGoNow)
            return false
        }
        return true
    }

    private fun likeClickCommand(info: FriendBattle.RankInfo, animationView: SafeLottieAnimationView) {
        if (!isUserMember()) return
        // The operation is chosen from the current liked flag. The flag itself changes only in
        // likeObserver after the server succeeds, so a failed request leaves the row unchanged.
        val operation = if (info.liked) "CANCEL" else "LIKE"
        record?.let {
            /**
             * Challenge records use the challenge endpoint; all others use the course endpoint,
             * with identical arguments.
             */
            if (it.isChallenge) {
                TaurusRepository.getInstance().challengeLikeSubmit(
                    operation,
                    it.contentName,
                    info.accountId,
                    info.trainingRecordId,
                    it.businessId,
                    likeObserver(info, animationView)
                )
            } else {
                TaurusRepository.getInstance().courseLikeSubmit(
                    operation,
                    it.contentName,
                    info.accountId,
                    info.trainingRecordId,
                    it.businessId,
                    likeObserver(info, animationView)
                )
            }
        }
    }

    // Toggles the local like state and broadcasts it once the server accepted the change
    private fun likeObserver(
        rankInfo: FriendBattle.RankInfo,
        animationView: SafeLottieAnimationView
    ) = object : ApiCallback<Any?>() {
        override fun onSuccess(data: Any?) {
            // With liked false and a count of 3, the flag becomes true and the count 4, the
            // animation plays, a random tip shows and the click is tracked. Unliking returns the
            // count to 3 and resets the animation to frame 0.
            rankInfo.liked = !rankInfo.liked
            if (rankInfo.liked) {
                rankInfo.likesCount++
                animationView.playAnimation()
                ToastUtils.showToast(tips[Random.nextInt(tips.size)])
                clickFriendsPoint("thumbsup_friends_ranking", rankInfo)
            } else {
                rankInfo.likesCount--
                animationView.progress = 0f
            }
            // notifyChange is called explicitly so that bindings refresh even when set receives
            // the same object it already holds.
            rankInfo.rankField.set(rankInfo)
            rankInfo.rankField.notifyChange()
            // Broadcasts the record and account ids so other screens can update their like state
            // for this record.
            RouterFacade.get("SYNC_LIKE_STATUS")
                .post(mutableMapOf("trainingRecordId" to rankInfo.trainingRecordId, "accountId" to rankInfo.accountId))
        }
    }
}
