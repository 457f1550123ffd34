/*
 * Lists a course's training movements and folds each rest entry into the movement before it.
 * initData walks trainingMovements in order and creates an ActionItemViewModel for every non-rest
 * item. A rest item instead sets needRest and restTime on the last item created. The finished list
 * goes into viewModel.observableList.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.TrainingMovements
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import unnamed.ActionBinding
import unnamed.ActionItemViewModel
import unnamed.CourseActionViewModel

/**
 *
 * 课程动作fragment
 */
class CourseDetailActionFragment :
    BaseCourseDetailFragment<ActionBinding, CourseActionViewModel>() {

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.home_recycleview
    }

    override fun initVariableId(): Int {
        return BR.model
    }


    override fun initData() {
        super.initData()

        // 初始化列表
        val actionItemViewModels = ArrayList<ActionItemViewModel>()
        mCourseDetailInfo?.trainingMovements?.let {
            for (item: TrainingMovements in it) {
                // For example, [run, rest 30, jump] yields two items, with run carrying restTime
                // 30. A rest that comes first has no item before it and is dropped. Two rests in a
                // row leave the later value.
                if (item.isRest) {
                    val lastIndex = actionItemViewModels.size - 1
                    if (actionItemViewModels.size > lastIndex && lastIndex >= 0) {
                        actionItemViewModels[lastIndex].movement.get()?.apply {
                            needRest = true
                            restTime = item.value
                        }
                    }
                } else {
                    actionItemViewModels.add(
                        ActionItemViewModel(
                            viewModel,
                            item
                        )
                    )
                }
            }
        }

        // The list is built fully before one addAll, so the observable list gets a single batch.
        viewModel.observableList.addAll(actionItemViewModels)
    }

    override fun needShow(): Boolean {
        val actionBeans = mCourseDetailInfo?.trainingMovements
        return !(actionBeans == null || actionBeans.isEmpty())
    }
}
