/*
 * Backs the playground stage-show list, where the viewer can like or unlike each user's show.
 * addStageList replaces the list's contents. A call without a message hash records each entry's
 * liked flag. A call with a hash skips a repeated hash and reapplies the flags remembered locally.
 * The adapter binds each row's animation view and sends a like request on click. The item, its
 * count and likedStates change only once that request succeeds.
 */
package com.sysato.taurus.ui.course.model

import android.annotation.SuppressLint
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.TrainingStageShow
import com.sysato.taurus.ui.course.listen.IPlaygroundListener
import com.sysato.taurus.ui.course.viewModel.PlaygroundInteractionModel
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.BaseItemViewModel
import unnamed.SafeClickListener2
import unnamed.TaurusRepository

/**
 * 平台交互 抢镜item
 * @property viewModel PlaygroundInteractionModel
 */
class PlaygroundRobMirrorItemModel(
    viewModel: PlaygroundInteractionModel
) : BaseItemViewModel<PlaygroundInteractionModel>(viewModel), IPlaygroundListener {
    var seriesId: Long = 0
    /**
     * Keyed by stageShowRecordId, these flags let later message-driven refreshes keep likes made
     * on this screen.
     */
    val likedStates = mutableMapOf<Long, Boolean>()

    val emptyField = ObservableField<Boolean>(true)
    /**
     * A call without a hash resets this to null, so a hash seen before that call is processed
     * again afterwards.
     */
    private var lastMsgHashCode: Long? = null

    val mirrorList = ObservableArrayList<TrainingStageShow.LatestUsers>()
    val itemBinding: ItemBinding<TrainingStageShow.LatestUsers> = ItemBinding.of(BR.item, R.layout.item_playground_rob_mirror)

    val adapter = object : BindingRecyclerViewAdapter<TrainingStageShow.LatestUsers>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val item = mirrorList[position]
            val animView = holder.itemView.findViewById<SafeLottieAnimationView>(R.id.lottie_anim)
            // Progress is set only when idle, so a rebind does not jump a running like animation
            // to its last frame.
            if (!animView.isAnimating) {
                animView.progress = if (item.liked) 1f else 0f
            }
            animView.setOnClickListener(SafeClickListener2 {
                likeStage(
                    viewModel.stadium?.contentId,
                    seriesId,
                    item.accountId,
                    if( item.liked) "CANCEL" else "LIKE",
                    item.trainingRecordId,
                    item.stageShowRecordId
                ) {
                    // This runs only after the request succeeds. For example, unliked with 3 likes
                    // becomes liked with 4, and the animation plays.
                    item.liked = !item.liked
                    if (item.liked) {
                        item.likedCount++
                        animView.playAnimation()
                    } else {
                        item.likedCount--
                        animView.progress = 0f
                    }
                    likedStates[item.stageShowRecordId] = item.liked
                    item.userField.notifyChange()
                }
            })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addStageList(stageList: List<TrainingStageShow.LatestUsers>?, msgHashCode: Long? = null) {
        // The same message arriving twice is ignored, leaving the list and adapter untouched.
        if (msgHashCode != null) {    //点赞消息 lastMsg 重复
            if (msgHashCode == lastMsgHashCode) return
        }
        lastMsgHashCode = msgHashCode

        mirrorList.clear()
        val isEmpty = stageList == null || stageList.isEmpty()
        if (!isEmpty) {
            stageList?.forEach {
                if (msgHashCode == null) {   //mirror
                    likedStates[it.stageShowRecordId] = it.liked
                } else {
                    // Entries not yet in likedStates keep the liked value that came with the
                    // message.
                    if (likedStates.containsKey(it.stageShowRecordId)) {
                        it.liked = likedStates[it.stageShowRecordId] == true
                    }
                }
                mirrorList.add(it)
            }
        }
        adapter.notifyDataSetChanged()

        // This is true both for a null list and for an empty list.
        emptyField.set(isEmpty)
        emptyField.notifyChange()
    }

    /**
     * The request carries event "LIKE" or "CANCEL". Within this callback, block is called only
     * from onSuccess.
     */
    fun likeStage(contentId: String?, seriesId: Long?, likedUserId: String?, event: String, trainingRecordId: Long?,showStageRecordId : Long?, block: () -> Unit) {
        val callback = object : ApiCallback<Boolean>() {
            override fun onSuccess(result: Boolean?) {
                super.onSuccess(result)
                block()
            }
        }
        TaurusRepository.getInstance().classroomUpVoteStage(contentId, seriesId, likedUserId, event, trainingRecordId,showStageRecordId, callback)
    }

}
