/*
 * Holds the ranking state of a course detail screen. initData stores the rank info, fills
 * attentionItems with up to three followed entries and requests the world ranking.
 * RankRecordCallback writes the response into the stored info and calls refreshData, which
 * rebuilds rankItems only for members. Each list has its own adapter. A tap on a row's like area
 * keeps that row's animation view in a weak reference, and syncLikeStatus later flips the liked
 * state and count in both lists and plays or resets that view. initData must run before
 * requestRankData, because the request does nothing while the stored info is null.
 */
package com.sysato.taurus.ui.course.model

import android.app.Application
import android.widget.LinearLayout
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.ChallengeRank
import com.sysato.taurus.entity.CommonCourseRankInfo
import com.sysato.taurus.entity.RankRecordTraining
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.sysato.taurus.widget.SafeLottieAnimationView
import com.sysato.taurus_base.utils.ToastUtils
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.BindingCommand
import unnamed.MemberNavigation
import unnamed.RoleUtils
import unnamed.SafeClickListener2
import unnamed.TrainingConstants
import unnamed.TaurusRepository
import java.lang.ref.WeakReference

class CourseRankModel(application: Application) : NewCourseDetailViewModel(application){
    /**
     * 课程排行信息
     */
    private val courseRankInfo = ObservableField<CommonCourseRankInfo>()

    fun getCourseRankInfoField(): ObservableField<CommonCourseRankInfo> {
        return courseRankInfo
    }

    /**
     * Returns course_rank_position filled with the last training position, e.g. a position of 5
     * becomes that string's argument. The return inside apply leaves the function, so rank_empty
     * is used only when the position or any holder of it is null.
     */
    fun getRankInfo() : String{
        val courseInfo = mCourseDetailInfo.get()
        courseInfo?.rankData?.myLastTrainingPosition?.apply {
            return getApplication<Application>().getString(R.string.course_rank_position, this)
        }
        return getApplication<Application>().getString(R.string.rank_empty)
    }

    /**
     * Holds the followed entries after they are trimmed to three; initData copies them into
     * attentionItems.
     */
    private val followRankItems: ObservableList<CourseRankItemModel> = ObservableArrayList<CourseRankItemModel>()

    var attentionItems: ObservableList<CourseRankItemModel> = ObservableArrayList<CourseRankItemModel>()

    val rankItems: ObservableList<CourseRankItemModel> = ObservableArrayList<CourseRankItemModel>()

    var logValue :String ?= null

    // 最近一次点击点赞的动画视图
    private var likeAnimationRef: WeakReference<SafeLottieAnimationView>? = null

    /**
     * RecyclerView item 模板
     */
    val rankItemBinding: ItemBinding<CourseRankItemModel> = ItemBinding.of(BR.viewModel, R.layout.item_course_rank)

    /**
     * The adapter reads from the list instance held when this property is set, so attentionItems
     * must be changed in place, as initData does, and not reassigned.
     */
    val attentionAdapter: BindingRecyclerViewAdapter<CourseRankItemModel> =
        createAdapter(attentionItems)

    val rankAdapter: BindingRecyclerViewAdapter<CourseRankItemModel> =
        createAdapter(rankItems)

    val currentWeek = ObservableField<String>()

    /**
     * The bind step looks up the item by position in the list given here, so that list must be the
     * one the adapter displays.
     */
    private fun createAdapter(
        rankItems: ObservableList<CourseRankItemModel>,
    ): BindingRecyclerViewAdapter<CourseRankItemModel> {
        return object : BindingRecyclerViewAdapter<CourseRankItemModel>(){

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
                super.onBindViewHolder(holder, i, payloads)
                val item = rankItems[i]
                item.challengeRank.get()?.let {
                    // Only world-list rows are marked global, so displayGlobalRank is called only
                    // for them.
                    if(it.global) {
                        displayGlobalRank(it.accountId, RoleUtils.getRoleType(it.roles), it.username)
                    }
                    val animView = holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim)
                    // Progress is set only when no animation is running, so a rebind during a like
                    // animation does not cut it off; liked rows show the last frame (1f) and
                    // others show the first (0f).
                    if(!animView.isAnimating) {
                        animView.progress = if (it.liked) 1f else 0f
                    }
                }
                holder.itemView.findViewById<LinearLayout>(R.id.ll_like)
                    .setOnClickListener(SafeClickListener2( {
                        // The view is held weakly so that syncLike can animate it after the like
                        // command without keeping a recycled row alive.
                        likeAnimationRef = WeakReference(holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim))
                        item.likeClickCommand()
                    } ))
            }
        }
    }

    /**
     * 同步列表中对应训练记录的点赞状态
     */
    private fun syncLike(
        items: ObservableList<CourseRankItemModel>,
        trainingRecordId: Long,
        accountId: String
    ) {
        // An entry matches only on both trainingRecordId and accountId; the first match is toggled
        // and the loop then breaks. Example: liked false with likesCount 4 becomes liked true with
        // 5, and the animation plays.
        outer@ for ((_, model) in items.withIndex()) {
            val challengeRankField = model.challengeRank
            val challengeRank = challengeRankField.get()
            if(challengeRank != null && challengeRank.trainingRecordId == trainingRecordId
                && challengeRank.accountId == accountId) {
                challengeRank.liked = !challengeRank.liked
                if(challengeRank.liked) {
                    challengeRank.likesCount += 1
                    // This is the view from the most recent like tap, whichever list holds the
                    // match.
                    likeAnimationRef?.get()?.let {
                        it.playAnimation()
                    }
                }else {
                    challengeRank.likesCount -= 1
                    likeAnimationRef?.get()?.let {
                        it.progress = 0f
                    }
                }
                // ChallengeRank is changed in place, so the field must be notified for the
                // bindings to redraw.
                challengeRankField.notifyChange()
                break
            }
        }
    }

    val memberClickCommand = BindingCommand<Any>({ MemberNavigation.jumpToBuMember() })


    /**
     * attentionItems is cleared and refilled in place, so the adapter built over it sees the
     * change; the first rank request is then sent with isUserClick false and the default logValue.
     */
    fun initData(courseRankInfo: CommonCourseRankInfo, rankTime : String ) {
        this.courseRankInfo.set(courseRankInfo)
        createRankList(
            followRankItems, courseRankInfo.followRank, courseRankInfo, true
        )
        attentionItems.clear()
        attentionItems.addAll(followRankItems)

        requestRankData(rankTime, false)
    }

    internal fun refreshData(showNoMoreData: Boolean) {

        // The return inside let leaves refreshData, so with no rank record notifyChange is
        // skipped. For non-members rankItems keeps its previous contents.
        courseRankInfo.get()?.let {
            val rankRecord = it.rankRecordTraining
            if(rankRecord == null) {
                return
            }else {
                val worldRank = rankRecord.worldRank
                if(!it.isNotMember) {
                    createRankList(
                        rankItems, worldRank, it, false
                    )
                } else {
                    // 非会员不需要展示排名
                }
            }
        }
        // Notifies bindings that read courseRankInfo, because its contents were changed in place.
        courseRankInfo.notifyChange()

    }

    /**
     * A null course detail gives false.
     */
    fun showChallengeFriend() : Boolean{
        return attentionItems.size > 0 && mCourseDetailInfo.get()?.isFriendChallenge()?:false
    }


    fun showFriendRankEnter() : Boolean {

        val target = courseRankInfo.get()

        val size = target?.followRank?.size ?: 0
        // For example, five followed entries give true and three give false, since the attention
        // list shows at most three.
        return size > 3
    }

    /**
     * Changes the given rank in place and returns that same object, tagged "CHALLENGE" or
     * "COURSE".
     */
    private fun challengeRank(it: ChallengeRank, info: CommonCourseRankInfo): ChallengeRank {
        it.challengeName = info.name
        it.challengeId = info.id.toLong()
        it.scoreUnit = info.scoreUnit
        it.type = if(info.isChallengeType) "CHALLENGE" else "COURSE"
        return it
    }

    private fun createRankList(
        target: ObservableList<CourseRankItemModel>,
        list: List<ChallengeRank>,
        info: CommonCourseRankInfo,
        isFollowRank: Boolean
    ) {
        // Clearing first makes each call replace the list rather than append to it.
        target.clear()
        if(isFollowRank) {
            list.take(3).forEach {
                target.add(
                    CourseRankItemModel(
                        this,
                        ObservableField<ChallengeRank>(
                            challengeRank(it, info)
                        ),
                        isFollowRank
                    )
                )
            }
        } else {
            list.forEach {
                // The global flag is what makes the adapter call displayGlobalRank for world
                // entries.
                it.global = true
                target.add(
                    CourseRankItemModel(
                        this,
                        ObservableField<ChallengeRank>(
                            challengeRank(it, info)
                        ),
                        isFollowRank
                    )
                )
            }
        }
    }

    /**
     * 拉取排行榜数据
     */
    fun requestRankData(rankTime: String = TrainingConstants.weekCodes[1], isUserClick: Boolean = true, logValue : String = TrainingConstants.weekKeys[1]) {
        this.logValue = logValue


        courseRankInfo.get()?.let {
            // The course detail's rank data is copied into the info first; a successful response
            // overwrites it.
            it.rankRecordTraining = mCourseDetailInfo.get()?.rankData
            TaurusRepository.getInstance().getRankRecord(it.contentId.toString(), rankTime, RankRecordCallback(it, this, isUserClick))
        }
    }

    /**
     * Holds the model strongly until the request ends. A null success body changes nothing, and an
     * error only shows the message as a toast.
     */
    class RankRecordCallback(
        private val info: CommonCourseRankInfo,
        private val model: CourseRankModel,
        private val showNoMoreData: Boolean
    ) : ApiCallback<RankRecordTraining>() {

        override fun onError(code: String?, message: String?) {
            super.onError(code, message)
            ToastUtils.showToast(message)
        }

        override fun onSuccess(rankRecordTraining: RankRecordTraining?) {
            super.onSuccess(rankRecordTraining)
            rankRecordTraining?.let {
                info.rankRecordTraining = it
                model.refreshData(showNoMoreData)
            }
        }
    }

    /**
     * Both lists are updated because one record can appear in both the followed and the world
     * ranking; in each list at most the first match is toggled.
     */
    fun syncLikeStatus(trainingRecordId: Long, accountId: String) {
        syncLike(attentionItems, trainingRecordId, accountId)
        syncLike(rankItems, trainingRecordId, accountId)
    }

    companion object

}
