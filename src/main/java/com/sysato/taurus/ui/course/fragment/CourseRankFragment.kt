/*
 * Shows the course ranking card. It builds a CommonCourseRankInfo from the course detail and hands
 * it, with a period code, to the view model. It then either shows joined-user avatars for
 * non-members or logs a display event for the friends ranking. The period selector opens a range
 * dialog; a choice logs a click, updates the position and label, and requests rank data for that
 * period. Tapping the title opens the full ranking list dialog, which is held in a field so
 * lifecycle callbacks reach it. A router event keeps like status in sync through the view model.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.CommonCourseRankInfo
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.NewCourseDetailActivity
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.dialog.CourseRankListDialog
import com.sysato.taurus.ui.course.model.CourseRankModel
import unnamed.AppContext
import unnamed.BuriedPointTracker
import unnamed.ChoiceCallback
import unnamed.FragmentCourseRankBinding
import unnamed.DensityUtils
import com.lxj.xpopup.XPopup
import unnamed.RankRangeDialog
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.TrainingConstants
import unnamed.gone

class CourseRankFragment : BaseCourseDetailFragment<FragmentCourseRankBinding, CourseRankModel>() {

    /**
     * Replaced on each title tap; onResume, onStop and onDestroy forward to it only while it is
     * showing.
     */
    var courseRankListDialog: CourseRankListDialog? = null

    /**
     * Read from the view model's rank info in initData, 0 when there is none, and sent with the
     * display and title-click events.
     */
    private var contentId: Long = 0

    /**
     * Index shared by the week arrays in TrainingConstants, starting at 1; refresh reuses it, so a
     * refresh keeps the last chosen period.
     */
    var position = 1


    override fun initContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_course_rank
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Runs first so the view model is initialised with this course's rank info before its rank
        // info field is read below.
        updateData(CommonCourseRankInfo(mCourseDetailInfo))
        viewModel.let {
            val courseRankInfo = it.getCourseRankInfoField().get()
            contentId = courseRankInfo?.contentId ?: 0
            // Non-members see an avatar row, or neither avatar view when no user has joined;
            // members only log a display event, and only when followRank has entries.
            if (courseRankInfo != null && courseRankInfo.isNotMember()) {
                val joinedUsers = mCourseDetailInfo?.joinedUsers
                if (joinedUsers.isNullOrEmpty()) {
                    gone(binding.tvRankMember)
                    gone(binding.iovRankMember)
                } else {
                    // Avatar URLs keep the order of joinedUsers; 11 dp is converted to pixels for
                    // the current density.
                    binding.iovRankMember.addAvatar(joinedUsers.map { it.avatar }
                        .toMutableList(),
                        DensityUtils.dp2px(AppContext.context, 11),
                        5
                    )
                }
            } else {
                if (courseRankInfo != null) {
                    val followRank = courseRankInfo.followRank
                    if (followRank.isNotEmpty())
                        BuriedPointTracker.buriedPointV2("content_detail",
                            "display") { block ->
                                block.put("element_name", "friends_ranking")
                                block.put("content_id", contentId.toString())
                            }
                }
            }
        }
        binding.tvRankDuartion.setOnClickListener(SafeClickListener2 {
            // Selected state marks the selector while the dialog is open and is cleared on cancel
            // or after a choice.
            binding.tvRankDuartion.isSelected = true
            showRankRangeDialog(
                binding.tvRankDuartion,
                TrainingConstants.weekNames,
                object : ChoiceCallback {
                    override fun cancel() {
                        binding.tvRankDuartion.isSelected = false
                    }

                    // position indexes weekNames, weekKeys and weekCodes alike, so the three
                    // arrays must stay aligned.
                    override fun choice(position: Int) {
                        BuriedPointTracker.buriedPoint(
                            "content_detail",
                            "click"
                        ) { map ->
                            map.put(
                                "content_id",
                                mCourseDetailInfo?.contentInfo?.contentId.toString()
                            )
                            map.put("element_name", "select_ranking_period")
                            map.put(
                                "stats_period",
                                TrainingConstants.weekKeys[position]
                            )
                        }
                        // Stores the position before the request so a later refresh uses the same
                        // period.
                        setCurrentWeek(position)
                        // the second parameter keeps its default value
                        viewModel.requestRankData(
                            TrainingConstants.weekCodes[position],
                            logValue = TrainingConstants.weekKeys[position]
                        )
                        binding.tvRankDuartion.isSelected = false
                    }
                })
        })
        binding.button.setOnClickListener(SafeClickListener2 {
            // The tap does nothing unless the fragment's context is a NewCourseDetailActivity.
            if (context is NewCourseDetailActivity) {
                (context as NewCourseDetailActivity).friendChallenge()
            }
        })
        binding.titleText.setOnClickListener(SafeClickListener2 {
            activity?.let { activity ->
                BuriedPointTracker.buriedPointV2(
                    "content_detail",
                    "click"
                ) { block ->
                    block.put("element_name", "view_all_friends_ranking")
                    block.put("content_id", contentId.toString())
                }
                // Without course info, the tap only logs the event and opens no dialog.
                mCourseDetailInfo?.let { info ->
                    courseRankListDialog = CourseRankListDialog(activity, info)
                    // isDestroyOnDismiss means a dismissed dialog is not reused; the next tap
                    // builds a new one.
                    XPopup.Builder(activity).hasStatusBarShadow(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(courseRankListDialog)
                        .show()

                }
            }
        })

        // Observed with the fragment as lifecycle owner; the payload must hold a Long
        // trainingRecordId and a String accountId, or the casts throw.
        RouterFacade.get("SYNC_LIKE_STATUS", Map::class.java).observe(this) {
            val id = it["trainingRecordId"] as Long
            val accountId = it["accountId"] as String
            viewModel.syncLikeStatus(id, accountId)
        }
    }

    override fun needShow(): Boolean {
        // The card shows only when contentInfo exists and has isOpenRank set.
        mCourseDetailInfo?.let {
            it.contentInfo?.let { info ->
                if (info.isOpenRank) return true
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        courseRankListDialog?.let {
            if (it.isShow) it.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        courseRankListDialog?.let {
            if (it.isShow) it.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        courseRankListDialog?.let {
            if (it.isShow) it.onStop()
        }
    }

    override fun refresh(info: NewCourseDetailInfo?) {
        super.refresh(info)
        // Rebuilds the rank info from the new details and reinitialises with the stored period.
        updateData(CommonCourseRankInfo(info))
    }

    fun updateData(courseRankInfo: CommonCourseRankInfo) {
        setCurrentWeek(position)
        // Non-members always get the code at index 2, while the label follows position: with
        // position 1 they see weekNames[1] but load weekCodes[2].
        val weekCode = if (courseRankInfo.isNotMember()) {
            TrainingConstants.weekCodes[2]
        } else {
            TrainingConstants.weekCodes[position]
        }
        viewModel.initData(courseRankInfo, weekCode)
    }

    /**
     * Keeps three things in step (the field, the selector text and viewModel.currentWeek);
     * position must be a valid weekNames index.
     */
    fun setCurrentWeek(position: Int) {
        this.position = position
        val weekName = TrainingConstants.weekNames[position]
        binding.tvRankDuartion.text = weekName
        viewModel.currentWeek.set(weekName)
    }

    private fun showRankRangeDialog(
        view: View,
        scopes: Array<String>,
        back: ChoiceCallback
    ) {
        RankRangeDialog().showRankRangeDialog(
            activity,
            view,
            scopes,
            back
        )
    }

}
