/*
 * Friend-picking version of the challenge dialog. It wraps each candidate in a
 * SelectableFriendItem, preselects the first three and lists them under a "max friends" text row.
 * initData fills friendItems and itemSelectList, then handleData rebuilds itemList. The adapter
 * pads text rows, logs a display event for each friend row, links the avatar to the profile page
 * and leaves selection to bindItem.
 */
package com.sysato.taurus.ui.course.dialog.challengefriend

import android.annotation.SuppressLint
import android.content.Context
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
import unnamed.DensityUtils
import unnamed.RoleUtils
import unnamed.SafeClickListener2
import unnamed.SelectableFriendItem
import unnamed.SpacingItem

/**
 * choose friend to challenge pop
 */
@SuppressLint("ViewConstructor")
class ChallengeFriendDialog(
    mContext: Context,
    friends: List<FollowerAsyncPkCandidate>,
    courseViewModel: NewCourseDetailViewModel,
    pageName: String
) : BaseChallengeDialog(mContext, friends, courseViewModel, pageName) {

    /**
     * All wrappers in the same order as friends; itemList is rebuilt from this list.
     */
    private val friendItems = ObservableArrayList<SelectableFriendItem>()

    override val itemList: ObservableList<Any> = ObservableArrayList<Any>()

    override val adapter: BindingRecyclerViewAdapter<Any> = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val data = itemList[position]
            // Padding values are converted from dp to px; the cast expects the text row's root
            // view to be a TextView.
            if (data is SpacingItem) {
                (holder.itemView as TextView).setPadding(
                    0, DensityUtils.dp2px(mContext, data.paddingTop), 0,
                    DensityUtils.dp2px(mContext, data.paddingBottom)
                )
            } else if (data is SelectableFriendItem) {
                val select = data.data
                // Runs on every bind, so rebinds such as the full refresh after each selection tap
                // repeat the event. A null username is sent as an empty string.
                courseViewModel.displayPkPopUser(
                    pageName, false, RoleUtils.getRoleType(select.roles),
                    select.username ?: "", select.accountId.toString()
                )
                val avatar = holder.itemView.findViewById<View>(R.id.iv_avatars)
                avatar.setOnClickListener(SafeClickListener2 {
                    clickItem = data
                    openPersonalHomePage(data)
                    courseViewModel.clickPkPopUser(
                        pageName, false, RoleUtils.getRoleType(select.roles),
                        select.username ?: "", select.accountId.toString()
                    )
                })
                bindItem(holder, data, "select_opponent")
            }
        }
    }

    /**
     * Clearing first keeps repeated calls from duplicating rows.
     */
    private fun handleData() {
        itemList.clear()
        itemList.add(textItemMaxFriend)
        itemList.addAll(friendItems)
    }

    override fun getMaxHeight(): Int {
        // Limits the popup to 90% of the screen, e.g. 1800 px on a 2000 px screen.
        return (DensityUtils.getScreenHeight(context) * 0.9F).toInt()
    }

    override fun initData() {
        super.initData()
        friends.forEachIndexed { index, friend ->
            val item = SelectableFriendItem(friend)
            friendItems.add(item)
            // With five friends, indices 0–2 start checked, so the button starts enabled. With no
            // friends only the text row shows, and a connected device gets a disabled button.
            if (index < 3) {
                item.isChecked = true
                itemSelectList.add(item)
            }
        }
        handleData()
    }

    /**
     * A no-op observer; this page does nothing on follow-status refreshes.
     */
    override val followObserver = Observer<String> { }
}
