/*
 * Passes the comment list's scroll events straight to the detail activity: scroll-to-comment
 * requests and y offsets.
 */
package com.sysato.taurus.ui.course

import unnamed.CommentScrollListener

class CourseCommentScrollListener(val activity: NewCourseDetailActivity) :CommentScrollListener{
    override fun scrollToComment() {
        activity.autoScrollComment()
    }

    override fun scrollY(y: Int) {
        activity.locationCidItem(y)
    }
}
