/*
 * Shows the comment list for one course and can scroll the page to a chosen comment.
 * getCommentData works out the content type and content id from mCourseDetailInfo, hands them to
 * courseCommentView, and, when a comment must be located, registers a global layout listener that
 * waits until the view reports whether its location data is ready. initData runs getCommentData
 * and then wires comment-count updates. refresh clears cid and runs the same path again.
 * setCommentNumEvent only takes effect if it is called before initData.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.entity.isInteraction
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import unnamed.CommentScrollListener
import unnamed.CourseDetailCommentBinding

class CourseDetailCommentFragment :
    BaseCourseDetailFragment<CourseDetailCommentBinding, NewCourseDetailViewModel>() {

  var cid: String? = null
  var cntId: String? = null
  var contentType: String? = null
  var mLocateCommentTag = 0
  var locationListener: CommentScrollListener? = null

  private var mOwner: LifecycleOwner? = null
  private var mObserver: Observer<Int>? = null

  override fun initVariableId() = 81

  override fun initContentView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?) = R.layout.fragment_course_comment

  private fun getCommentData() {
    // Challenge is checked before interaction, so a course that matches both gets "CHALLENGE".
    val contentType = when {
      isChallenge(mCourseDetailInfo) -> "CHALLENGE"
      isInteraction(mCourseDetailInfo) -> "COURSE_NEW"
      else -> "COURSE"
    }
    var isPackge = false
    var cntId: String? = null
    // The let block ends in an assignment, so it returns Unit rather than null, and run only
    // executes when series is null. Both branches assign cntId, which makes the !! below hold.
    mCourseDetailInfo?.series?.let { info ->
      cntId = info.id.toString()
      isPackge = true
    } ?: run {
      cntId =
        if (isInteraction(mCourseDetailInfo)) mCourseDetailInfo?.contentInfo?.contentId.toString()
        else mCourseDetailInfo?.contentInfo?.id.toString()
    }
    binding.courseCommentView.initCommentData(cntId!!, contentType, cid, "${mCourseDetailInfo?.contentInfo?.contentId}",
      isPackge, mLocateCommentTag, "content_detail")
    // Locating starts when a specific comment id is given or when mLocateCommentTag is 2.
    if (!TextUtils.isEmpty(cid) || mLocateCommentTag == 2) {
      //需要定位到评论
      locationCidItem()
    }
    // The posted block runs after the current layout pass. On success it removes any pending
    // layout listener first, so the layout path cannot scroll a second time.
    binding.courseCommentView.setLocateCommentEvent(this) { success ->
      container?.post {
        if (success) {
          mOnGlobalLayoutListener?.let { binding.courseCommentView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
          locationListener?.scrollToComment()
        }
      }
    }
  }

  private var mOnGlobalLayoutListener: OnGlobalLayoutListener? = null

  /**
   * Any earlier listener is removed before a new one is added, so repeated refreshes keep a single
   * active listener.
   */
  private fun locationCidItem() {
    mOnGlobalLayoutListener?.let { binding.courseCommentView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    mOnGlobalLayoutListener = OnGlobalLayoutListener {
      // 数据未就绪时保留监听，等待下一次布局
      binding.courseCommentView.isLocationData()?.let { located ->
        if (located) {
          locationListener?.scrollY(binding.courseCommentView.getItemTop(binding.courseCommentView.top))
        } else if (mLocateCommentTag == 2) {
          locationListener?.scrollToComment()
        }
        // Removal only happens once isLocationData returns non-null, which covers both the located
        // and the not-located outcome.
        binding.courseCommentView.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
      }
    }
    binding.courseCommentView.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
  }

  override fun initData() {
    super.initData()
    getCommentData()
    // If an owner and observer were stored, the count goes to them. Otherwise the view updates its
    // own count label.
    if (mOwner != null && mObserver != null) {
      binding.courseCommentView.setCommentNumEvent(mOwner!!, mObserver!!)
    } else {
      binding.courseCommentView.setCommentNumEvent(this@CourseDetailCommentFragment) { integer ->
        binding.courseCommentView.binding.commentView.setCommentCount(integer)
      }
    }
  }

  /**
   * 加载评论列表
   */
  fun loadMore() {
    binding.courseCommentView.loadMore()
  }

  override fun onDestroyView() {
    // The listener is removed before super.onDestroyView, while binding is still reachable.
    binding.courseCommentView.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    super.onDestroyView()
    locationListener = null
  }

  override fun refresh(info: NewCourseDetailInfo?) {
    super.refresh(info)
    // Clearing cid means a refresh only locates again when mLocateCommentTag is 2.
    cid = null
    getCommentData()
  }

  fun setCommentNumEvent(owner: LifecycleOwner, observer: Observer<Int>) {
    mOwner = owner
    mObserver = observer
  }

  fun writeComment() {
    binding.courseCommentView.writeComment()
  }
}
