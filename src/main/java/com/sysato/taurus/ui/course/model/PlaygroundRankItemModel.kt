/*
 * Drives a RecyclerView of ChallengeRank rows for a course playground ranking, either inline or
 * inside a popup dialog. The host PlaygroundInteractionModel supplies the shared state that
 * decides how each row is styled and how likes and tracking points are reported: roomDetailEntity,
 * trainingFollowerField and stadium. addRankList replaces the list contents and updates the empty
 * flag. The adapter then lays out each bound row and attaches a like handler. reportDisplayPoint
 * sends a display tracking point only when rows exist.
 */
package com.sysato.taurus.ui.course.model

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.ChallengeRank
import com.sysato.taurus.ui.course.listen.IPlaygroundListener
import com.sysato.taurus.ui.course.viewModel.PlaygroundInteractionModel
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.widget.TaurusTextView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.BaseItemViewModel
import unnamed.ResourceHelper
import unnamed.SafeClickListener
import unnamed.gone
import unnamed.visible

/**
 * isPopupDialog picks between the popup styling branch and the inline background branch in the
 * adapter.
 */
class PlaygroundRankItemModel(
    val viewModel: PlaygroundInteractionModel,
    val isPopupDialog: Boolean = false
) :
    BaseItemViewModel<PlaygroundInteractionModel>(viewModel), IPlaygroundListener {

    /**
     * Starts true so the empty state shows until addRankList supplies rows.
     */
    val emptyField = ObservableField(true)
    val rankList: ObservableArrayList<ChallengeRank> = ObservableArrayList()
    val itemBinding: ItemBinding<ChallengeRank> = ItemBinding.of(BR.item, R.layout.item_playground_rank)
    val adapter: BindingRecyclerViewAdapter<ChallengeRank> = object : BindingRecyclerViewAdapter<ChallengeRank>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            // Binding failures are only logged so the row setup below still runs
            try {
                super.onBindViewHolder(holder, position, payloads)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Indexes rankList with the adapter's position, so rankList must hold an entry for
            // every position the adapter binds, or this throws.
            val entity = rankList[position]
            // Popup rows have three layouts. With a room detail, the group is hidden and the
            // divider and train-room username are shown. In follower mode, the group and divider
            // are hidden and ll_username is shown. Otherwise, the group and ll_username are shown.
            if (isPopupDialog) {
                val group = holder.itemView.findViewById<Group>(R.id.group)
                if (viewModel.roomDetailEntity != null) {
                    gone(group)
                    visible(holder.itemView.findViewById(R.id.view_divide))
                    visible(holder.itemView.findViewById<TaurusTextView>(R.id.tv_username_train_room))
                    gone(holder.itemView.findViewById<LinearLayout>(R.id.ll_username))
                } else if (viewModel.trainingFollowerField.get()) {
                    gone(group)
                    gone(holder.itemView.findViewById(R.id.view_divide))
                    gone(holder.itemView.findViewById<TaurusTextView>(R.id.tv_username_train_room))
                    visible(holder.itemView.findViewById<LinearLayout>(R.id.ll_username))
                } else {
                    visible(group)
                    gone(holder.itemView.findViewById(R.id.view_divide))
                    gone(holder.itemView.findViewById<TaurusTextView>(R.id.tv_username_train_room))
                    visible(holder.itemView.findViewById<LinearLayout>(R.id.ll_username))
                }
                // Popup rows get fixed text colours, which are reapplied on every bind.
                holder.itemView.findViewById<TaurusTextView>(R.id.tv_rank).setTextColor(ResourceHelper.getColor(2131099757))
                holder.itemView.findViewById<TaurusTextView>(R.id.tv_username).setTextColor(ResourceHelper.getColor(2131099753))
                holder.itemView.findViewById<TaurusTextView>(R.id.tv_username_train_room)
                    .setTextColor(ResourceHelper.getColor(2131099753))
                holder.itemView.findViewById<TextView>(R.id.tv_results).setTextColor(ResourceHelper.getColor(2131099823))
                holder.itemView.findViewById<TextView>(R.id.tv_result_tip).setTextColor(ResourceHelper.getColor(2131099823))
                holder.itemView.findViewById<TextView>(R.id.tv_up_number).setTextColor(ResourceHelper.getColor(2131099956))
            } else {
                // Inline rows mark the logged-in account's own entry with a distinct background.
                // Every other row gets the other resource, so a recycled view never keeps the
                // highlight from an earlier row.
                if (LoginManager.getInstance().accountId == entity.accountId) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_playground_rank_item)
                } else {
                    holder.itemView.setBackgroundResource(2131100809)
                }
            }

            val lottieAnimationView = holder.itemView.findViewById<SafeLottieAnimationView>(R.id.lottie_anim)
            // Sets progress only while no animation is running, so a like animation in progress is
            // not cut short. A liked row shows the end frame (1f) and an unliked row the start
            // frame (0f).
            if (!lottieAnimationView.isAnimating) {
                lottieAnimationView.progress = if (entity.liked) 1f else 0f
            }
            // The listener is replaced on every bind, so it always acts on the entity now shown in
            // this row.
            lottieAnimationView.setOnClickListener(SafeClickListener {
                val params = IPlaygroundListener.LikeParams(
                    viewModel.stadium,
                    entity,
                    viewModel.roomDetailEntity?.roomId?.run { toString() },
                    "COURSE_TRAINING_RECORD"
                )
                // The callback's result is passed to syncLike first, and then the matching like
                // tracking point is reported.
                handleLikeAnim(holder.itemView.findViewById(R.id.lottie_anim), params) {
                    viewModel.syncLike(it)
                    if (viewModel.trainingFollowerField.get()) {
                        // The follower path takes the username from the bound entity, while the
                        // other path takes it from the callback's result.
                        val desc = entity.username
                        likeFollowerPoint(viewModel.stadium, entity.accountId, desc, isPopupDialog)
                    } else {
                        likePoint(
                            viewModel.stadium,
                            entity.accountId,
                            it.username,
                            isPopupDialog,
                            roomId = viewModel.stadium?.roomId
                        )
                    }
                }
            })
        }
    }

    /**
     * The old rows are cleared before the new ones are added, so a call with an empty list shows
     * the empty state.
     */
    fun addRankList(result: List<ChallengeRank>) {
        rankList.clear()
        rankList.addAll(result)
        emptyField.set(rankList.size == 0)
        // ObservableField.set notifies only when the value changes, so notifyChange forces
        // observers to refresh even when the flag stays the same.
        emptyField.notifyChange()
    }

    fun reportDisplayPoint() {
        // Nothing is reported for an empty list. In follower mode, the row count is reported;
        // otherwise the room id is sent when there is one.
        if (rankList.size > 0) {
            if (viewModel.trainingFollowerField.get()) {
                displayFollowerPoint(viewModel.stadium, rankList.size, isPopupDialog)
            } else {
                displayPoint(
                    viewModel.stadium,
                    isPopupDialog = isPopupDialog,
                    roomId = viewModel.roomDetailEntity?.roomId?.run { toString() }
                )
            }
        }
    }
}
