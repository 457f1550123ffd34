/*
 * Returns a new, empty mutable list of course-detail fragments on every call.
 */
package com.sysato.taurus.ui.course

import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment

object EmptyFragmentListProvider : ()->ArrayList<BaseCourseDetailFragment<*, *>>{
    override fun invoke(): ArrayList<BaseCourseDetailFragment<*, *>> {
        return arrayListOf()
    }

}
