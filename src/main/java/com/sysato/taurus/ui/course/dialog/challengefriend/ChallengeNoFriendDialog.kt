package com.sysato.taurus.ui.course.dialog.challengefriend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.FollowerAsyncPkCandidate
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.ButtonAnimUtils
import unnamed.DensityUtils
import unnamed.FeaturePickerBinding
import unnamed.RecommendFriendItem
import unnamed.RoleUtils
import unnamed.SafeClickListener2
import unnamed.SelectableFriendItem
import unnamed.SpacingItem

/**
 * Dialog listing challenge candidates: recommended users can be followed from here, and each
 * follow result moves that user into a selectable section, with at most three checked
 * automatically.
 */
@SuppressLint("ViewConstructor")
class ChallengeNoFriendDialog(context: Context, friends: List<FollowerAsyncPkCandidate>, courseViewModel: NewCourseDetailViewModel, pageName: String) : BaseChallengeDialog(context, friends, courseViewModel, pageName) {
    /**
     * Users followed from this dialog, kept in follow order; the entries checked among them are
     * mirrored in itemSelectList.
     */
    private val selectedFriends: ArrayList<SelectableFriendItem>
    private val recommendFriends: ArrayList<RecommendFriendItem>

    /**
     * Rebuilds itemList from scratch on every call, so the adapter always reflects the current
     * contents of selectedFriends and recommendFriends.
     */
    private fun handleData() {
        itemList.clear()
        // With nothing followed yet, the list is the no-friend hint, a divider, the interest
        // header, every recommendation and two bottom gaps.
        if (selectedFriends.isNullOrEmpty()) {
            itemList.add(textItemNoFriend)
            itemList.add(divideItem)
            itemList.add(textItemInterest)
            itemList.addAll(recommendFriends)
            itemList.add(verticalGapItem)
            // 添加两个底部间隔
            itemList.add(verticalGapItem)
        } else {
            itemList.add(textItemMaxFriend)
            selectedFriends.forEach { itemList.add(it) }
            itemList.add(verticalGapItem)
            // If itemSize were 3 and three users are selected, the divider, header and
            // recommendations are left out entirely.
            if (selectedFriends.size == itemSize) {
                // 已选中的好友数等于 itemSize 时不展示推荐用户
            } else {
                itemList.add(divideItem)
                itemList.add(textItemInterest)
                // 过滤已选中的推荐用户
                recommendFriends.forEach { item ->
                    val isExist = selectedFriends.any { it.data == item.data }
                    if (!isExist) {
                        itemList.add(item)
                    }
                }
            }
            //底部间隔
            itemList.add(verticalGapItem)
            // 添加两个底部间隔
            itemList.add(verticalGapItem)
        }
    }

    override val itemList: ObservableList<Any> = ObservableArrayList<Any>()
    private val itemAdapter: BindingRecyclerViewAdapter<Any> =
        object : BindingRecyclerViewAdapter<Any>() {
            // Every bind reports a display event for friend rows, so each rebind after handleData
            // reports it again.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
                super.onBindViewHolder(holder, position, payloads)
                val item = itemList[position]
                if (item is SpacingItem) {
                    val view = holder.itemView as TextView
                    // The spacing values are in dp and converted to pixels before being applied as
                    // vertical padding.
                    view.setPadding(0, DensityUtils.dp2px(context, item.paddingTop),
                            0, DensityUtils.dp2px(context, item.paddingBottom))
                } else if (item is SelectableFriendItem) {
                    val data = item.data
                    val role = RoleUtils.getRoleType(data.roles)
                    // The false flag marks a selectable row and true marks a recommended row; a
                    // null username is sent as an empty string.
                    courseViewModel.displayPkPopUser(pageName, false, role, data.username
                            ?: "", data.accountId.toString())
                    val avatar = holder.itemView.findViewById<View>(R.id.iv_avatars)
                    avatar.setOnClickListener(SafeClickListener2 {
                        clickItem = item
                        openPersonalHomePage(item)
                        courseViewModel.clickPkPopUser(pageName, false, role, data.username
                                ?: "", data.accountId.toString())
                    })
                    bindItem(holder, item, "challenge_friends_recommend")
                } else if (item is RecommendFriendItem) {
                    val data = item.data
                    val role = RoleUtils.getRoleType(data.roles)
                    courseViewModel.displayPkPopUser(pageName, true, role, data.username
                            ?: "", data.accountId.toString())
                    holder.itemView.setOnClickListener(SafeClickListener2 {
                        clickItem = item
                        openPersonalHomePage(item)
                        courseViewModel.clickPkPopUser(pageName, true, role, data.username
                                ?: "", data.accountId.toString())
                    })
                    // The follow button records clickItem so that followObserverImpl knows which
                    // user the asynchronous follow result refers to.
                    val checkBox: View = holder.itemView.findViewById(R.id.tvFollow)
                    ButtonAnimUtils.commonBtnStateListAnim(checkBox)
                    checkBox.setOnClickListener(SafeClickListener2 {
                        //埋点
                        courseViewModel.clickFollowButton(pageName, data)
                        courseViewModel.follow(data.accountId.toString())
                        clickItem = item
                    })
                }
            }
        }

    override val adapter: BindingRecyclerViewAdapter<Any>
        get() {
            return itemAdapter
        }

    //关注或取关 observer
    private val followObserverImpl = Observer<String> { res ->
        val item = clickItem
        if (item == null) return@Observer
        when (res) {
            "MUTUAL_FOLLOW", "FOLLOWED" -> {
                item.data.isFollower = true
                selectedFriends.add(SelectableFriendItem(item.data))
                if (itemSelectList.size < 3) {
                    selectedFriends.last().isChecked = true
                    itemSelectList.add(selectedFriends.last())
                }
            }

            "NON_FOLLOW", "FANS" -> {
                item.data.isFollower = false
                val iterator = selectedFriends.iterator()
                while (iterator.hasNext()) {
                    val f = iterator.next()
                    if (f.data == item.data) {
                        iterator.remove()
                        itemSelectList.remove(f)
                        break
                    }
                }
            }
        }
        // The button state is refreshed before the list is rebuilt from the updated selections.
        updateButton()
        handleData()
    }

    override val followObserver: Observer<String>
        get() {
            return followObserverImpl
        }

    /**
     * super.initData runs first, and binding must be a FeaturePickerBinding or the cast throws.
     */
    override fun initData() {
        super.initData()
        val recyclerView = (binding as FeaturePickerBinding).recyclerView
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val margin24 = DensityUtils.dp2px(mContext, 24)
            val margin6 = DensityUtils.dp2px(mContext, 6)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = 0
                outRect.left = 0
                outRect.right = 0
                // For a view with no adapter position, getChildAdapterPosition returns -1, so
                // getOrNull yields null and the bottom offset is 0.
                val position = parent.getChildAdapterPosition(view)
                val item = itemList.getOrNull(position)
                // Only selectable friend rows get a 6dp gap below them, and every other side is
                // zeroed.
                if (item is SelectableFriendItem) {
                    outRect.bottom = margin6
                } else {
                    outRect.bottom = 0
                }
            }
        })

        // Candidates become recommendation rows in their given order; because selectedFriends is
        // still empty, the first handleData shows the no-friend layout.
        friends.forEach {
            recommendFriends.add(RecommendFriendItem(it))
        }
        handleData()
    }

    init {
        // Both lists start empty and are only filled by initData and the follow observer.
        selectedFriends = ArrayList()
        recommendFriends = ArrayList()
    }
}
