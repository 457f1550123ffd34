/*
 * Fills the tools-preparation section of a course detail from the cached course info. When the
 * equipment list has entries, it reveals the equipment block and binds it to a tag flow layout.
 * When the second body part list has entries, it does the same for body parts, capped at four.
 * Both flow layouts share one adapter type, which inflates an item with a name and an image loaded
 * by GlideImageLoader. needShow reports whether either list has entries.
 */
package com.sysato.taurus.ui.course.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import unnamed.GlideImageLoader
import unnamed.ParentCourseBinding
import unnamed.visible

class CourseDetailToolsPrepareFragment :
    BaseCourseDetailFragment<ParentCourseBinding, NewCourseDetailViewModel>() {

    companion object {
        /**
         * Body parts past this count are dropped by take before binding: six parts show the first
         * four, and three parts show all three.
         */
        const val MAX_BODY_PART_SIZE = 4
    }

    override fun initContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_course_tools_prepare
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // With no cached course info, nothing is bound and both sections keep their layout state.
        mCourseDetailInfo?.let { detailInfo ->
            //需要的器械

            val equipments = detailInfo.equipments
            if (!equipments.isNullOrEmpty()) {
                // The activity is needed to build the adapter's inflater; a destroyed or finishing
                // activity skips binding for this section only.
                activity?.let { activity ->
                    if (activity.isDestroyed || activity.isFinishing) return@let
                    visible(binding.llToolsPrepare)
                    visible(binding.scrollToolPrepare)
                    // The !! holds because the same list was checked non-empty just above.
                    binding.tagFlowLayout.adapter = EquipmentAdapter(activity, detailInfo.equipments!!)
                }
            }

            //本节训练部位
            val secondBodyParts = detailInfo.secondBodyParts
            if (!secondBodyParts.isNullOrEmpty()) {
                activity?.let { activity ->
                    if (activity.isDestroyed || activity.isFinishing) return@let
                    visible(binding.tvBodyPart)
                    visible(binding.scrollBodyPart)
                    // Body parts reuse the equipment adapter because both lists hold the same
                    // Equipments item type.
                    binding.trainingPartsFlowLayout.adapter = EquipmentAdapter(
                        activity,
                        detailInfo.secondBodyParts!!.take(MAX_BODY_PART_SIZE)
                    )
                }
            }
        }
    }

    /**
     * Builds one tag view per item; the activity is kept only to create the inflater once per
     * adapter.
     */
    class EquipmentAdapter(
        val activity: Activity,
        dataList: List<NewCourseDetailInfo.Equipments>
    ) : TagAdapter<NewCourseDetailInfo.Equipments>(dataList) {

        val inflater: LayoutInflater = LayoutInflater.from(activity)

        override fun getView(
            parent: FlowLayout?,
            position: Int,
            data: NewCourseDetailInfo.Equipments
        ): View {
            // Inflating with attachToRoot false gives the item layout params from the flow layout,
            // which adds the returned view itself.
            val view = inflater.inflate(R.layout.layout_tools_prepare_item, parent, false)
            view.findViewById<TextView>(R.id.tv_tools_name).text =
                data.name
            // The same default drawable is passed for both drawable arguments, so any fallback
            // image looks the same.
            GlideImageLoader.loadDefault(
                view.findViewById<ImageView>(R.id.iv_tools),
                data.url,
                R.drawable.bg_default_image,
                R.drawable.bg_default_image
            )
            return view
        }

    }

    override fun needShow(): Boolean {
        // A null course info gives false, because the safe call yields null and isNullOrEmpty
        // treats null as empty.
        return !mCourseDetailInfo?.equipments.isNullOrEmpty() || !mCourseDetailInfo?.secondBodyParts.isNullOrEmpty()
    }

}
