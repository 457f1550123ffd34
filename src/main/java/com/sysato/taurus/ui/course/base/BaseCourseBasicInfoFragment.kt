/*
 * Extends the course detail base fragment with two views that subclasses may supply: an
 * overlapping avatar row of joined users and a horizontal tag list. Both are filled from initData
 * after the superclass has stored the detail info, and each does nothing when its view or the
 * needed data is null. Tags are merged in a fixed order: an optional ambient-light tag first, then
 * import, specialty and normal tags. Import and normal tags get a color resource looked up by tag
 * code in spTagMap.
 */
package com.sysato.taurus.ui.course.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.TagsBean
import com.sysato.taurus.ui.course.adapter.CourseTagAdapter
import com.sysato.taurus.ui.course.adapter.CourseTagMultiEntity
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.sysato.taurus_common.widget.ImageOverlapView
import unnamed.DeviceConnectHelper
import unnamed.gone

abstract class BaseCourseBasicInfoFragment<V : ViewDataBinding, VM : NewCourseDetailViewModel> :
    BaseCourseDetailFragment<V, VM>() {

    abstract val rvCourseTag: RecyclerView?
    abstract val iovCourseContact: ImageOverlapView?

    private fun initAvatars() {
        val iovCourseContact = iovCourseContact ?: return
        mCourseDetailInfo?.joinedUsers?.let {
            val count = mCourseDetailInfo?.trainingOverview?.trainerCount ?: 0
            // Passes every joined user's avatar, with joinedUserCount as the total shown, so the
            // total can exceed the number of avatars in the list.
            iovCourseContact.addAvatarNum(it.map { user -> user.avatar }.toMutableList(), allAvatarCount = mCourseDetailInfo!!.joinedUserCount)
        }
    }

    private fun initTag() {
        val rvCourseTag = rvCourseTag ?: return
        val courseDetailInfo = mCourseDetailInfo ?: return
        val contentInfo = courseDetailInfo.contentInfo ?: return

        // 主次标签都没有的话，主要是有特殊标签才展示，否则不展示
        if (contentInfo.importTags.isNullOrEmpty() && contentInfo.normalTags.isNullOrEmpty() && contentInfo.specialtyTags.isNullOrEmpty() && contentInfo.atmosphereLamp != true) {
            rvCourseTag.gone()
            return
        }

        /// 数据转换
        val list = (
            //  主要标签
            contentInfo.importTags.map {
                // Import and normal tags use type 1 with a looked-up color, while specialty tags
                // use type 3 with no color.
                CourseTagMultiEntity(1, it, it.getSpColor())
            }
                // 特殊标签
                + contentInfo.specialtyTags.map { CourseTagMultiEntity(3, it) }
                // 次要标签
                + contentInfo.normalTags.map {
                    CourseTagMultiEntity(1, it, it.getSpColor())
                }
            ).toMutableList()

        // rgb灯
        if (contentInfo.atmosphereLamp == true && DeviceConnectHelper.getInstance().isSupportAmbientLight()) {
            val tagsBean = TagsBean(tagName = getString(R.string.course_tag_ambient_light))
            // Inserting at index 0 keeps the lamp tag ahead of all other tags.
            list.add(0, CourseTagMultiEntity(1, tagsBean))
        }

        // An empty list returns without setting an adapter.
        if (list.isEmpty()) return

        // If the fragment has no context, the layout manager and adapter are not set.
        context?.let {
            rvCourseTag.layoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            // The content id is read from the viewModel's copy of the detail, not
            // mCourseDetailInfo, and becomes "" when absent.
            rvCourseTag.adapter = CourseTagAdapter(list, viewModel.mCourseDetailInfo.get()?.contentInfo?.contentId?.toString() ?: "")
        }
    }

    /**
     * The superclass runs first so the viewModel holds the detail; if it returned early, both
     * helpers still run but return at their null checks.
     */
    override fun initData() {
        super.initData()
        initAvatars()
        initTag()
    }

    private val spTagMap by lazy {
        mapOf(
            "OTHER_LANGUAGE" to R.color.mintGreen,
            "AI" to R.color.mintGreen,
            "CHALLENGE" to R.color.juicyOrange,
            "COMBINATION" to R.color.bluePurple,
            "MULTI_TRAINING" to R.color.snowyGray
        )
    }

    /**
     * Scans the map for an exact tagCode match, so "CHALLENGE" gives juicyOrange and an unknown or
     * null code gives null.
     */
    fun TagsBean.getSpColor(): Int? {
        for ((key, value) in spTagMap) {
            if (tagCode == key) {
                return value
            }
        }
        return null
    }

}
