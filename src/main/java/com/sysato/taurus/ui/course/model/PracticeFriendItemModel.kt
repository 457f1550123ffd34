/*
 * Tracks which friends are practising alongside the user in a live course or room and shows them
 * as a list item with a per-friend upvote button. Server updates arrive through handleFriendData,
 * which edits the ordered friends list and its id index, then handleFriends rebuilds the visible
 * list, capped at six. When there are more than six, the full list is pushed into popModel, a
 * second instance built with isPopupDialog true that backs the "see all" dialog opened by
 * lookAtMore. Display, click, swipe and close actions are sent to BuriedPointTracker with the
 * content or room and the first training plan's calendar id.
 */
package com.sysato.taurus.ui.course.model

import android.annotation.SuppressLint
import android.view.HapticFeedbackConstants
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.LiveBarrageEntity
import com.sysato.taurus.entity.PracticeFriend
import com.sysato.taurus.entity.PracticeFriend.User
import com.sysato.taurus.ui.course.dialog.PracticeFriendDialog
import com.sysato.taurus.ui.course.viewModel.LiveInteractionModel
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.AppManager
import unnamed.BaseItemViewModel
import unnamed.BuriedPointTracker
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import com.lxj.xpopup.XPopup
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.getSafe_2

class PracticeFriendItemModel(
    viewModel: LiveInteractionModel,
    val isPopupDialog: Boolean = false,
) : BaseItemViewModel<LiveInteractionModel>(viewModel) {

    companion object {
        /**
         * Cap on how many friends the inline list shows; anything past it is reached only through
         * the popup.
         */
        const val VISIBLE_COUNT = 6
    }


    /**
     * Created on first use, so no popup model exists until handleFriends first sees more than
     * VISIBLE_COUNT friends.
     */
    val popModel: PracticeFriendItemModel by lazy {
        PracticeFriendItemModel(viewModel, true)
    }
    //倒序,最后加入的在最前面
    private val usersById = mutableMapOf<Long, User>()
    /**
     * Kept in step with usersById: every add or remove updates both, so an id check on the map
     * stands in for a scan of this list.
     */
    private val friends = mutableListOf<User>()

    /**
     * Holds the total number of friends, not the number shown, so it can exceed VISIBLE_COUNT.
     */
    val countField = ObservableField<Int>()
    internal val visibleFriends: ObservableArrayList<User> = ObservableArrayList()

    /**
     * In the popup the first item is a title string, so every friend sits one adapter position
     * later than its visibleFriends index. Which title is used depends on whether roomDetailEntity
     * was set when this model was built.
     */
    val itemList: MergeObservableList<Any> = MergeObservableList<Any>().apply {
        if (isPopupDialog) {
            if (viewModel.roomDetailEntity != null) {
                insertItem(
                    ResourceHelper.getString(R.string.sysato_practice_pair_friend_practice_count_rooms)
                )
            } else {
                insertItem(ResourceHelper.getString(R.string.sysato_practice_pair_friend_practice_count))
            }
        }
        insertList(visibleFriends)
    }
    val itemBinding: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        // Title strings and users bind through the same variable id; only the User layout changes
        // between the popup and the inline list.
        map(String::class.java, 45, R.layout.sysato_item_friend_practice_title)
        map(
            User::class.java, 45,
            if (isPopupDialog) R.layout.sysato_item_friend_practice_list
            else R.layout.sysato_item_friend_practice
        )
    }
    val adapter: BindingRecyclerViewAdapter<Any> = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: List<Any>
        ) {
            // A failed bind is only printed, so the like button below is still wired even if
            // binding threw.
            try {
                super.onBindViewHolder(holder, position, payloads)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val lottieView =
                holder.itemView.findViewById<SafeLottieAnimationView>(R.id.lottie_like)
            lottieView?.let {
                it.setOnClickListener(SafeClickListener2 { v ->
                    val offset = if (isPopupDialog) 1 else 0
                    val index = position - offset
                    // Guards against a position that points past the friends now shown.
                    if (index < visibleFriends.size) {
                        val user = visibleFriends[index]
                        lottieView.playAnimation()
                        // The block passed here builds an upvote barrage from the current user to
                        // the tapped friend.
                        viewModel.sendBarrage(
                            "mutual", "upvote", null,
                            user.id.toString(),
                            {
                                val entity = LiveBarrageEntity(
                                    tag = "BARRAGE",
                                    version = 1,
                                    content = LiveBarrageEntity.Content(
                                        send = LiveBarrageEntity.Content.Send(
                                            avatar = viewModel.userInfo?.avatar.toString(),
                                            uid = viewModel.userInfo?.accountId.toString(),
                                            uname = viewModel.userInfo?.userName.toString(),
                                            isCoach = viewModel.userInfo?.isCoach == true
                                        ),
                                        label = "upvote",
                                        receive = LiveBarrageEntity.Content.Receive(
                                            avatar = user.avatar.toString(),
                                            uid = user.id.toString(),
                                            uname = user.name.toString(),
                                            isCoach = user.isCoach()
                                        ),
                                        text = "点了个",
                                        ts = System.currentTimeMillis()
                                            .toString(),
                                        scene = "mutual"
                                    )
                                )
                                // Without a course content id, 0 is sent as the id.
                                viewModel.sendBarrageToVirgo(
                                    viewModel.courseDetailInfo?.contentInfo?.contentId
                                        ?: 0, entity.content
                                )
                                // Also adds the barrage to the local barrage list.
                                viewModel.liveBarrageItemModel.addNewBarrage(entity)
                            }

                        )
                        // FLAG_IGNORE_GLOBAL_SETTING makes the vibration fire even when the system
                        // haptic setting is off.
                        v.performHapticFeedback(
                            HapticFeedbackConstants.LONG_PRESS,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                        )
                        //zeus埋点 点击拍手icon
                        BuriedPointTracker.buriedPointV2(
                            "live_course_interaction", "click", { map ->
                                map.put("element_name", "thumbup_friend_icon")
                                viewModel.contentId?.let { contentId ->
                                    map.put("content_id", contentId)
                                }
                                map.put(
                                    "calendar_id",
                                    viewModel.courseDetailInfo
                                        ?.trainingPlanList?.getSafe_2(0)?.calendarId?.toString()
                                )
                                map.put("user_id", user.id.toString())
                                map.put("nickname", user.name)
                                //弹窗内的点击增加设置地点为改弹窗
                                if (isPopupDialog){
                                    map.put("modal_name","friend_practicing_together_menu")
                                }
                            }
                        )
                    }

                })
            }
        }
    }

    /**
     * Each new user goes to index 0, so a batch ends up reversed in front of older entries.
     * Example: friends [A] plus list [B, C] gives [C, B, A]. Ids already present are skipped, so a
     * repeated online event adds nothing.
     */
    private fun addFriends(list: List<User>) {
        list.forEach {
            if (!usersById.containsKey(it.id)) {
                friends.add(0, it)
                usersById[it.id] = it
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleFriends() {
        // Rebuilt from scratch on every update rather than patched.
        visibleFriends.clear()
        val isOverSize = friends.size > VISIBLE_COUNT
        // Example: with 8 friends the popup gets all 8, this list shows the first 6, and
        // countField becomes 8.
        val needAddList = if (isOverSize) {
            popModel.setPopList(friends)
            // A view over the first six entries; addAll below copies them out, so visibleFriends
            // does not share storage with friends.
            friends.subList(0, VISIBLE_COUNT)
        } else {
            friends
        }
        visibleFriends.addAll(needAddList)
        adapter.notifyDataSetChanged()
        countField.set(friends.size)
        // ObservableField.set does not notify when the value is unchanged, so this forces
        // observers to refresh even if the count stayed the same.
        countField.notifyChange()
        // Sent on every update, including updates that change nothing.
        BuriedPointTracker.buriedPointV2(
            "live_course_interaction", "display", {
                it.put(
                    "element_name", if (isPopupDialog) "friend_practicing_together_menu"
                    else "friend_practicing_together"
                )
                it.put("content_id", viewModel.contentId)
                it.put(
                    "calendar_id",
                    viewModel.courseDetailInfo
                        ?.trainingPlanList?.getSafe_2(0)?.calendarId?.toString()
                )
                it.put("friend_quantity", friends.size.toString())
            }
        )
        if (isOverSize) {
            //上报 查看全部元素 展示埋点
            reportCheckAll("display")
        }
    }

    /**
     * Unlike addFriends, the given order is kept as is. If the list repeats an id, both entries
     * stay in friends but the map keeps only the later one.
     */
    private fun initFriends(list: List<User>) {
        friends.clear()
        usersById.clear()
        friends.addAll(list)
        friends.forEach { usersById[it.id] = it }
    }

    /**
     * Looks up the stored User by id and removes it with List.remove, which removes the first
     * element equal to it. Unknown ids are ignored.
     */
    private fun removeFriends(list: List<User>) {
        list.forEach {
            if (usersById.containsKey(it.id)) {
                val item = usersById[it.id]
                friends.remove(item)
                usersById.remove(it.id)
            }
        }
    }


    /**
     * 上报 查看全部元素的相关埋点
     */
    private fun reportCheckAll(action: String) {
        //上报 查看全部元素 埋点
        val zeusIndex = if (viewModel.roomDetailEntity != null) "interaction_tab"
        else "live_course_interaction"
        // Room sessions report under a different event name and send room_id with an empty
        // modal_name in place of content_id.
        BuriedPointTracker.buriedPointV2(
            zeusIndex, action, {
                it.put("element_name", "check_all")
                if (viewModel.roomDetailEntity != null) {
                    it.put("room_id", viewModel.roomDetailEntity?.roomId?.toString())
                    it.put("modal_name", "")
                } else {
                    it.put("content_id", viewModel.contentId)
                }
                it.put(
                    "calendar_id",
                    viewModel.courseDetailInfo
                        ?.trainingPlanList?.getSafe_2(0)?.calendarId?.toString()
                )
                it.put("friend_quantity", friends.size.toString())
            }
        )
    }

    /**
     * Nothing happens when user is null. A null or unrecognised type changes no data, but
     * handleFriends still runs, so the list is redrawn and a display event is sent.
     */
    fun handleFriendData(friend: PracticeFriend) {
        friend.user?.let {
            friend.type?.let { type ->
                when (type) {
                    "online" -> {
                        addFriends(it)
                    }
                    "offline" -> {
                        removeFriends(it)
                    }
                    "init" -> {
                        initFriends(it)
                    }
                }
            }
            handleFriends()
        }
    }

    /**
     * 处理查看更多
     */
    fun lookAtMore() {
        // The dialog opens only when a current activity is available; the click is reported either
        // way. The dialog is bound to popModel, so it shows the full list that handleFriends last
        // pushed there.
        AppManager.getAppManager().currentActivity()?.let {
            XPopup.Builder(it)
                .isDestroyOnDismiss(true)
                .asCustom(PracticeFriendDialog(it).apply { bindViewModel(popModel) })
                .show()
        }
        //上报埋点
        reportCheckAll("click")

    }

    //zeus 关闭弹窗
    fun reportCloseDialog() {
        // Reports the popup being closed.
        BuriedPointTracker.buriedPointV2("live_course_interaction", "click", {
            it.put("content_id", viewModel.contentId)
            it.put(
                "calendar_id",
                viewModel.courseDetailInfo
                    ?.trainingPlanList?.getSafe_2(0)?.calendarId?.toString()
            )
            it.put("modal_name", "friend_practicing_together_menu")
        })
    }

    //zeus 一起练的好友 弹窗内上下滑动
    fun reportSwipe() {
        // Reports scrolling inside the popup list.
        BuriedPointTracker.buriedPointV2("live_course_interaction", "swipe", {
            it.put("element_name", "friend_practicing_together_menu")
            it.put("content_id", viewModel.contentId)
            it.put(
                "calendar_id",
                viewModel.courseDetailInfo
                    ?.trainingPlanList?.getSafe_2(0)?.calendarId?.toString()
            )
            it.put("modal_name", "friend_practicing_together_menu")
        })
    }

    /**
     * Called on popModel by the inline model: it replaces the shown friends with the full list,
     * with no VISIBLE_COUNT cap.
     */
    fun setPopList(popList: List<User>) {
        visibleFriends.clear()
        visibleFriends.addAll(popList)

    }


}
