/*
 * Holds the friend ranking shown in a playground interaction panel and the tracking events around
 * it. addFriendList fills friendList, which the adapter binds row by row, and keeps at most six
 * rows inline. When there are more, it hands the full list to popModel and sets lookAtMoreField so
 * lookMore can open a dialog bound to popModel. Each row's like animation click goes through
 * handleLikeAnim, then syncs the like back to viewModel.
 */
package com.sysato.taurus.ui.course.model

import android.widget.FrameLayout

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.R
import com.sysato.taurus.entity.ChallengeRank
import com.sysato.taurus.ui.course.dialog.PlaygroundFriendDialog
import com.sysato.taurus.ui.course.listen.IPlaygroundListener
import com.sysato.taurus.ui.course.viewModel.PlaygroundInteractionModel
import com.sysato.taurus_base.widget.SafeLottieAnimationView

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

import unnamed.AppManager
import unnamed.BaseItemViewModel
import unnamed.BuriedPointTracker
import com.lxj.xpopup.XPopup
import unnamed.SafeClickListener2
import unnamed.gone
import unnamed.visible

class PlaygroundFriendItemModel(
    val viewModel: PlaygroundInteractionModel,
) : BaseItemViewModel<PlaygroundInteractionModel>(viewModel), IPlaygroundListener {

    /**
     * Created on first access. It is fed only when the list has more than six entries.
     */
    val popModel by lazy { PlaygroundRankItemModel(viewModel, true) }

    /**
     * True only when the last list passed to addFriendList had more than six entries.
     */
    val lookAtMoreField = ObservableField<Boolean>(false)

    val friendList = ObservableArrayList<ChallengeRank>()

    val itemBinding: ItemBinding<ChallengeRank> = ItemBinding.of(com.sysato.taurus.BR.item, R.layout.item_playground_friend)

    val adapter = object : BindingRecyclerViewAdapter<ChallengeRank>() {
        // Exceptions from the base binding are printed and swallowed, so the per-row setup below
        // still runs.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
            try {
                super.onBindViewHolder(holder, i, payloads)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val friend = friendList[i]
            holder.itemView.findViewById<FrameLayout>(R.id.fl_rank)?.let {
                // Follower mode hides the rank frame for every row, whatever isVisiable says.
                if (viewModel.trainingFollowerField.get()) {
                    it.gone()
                } else {
                    if (friend.isVisiable) it.visible() else it.gone()
                }
            }
            val lottieView = holder.itemView.findViewById<SafeLottieAnimationView>(R.id.lottie_anim)
            // Progress is set only when no animation is running, so a rebind does not cut a like
            // animation short. Liked rows show the end frame (1f), others the start frame (0f).
            if (!lottieView.isAnimating) {
                lottieView.progress = if (friend.liked) 1f else 0f
            }
            // The listener is replaced on every bind, so it always captures this row's friend. The
            // callback's result goes to syncLike, and follower mode decides which like event is
            // tracked.
            lottieView.setOnClickListener(SafeClickListener2 {
                val lottieAnim = holder.itemView.findViewById<SafeLottieAnimationView>(R.id.lottie_anim)
                handleLikeAnim(lottieAnim, IPlaygroundListener.LikeParams(viewModel.stadium, friend, viewModel.roomDetailEntity?.roomId?.toString(), "ROOM_USER")) {
                    viewModel.syncLike(it)
                    if (viewModel.trainingFollowerField.get()) {
                        likeFollowerPoint(viewModel.stadium, friend.accountId, friend.username)
                    } else {
                        likePoint(viewModel.stadium, friend.accountId, friend.username, roomId = viewModel.roomDetailEntity?.roomId?.toString())
                    }
                }
            })
        }
    }

    /**
     * With mine, every passed item is marked as a train-room item. For example, 10 items send all
     * 10 to popModel, show the first 6 and set lookAtMoreField to true. With 6 items all are
     * shown, the flag is false and popModel is left unchanged.
     */
    fun addFriendList(list: List<ChallengeRank>, mine: Boolean = false) {
        friendList.clear()
        var isHidden = false
        if (mine) {
            for (item in list) {
                item.isTrainRoom = true
            }
        }
        if (list.size > 6) {
            isHidden = true
            popModel.addRankList(list)
        }
        friendList.addAll(if (isHidden) list.subList(0, 6) else list)
        lookAtMoreField.set(isHidden)
        // ObservableField.set does not notify when the value is unchanged, so this forces
        // observers to refresh.
        lookAtMoreField.notifyChange()
        if (viewModel.trainingFollowerField.get()) {
            // Reports the full list size, not the number of rows shown.
            displayFollowerPoint(viewModel.stadium, list.size)
        } else {
            displayPoint(viewModel.stadium, roomId = viewModel.roomDetailEntity?.roomId?.toString())
        }
        if (isHidden) {
            lookMorePoint("display")
        }
    }

    private fun lookMorePoint(eventId: String) {
        BuriedPointTracker.buriedPointV2("interaction_tab", eventId) {
            it.put("element_name", "check_all")
            it.put("content_id", viewModel.stadium?.contentId)
            it.put("room_id", viewModel.roomDetailEntity?.roomId?.toString())
            it.put("verse_id", viewModel.stadium?.segId)
            // Follower mode takes priority, then a present room detail. Otherwise the name comes
            // from the stadium node type, with 0 used when it is missing.
            it.put(
                "module_name", if (viewModel.trainingFollowerField.get()) "friend_moving_module" else
                    (if (viewModel.roomDetailEntity != null) "thematic_training_ranking_module" else stadiumNodeType(viewModel.stadium?.nodeT ?: 0, isTrainRoom = true))
            )
        }
    }

    fun lookMore() {
        // Without a current activity no dialog opens, but the click is still tracked.
        AppManager.getAppManager().currentActivity()?.let { host ->
            XPopup.Builder(host).isDestroyOnDismiss(true).asCustom(PlaygroundFriendDialog(host).apply {
                bindItemModel(popModel)
            }).show()
        }
        lookMorePoint("click")
    }

    companion object
}
