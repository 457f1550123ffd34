/*
 * Picks a preview child view for a course and attaches it to this view. setCourseInfo first passes
 * the course to the base class, then tests the course's game flag, then the "LIVING_MODE" training
 * type, then the challenge flag, and otherwise uses a common preview. Game, challenge and common
 * previews are built new and added on every call, while the live preview is stored in a field and
 * reused. The view model is looked up lazily through the view tree's ViewModelStoreOwner.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.widgets.preview.CommonPreviewView
import com.sysato.virgo.widgets.preview.LivePreviewView
import unnamed.PreviewMarker

class TrainingPreviewView : BasePreviewView, PreviewMarker {

  /**
   * Runs on first read only, and Kotlin's lazy caches the result even when it is null, so a read
   * made before an owner is reachable stays null for this view's lifetime.
   */
  private val viewModelLazy = lazy {
    findViewTreeViewModelStoreOwner()?.let {
      ViewModelProvider(it)[TrainingPreviewViewModel::class.java]
    }
  }

  private val trainingPreviewViewModel get() = viewModelLazy.value

  /**
   * Held across calls so that later live courses update the same LivePreviewView instead of adding
   * another one.
   */
  private var livePreview: LivePreviewView? = null

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    inflate(context, R.layout.view_training_preview, this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
  }

  override fun onVisibilityAggregated(isVisible: Boolean) {
    super.onVisibilityAggregated(isVisible)
  }

  override fun setCourseInfo(courseInfo: CourseInfo) {
    super.setCourseInfo(courseInfo)

    // The order of the checks decides ties: a course flagged as both game and challenge gets a
    // GamePreview.
    if (courseInfo.isGame) {
      GamePreview(context).apply {
        setCourseInfo(courseInfo)
        this@TrainingPreviewView.addView(this)
      }
    } else if ("LIVING_MODE" == courseInfo.trainingType) {
      // The live preview is created once and reused for later courses
      livePreview ?: LivePreviewView(context).also {
        livePreview = it
        addView(it)
      }
      // Not null here, because it either existed already or was just assigned in the block above.
      livePreview!!.setCourseInfo(courseInfo)
    } else if (courseInfo.isChallenge) {
      ChallengePreview(context).apply {
        setCourseInfo(courseInfo)
        this@TrainingPreviewView.addView(this)
      }
    } else {
      CommonPreviewView(context).apply {
        setCourseInfo(courseInfo)
        this@TrainingPreviewView.addView(this)
      }
    }
  }

  companion object

}
