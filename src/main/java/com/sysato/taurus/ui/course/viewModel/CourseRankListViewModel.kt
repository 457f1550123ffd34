/*
 * Loads a friend ranking for one course or challenge and shows it as a bound RecyclerView list
 * where each row can be liked. initCourseDetailInfo must run before getData, because getData reads
 * the lateinit courseDetailInfo. getData adds course fields to each ChallengeRank, wraps each rank
 * in an item model and appends it to attentionItems, which the adapter reads from. A tap on a
 * row's like area stores that row's animation view and calls the item's likeClickCommand.
 * syncLikeStatus then toggles the matching rank in place and posts the change under
 * "SYNC_LIKE_STATUS".
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.widget.LinearLayout
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.ChallengeRank
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.ui.course.model.CourseFriendRankItemModel
import com.sysato.taurus.widget.SafeLottieAnimationView
import com.sysato.taurus_base.base.BaseViewModel
import java.lang.ref.WeakReference
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.EventLiveData
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.TaurusRepository

class CourseRankListViewModel(application: Application) : BaseViewModel(application) {

    lateinit var courseDetailInfo: NewCourseDetailInfo

    /**
     * 判断点赞后播放小心心动画
     */
    private var likeAnimRef: WeakReference<SafeLottieAnimationView>? = null

    /**
     * createAdapter captures this exact instance, so getData only appends to it and never swaps in
     * a new list.
     */
    var attentionItems: ObservableList<CourseFriendRankItemModel> = ObservableArrayList()
    /**
     * Each row binds its CourseFriendRankItemModel to the viewModel variable of item_course_rank.
     */
    val rankItemBinding =
        ItemBinding.of<CourseFriendRankItemModel>(BR.viewModel, R.layout.item_course_rank)

    /**
     * Must come after attentionItems, since property initializers run in declaration order and an
     * earlier position would capture an unset list.
     */
    val attentionAdapter = createAdapter(attentionItems)

    /**
     * 接口报错时展示错误重试界面
     */
    val mErrorRetryViewEvent = EventLiveData<Boolean>()

    private fun createAdapter(attentionItems: ObservableList<CourseFriendRankItemModel>):
            BindingRecyclerViewAdapter<CourseFriendRankItemModel> {
        return object : BindingRecyclerViewAdapter<CourseFriendRankItemModel>() {
            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
                payloads: List<Any>
            ) {
                // The base class binds the row first, and the heart state is adjusted on top of
                // that.
                super.onBindViewHolder(holder, position, payloads)
                val viewModel = attentionItems[position]
                val rank = viewModel.challengeRank.get()
                rank?.apply {
                    val likeAnim = holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim)
                    // While an animation is running it is left alone so a fresh like is not cut
                    // short. Otherwise liked shows the end frame (1f) and unliked the start frame
                    // (0f).
                    if (!likeAnim.isAnimating)
                        likeAnim.progress = if (liked) 1f else 0f
                }

                // The listener is set again on every bind because holders are recycled, so a tap
                // always targets the item now at this position.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_like).setOnClickListener(
                    SafeClickListener2 {
                        // Held weakly so the view model does not keep a detached row view alive.
                        // syncLike later animates whichever view was tapped last.
                        likeAnimRef = WeakReference(holder.itemView.findViewById<SafeLottieAnimationView>(R.id.like_anim))
                        viewModel.likeClickCommand()
                    }
                )
            }
        }
    }

    /**
     * Only the first item whose rank matches both trainingRecordId and accountId changes. A null
     * rank never matches, and with no match nothing happens. For example, liked=false with
     * likesCount 3 becomes liked=true with 4, and the animation plays.
     */
    private fun syncLike(attentionItems: ObservableList<CourseFriendRankItemModel>, id: Long, accountId: String) {
        attentionItems.forEach {
            val liveData = it.challengeRank
            val rank = liveData.get()
            if (rank?.trainingRecordId == id && rank.accountId == accountId) {
                rank.liked = !rank.liked
                if (rank.liked) {
                    rank.likesCount++
                    likeAnimRef?.get()?.playAnimation()
                } else {
                    rank.likesCount--
                    likeAnimRef?.get()?.progress = 0f
                }
                // The rank is mutated in place rather than replaced, so observers are told
                // explicitly to re-read it.
                liveData.notifyChange()
                return
            }
        }
    }

    fun getData() {
        val contentInfo = courseDetailInfo.contentInfo
        TaurusRepository.getInstance()
            .getFriendRankRecord(
                contentInfo.contentId.toString(),
                object : ApiCallback<List<ChallengeRank>>(this@CourseRankListViewModel) {
                    // A failed request raises the retry view.
                    override fun onError(errorMsg: String?, errorCode: String?) {
                        super.onError(errorMsg, errorCode)
                        mErrorRetryViewEvent.value = true
                    }

                    override fun onSuccess(list: List<ChallengeRank>?) {
                        super.onSuccess(list)
                        // Any success hides the retry view, even with a null list, which adds no
                        // rows.
                        mErrorRetryViewEvent.value = false
                        val rankItems = ArrayList<CourseFriendRankItemModel>()
                        //补充排行数据中的课程信息
                        val isChallenge = courseDetailInfo.isChallenge()
                        list?.forEach {
                            it.challengeId = courseDetailInfo.contentInfo.id.toLong()
                            it.challengeName = courseDetailInfo.contentInfo.name
                            it.scoreUnit = courseDetailInfo.contentInfo.scoreUnit
                            // The type string follows isChallenge on the course detail:
                            // "CHALLENGE" when true, otherwise "COURSE".
                            it.type = if(isChallenge) "CHALLENGE" else "COURSE"
                            rankItems.add(CourseFriendRankItemModel(this@CourseRankListViewModel,ObservableField(it), true))
                        }
                        // Appends to any rows already present rather than replacing them.
                        attentionItems.addAll(rankItems)
                    }
                })
    }

    fun initCourseDetailInfo(courseDetailInfo: NewCourseDetailInfo) {
        this.courseDetailInfo = courseDetailInfo
    }

    /**
     * Updates the local list first, then broadcasts the record id and account id so other
     * listeners can apply the same toggle.
     */
    fun syncLikeStatus(id: Long, accountId: String) {
        syncLike(attentionItems, id, accountId)
        RouterFacade.get("SYNC_LIKE_STATUS").post(
            mutableMapOf(
                "trainingRecordId" to id,
                "accountId" to accountId
            )
        )
    }
}
