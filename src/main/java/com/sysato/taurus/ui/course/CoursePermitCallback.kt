/*
 * Takes the result of the course-permit request for the detail screen. On an error or a null list
 * it ends loading and shows the error-retry view. Otherwise it passes the detail info and the
 * first permit to initCourseInfo. Nothing happens once the activity is destroyed or finishing.
 */
package com.sysato.taurus.ui.course

import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.sysato.taurus_common.datasource.entity.CoursePermit
import unnamed.ApiCallback
import unnamed.safeGet

class CoursePermitCallback(private val activity:NewCourseDetailActivity,
                           private val info:NewCourseDetailInfo,model:NewCourseDetailViewModel):ApiCallback<List<CoursePermit>?>(model) {
    override fun onError(s: String?, s1: String?) {
        if (activity != null && !activity.isDestroyed && !activity.isFinishing){ // 结束loading页面并展示错误
            activity.showCompeplete()
            activity.binding.vErrorRetry.binding.titleBar.setViewPlaceHolderVisibility(true)
            // s1 is the message shown on the retry view, and s is unused.
            activity.binding.vErrorRetry.show(s1)
        }
    }

    override fun onSuccess(list:List<CoursePermit>?){
        if (activity != null && !activity.isDestroyed && !activity.isFinishing){
            activity.showCompeplete() // 结束loading页面
            if (list == null) {
                // 完成loading，展示错误页面
                activity.binding.vErrorRetry.binding.titleBar.setViewPlaceHolderVisibility(true)
                activity.binding.vErrorRetry.show("请求课程权益失败")
                return
            }
            // Only the first permit is passed on, and an empty list does not reach the error view.
            activity.initCourseInfo(info,list.safeGet(0))
        }
    }
}
