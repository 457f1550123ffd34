/*
 * Shows the end-of-round ranking: a three-place podium for the top users and a vertically
 * scrolling list for everyone else. show hands both lists to showRankView, which picks an empty
 * state, a podium plus list, or a list alone. It then posts a MagicShowTypeChangeEvent telling
 * listeners whether to hide or show the round ranking. bindTopView fills the podium slots with
 * names, scores and avatars and configures the MagicRankBodyView figures: first place in the
 * middle, second on the left and third on the right. The list rows come from the RankAdapter
 * attached to the RecyclerView and appear with a top-down layout animation.
 */
package com.sysato.virgo.training.together.round

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.extension.postByRx
import com.sysato.virgo.R
import com.sysato.virgo.entity.RankItem
import com.sysato.virgo.training.together.stage.MagicGroupBodyView
import com.sysato.virgo.training.together.stage.MagicShowTypeChangeEvent
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.GlideLoadListener
import unnamed.RankAdapter
import unnamed.RoundRankingBinding
import unnamed.SpacingItemDecoration

class RoundRankingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = RoundRankingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This initial adapter is replaced in init by the one actually attached to the RecyclerView,
     * so later setData calls reach the displayed list.
     */
    private var adapter = RankAdapter()

    init {
        binding.recyclerView.apply{
            layoutManager=LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter= RankAdapter().also {
                this@RoundRankingView.adapter = it
            }
            // Rows are spaced 16dp apart, converted to pixels through AutoSizeUtils.
            addItemDecoration(SpacingItemDecoration(AutoSizeUtils.dp2px(context,16f)))
        }
        // Lets children draw beyond this layout's bounds instead of being clipped.
        clipChildren = false
    }

    /**
     * Hides all eighteen podium views first, then reveals five per rank for each entry present.
     * The tag views stay hidden in every case, and entries past index 2 are ignored.
     */
    private fun bindTopView(list: List<RankItem>) {
        setAllViewVisibility(
            listOf(
                binding.ivHeadTopOne,
                binding.ivTopOneNum,
                binding.tvTopOneName,
                binding.tvTagOne,
                binding.tvTopOneScore,
                binding.tvTopOneScoreUnit,

                binding.ivHeadTopTwo,
                binding.ivTopTwoNum,
                binding.tvTopTwoName,
                binding.tvTagTwo,
                binding.tvTopTwoScore,
                binding.tvTopTwoScoreUnit,

                binding.ivHeadTopThree,
                binding.ivTopThreeNum,
                binding.tvTopThreeName,
                binding.tvTagThree,
                binding.tvTopThreeScore,
                binding.tvTopThreeScoreUnit
            ), View.GONE
        )

        for (i in list.indices) {
            when (i) {
                0 -> {
                    setAllViewVisibility(
                        listOf(
                            binding.ivHeadTopOne,
                            binding.ivTopOneNum,
                            binding.tvTopOneName,
                            binding.tvTopOneScore,
                            binding.tvTopOneScoreUnit
                        ), View.VISIBLE
                    )
                    binding.tvTopOneName.text = list[0].username
                    binding.tvTagOne.visibility = View.GONE
                    binding.tvTopOneScore.text = list[0].score
                    showAvatar(binding.ivHeadTopOne, list[i].avatar)
                    // First place drives the middle figure. update must come last in the chain so
                    // it lays out with the MIDDLE location just set.
                    binding.bodyMiddle
                        .userId(list[0].accountId)
                        .bodyLocation(MagicRankBodyView.BodyLocation.MIDDLE)
                        .update()
                }

                1 -> {
                    setAllViewVisibility(
                        listOf(
                            binding.ivHeadTopTwo,
                            binding.ivTopTwoNum,
                            binding.tvTopTwoName,
                            binding.tvTopTwoScore,
                            binding.tvTopTwoScoreUnit
                        ), View.VISIBLE
                    )
                    binding.tvTopTwoName.text = list[1].username
                    binding.tvTagTwo.visibility = View.GONE
                    binding.tvTopTwoScore.text = list[1].score
                   showAvatar(binding.ivHeadTopTwo,list[i].avatar)
                    binding.bodyLeft
                        .userId(list[1].accountId)
                        .bodyLocation(MagicRankBodyView.BodyLocation.LEFT)
                        .update()
                }

                2 -> {
                    setAllViewVisibility(
                        listOf(
                            binding.ivHeadTopThree,
                            binding.ivTopThreeNum,
                            binding.tvTopThreeName,
                            binding.tvTopThreeScore,
                            binding.tvTopThreeScoreUnit
                        ), View.VISIBLE
                    )
                    binding.tvTopThreeName.text=list[2].username
                    binding.tvTagThree.visibility = View.GONE
                    binding.tvTopThreeScore.text = list[2].score
                    showAvatar(binding.ivHeadTopThree,list[i].avatar)
                    binding.bodyRight
                        .userId(list[2].accountId)
                        .bodyLocation(MagicRankBodyView.BodyLocation.RIGHT)
                        .update()
                }
            }
        }
    }

    /**
     * Accepts any objects and changes visibility only on those that are Views, skipping the rest.
     */
    private fun setAllViewVisibility(list: List<Any>, visibility: Int) {
        for (o in list) {
            if (o is View) {
                o.visibility = visibility
            }
        }
    }

    /**
     * Loads the avatar circle-cropped, showing the default head while loading and also when the
     * load fails.
     */
    private fun showAvatar(view: ImageView, source: String?) {
        Glide.with(context)
            .load(source)
            .placeholder(R.drawable.ic_head_default)
            .listener(GlideLoadListener("ContinuousRankView"))
            .apply(RequestOptions.circleCropTransform())
            .error(R.drawable.ic_head_default)
            .into(view)
    }

    /**
     * A null or empty showList leads to the empty state and a HIDE event. Otherwise the podium
     * shows only with three or more top entries. In both branches the list is refreshed and
     * animated only when otherList has items; with an empty otherList, the RecyclerView keeps
     * whatever visibility and data it had.
     */
    private fun showRankView(showList: List<RankItem>?, otherList: List<RankItem>?) {
        if (showList == null || showList.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
            binding.clTopRank.visibility = View.GONE
            postByRx(MagicShowTypeChangeEvent(MagicGroupBodyView.ShowType.HIDE))
        } else {
            binding.llEmpty.visibility = View.GONE
            // A podium needs at least three entries. With fewer, the top section is hidden and
            // only otherList is shown.
            val isShowTop = showList.size >= 3
            binding.clTopRank.visibility = if (isShowTop) View.VISIBLE else View.GONE
            if (isShowTop) {
                bindTopView(showList)
                if (otherList != null && otherList.isNotEmpty()) {
                    adapter.setData(otherList, context)
                    startRankAnimation()
                }
            } else {
                if (otherList != null && otherList.isNotEmpty()) {
                    adapter.setData(otherList, context)
                    startRankAnimation()
                }
            }

            // Posted for every non-empty showList, even when the podium is hidden and otherList is
            // empty.
            postByRx(MagicShowTypeChangeEvent(MagicGroupBodyView.ShowType.ROUND_RANKING))
        }
    }

    /**
     * Sets the list visible and installs the top-down layout animation, then notifies the adapter
     * and schedules the animation so the rows animate on the next layout pass.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun startRankAnimation(): RecyclerView {
        binding.recyclerView.apply {
            visibility = View.VISIBLE
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_top)
            adapter?.notifyDataSetChanged()
            scheduleLayoutAnimation()
        }
        return binding.recyclerView
    }

    /**
     * Entry point for callers: topUserList feeds the podium and otherUserList feeds the list below
     * it.
     */
    fun show(rankUiState: TogetherRoundCompleteViewModel.RankUiState) {
        showRankView(rankUiState.topUserList, rankUiState.otherUserList)
    }
}
