/*
 * Shows the training plans of the current course detail in a RecyclerView through a data-binding
 * adapter. initList takes the plan list from mCourseDetailInfo, marks a plan as single when it is
 * the only one, numbers each plan by position, then replaces list and refreshes the adapter.
 * onBindViewHolder then reads singleFlag to size each item. initList changes nothing unless
 * mCourseDetailInfo holds a NewCourseDetailInfo with a non-null plan list.
 */
package unnamed

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.TrainingPlanInfo
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel

class CourseDetailPlanViewModel(application: Application) : NewCourseDetailViewModel(application) {

    val itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of<TrainingPlanInfo>(BR.info, R.layout.item_course_detail_plan)
    val list = ObservableArrayList<TrainingPlanInfo>()
    val adapter = object : me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<TrainingPlanInfo>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            // A single plan fills the whole width
            with(holder.itemView.rootView) {
                this.layoutParams = this.layoutParams.apply {
                    // With one plan the item spans the parent; otherwise each item gets the fixed
                    // common_dp_267 width, so several plans sit side by side.
                    width = if (list[position].singleFlag) RecyclerView.LayoutParams.MATCH_PARENT else ResourceHelper.getDimensionPixelSize(R.dimen.common_dp_267)
                }
            }
        }
    }

    fun initList() {
        (mCourseDetailInfo.get() as? NewCourseDetailInfo)?.let { detailInfo ->
            detailInfo.trainingPlanList?.let { trainingPlanList ->
                trainingPlanList.forEachIndexed { index, trainingPlanInfo ->
                    if (trainingPlanList.size == 1) {
                        // Set only when the list has exactly one entry; nothing here sets it back
                        // to false.
                        trainingPlanInfo.singleFlag = true
                    }
                    trainingPlanInfo.seqNum = index
                }
                list.clear()
                list.addAll(trainingPlanList)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
