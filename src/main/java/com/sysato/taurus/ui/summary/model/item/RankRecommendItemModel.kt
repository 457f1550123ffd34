/*
 * Builds a training-summary card that shows ranked players from a RankRecommend, with at most four
 * players plus one extra "more" slot when there are more. recommendList is both the grid's data
 * and the list that the adapter's onBindViewHolder reads by position, so badges, avatars and click
 * handlers always match the displayed row. Tapping a player opens their home page, or shows a
 * toast if they are anonymous. Tapping the extra slot, or firing clickMoreCommand, runs
 * locationRank, which opens the course detail screen and logs a click. bindViewHolder sizes the
 * grid to one row and logs a display event.
 */
package com.sysato.taurus.ui.summary.model.item

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.RankRecommend
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.widget.ImageOverlapView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.AppManager
import unnamed.BindingCommand
import unnamed.BuriedPointTracker
import unnamed.Router
import unnamed.RoleUtils
import unnamed.SafeClickListener

class RankRecommendItemModel(
    val rankRecommend: RankRecommend,
    summaryModel: CourseSummaryModel
) : AbstractSummaryItemModel(summaryModel) {

    companion object {
        private const val SHOW_DEFAULT_NUMBER = 4
    }

    private val recommends by lazy {
        // The lazy delegate forces rankRecommendUsers to be non-null the first time recommendList
        // or avatars is read; if it is null, that first read throws.
        rankRecommend.rankRecommendUsers!!
    }

    // avatars of the players beyond the first ones, shown overlapped in the last slot
    private val avatars by lazy {
        val avatarList = mutableListOf<String>()
        if (recommends.size > SHOW_DEFAULT_NUMBER) {
            recommends.subList(SHOW_DEFAULT_NUMBER, recommends.size).forEach {
                avatarList.add(convertUrl(it.avatar))
            }
            // With six players, avatars gets entries 4 and 5. With exactly five, only one entry is
            // left, so a placeholder is added to make two, matching maxNum = 2 in the adapter.
            if (avatarList.size < 2) {
                avatarList.add("xx")
            }
        }
        avatarList
    }

    /**
     * Null or empty avatars become a fixed placeholder string; any other value is returned
     * unchanged.
     */
    private fun convertUrl(avatar: String?) = if (TextUtils.isEmpty(avatar)) "xx" else avatar!!

    val recommendList by lazy {
        val rankInfoList = ObservableArrayList<RankRecommend.RankInfo?>()
        // For example, six players give four RankInfo entries followed by null, so the size is 5.
        // Three players give a size of 3 and no extra slot.
        if (recommends.size > SHOW_DEFAULT_NUMBER) {
            rankInfoList.addAll(recommends.subList(0, SHOW_DEFAULT_NUMBER))
            // null marks the "more" slot
            rankInfoList.add(null)
        } else {
            rankInfoList.addAll(recommends)
        }
        return@lazy rankInfoList
    }

    // binding variable id and layout id of the rank recommend item
    val recommendBinding = ItemBinding.of<RankRecommend.RankInfo>(65, R.layout.layout_course_summary_rank_recommend_item)

    private fun locationRank() {
        Router.getInstance()
            .build("/taurus/NewCourseDetailActivity")
            .withString(
                "contentId",
                trainingContent?.let {
                    if (it.playbackContentId > 0) it.playbackContentId.toString()
                    else trainingRecord?.contentId?.toString()
                } ?: trainingRecord?.contentId?.toString()
            )
            .withString("rankPosition", if (rankRecommend.isThisWeek) "1" else "2")
            .withString("key_location", "3")
            .navigation()
        // The click event is logged after navigation starts, whether it comes from the extra slot
        // or from clickMoreCommand.
        BuriedPointTracker.buriedPointV2(
            "training_summary", "click"
        ) {
            it.put("element_name", "view_weekly_ranking")
            it.put("record_id", trainingRecord?.trainingRecordId?.toString())
            it.put("modular_order", order.toString())
            it.put("modular_id", modularId.toString())
            it.put("modal_name", "check_ranking_follow_players")
            it.put("content_id", trainingRecord?.contentId?.toString())
        }
    }

    val adapter = object : BindingRecyclerViewAdapter<RankRecommend.RankInfo>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // Indexes recommendList directly, so this adapter must be given that same list as its
            // items; info is null for the extra slot.
            val info = recommendList[position]
            with(holder.itemView) {
                // Only the first position, the top-ranked player, shows the crown.
                findViewById<View>(R.id.v_crown).visibility = if (position == 0) View.VISIBLE else View.GONE
                findViewById<View>(R.id.v_coach).visibility =
                    if (RoleUtils.isCoachRole(info?.roles)) View.VISIBLE else View.GONE
                // Index SHOW_DEFAULT_NUMBER is present only when there are more than four players,
                // because the null extra slot is added at exactly that index.
                if (position == SHOW_DEFAULT_NUMBER) {
                    findViewById<ImageOverlapView>(R.id.iv_overlap_view)
                        .addAvatar(avatars, maxNum = 2)
                    setOnClickListener(SafeClickListener {
                        locationRank()
                    })
                } else {
                    findViewById<ImageOverlapView>(R.id.iv_overlap_view)
                        .addAvatar(
                            mutableListOf(
                                convertUrl(
                                    info?.avatar
                                )
                            )
                        )
                    // The listener is set again on every bind, replacing the one from the row's
                    // previous use, so a recycled view never keeps another player's handler.
                    setOnClickListener(SafeClickListener {
                        if (info?.isAnonymous == true) {
                            // string resource shown for anonymous players
                            ToastUtils.showToast(2132019448)
                        } else {
                            // Navigation is skipped when there is no current activity, but the
                            // click event below is still logged.
                            AppManager.getAppManager().currentActivity()?.let { activity ->
                                RoleUtils.gotoPersonalHomePage(
                                    activity,
                                    info?.roles,
                                    info?.accountId
                                )
                            }
                        }
                        BuriedPointTracker.buriedPointV2(
                            "training_summary", "click"
                        ) {
                            it.put("element_name", "view_player_profile")
                            it.put("record_id", trainingRecord?.trainingRecordId?.toString())
                            it.put("modular_order", "$order")
                            it.put("modular_id", "${modularId}")
                            it.put("modal_name", "check_ranking_follow_players")
                            it.put("account_id", info?.accountId)
                            // Reports whether the tapped player is at position 0.
                            it.put("ranking_is_first", if (position == 0) "1" else "0")
                        }
                    })
                }
            }
        }
    }

    val clickMoreCommand = BindingCommand<Any> { locationRank() }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder.itemView) {
            findViewById<RecyclerView>(R.id.rv_view).layoutManager =
                GridLayoutManager(context, recommendList.size)
            BuriedPointTracker.buriedPointV2(
                "training_summary",
                "display"
            ) {
                it.put("element_name", "check_ranking_follow_players")
                it.put("record_id", trainingRecord?.trainingRecordId?.toString())
                it.put("modular_order", "${order}")
                it.put("modular_id", "${modularId}")
            }
        }
    }
}
