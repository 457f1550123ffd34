/*
 * Base for completion-screen views that share one InteractCompleteSharedViewModel, scoped to the
 * hosting FragmentActivity, so every such view in that activity gets the same instance. The
 * hands-up and intercept helpers forward to that shared model. If the context is not a
 * FragmentActivity, the model is null: calls then do nothing and intercepts report false. A job
 * launched when the view is attached is cancelled when it is detached.
 */
package com.sysato.virgo.training2.complete

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.sysato.extension.asFragmentActivity
import com.sysato.extension.launchRepeatOnLifecycleStarted
import kotlinx.coroutines.Job
import unnamed.AppLog

abstract class CompleteTopViewBase : ConstraintLayout {

  /**
   * Resolved on first use and cached, including a null result, and the bind log entry is written
   * once per view.
   */
  private val interactViewModelLazy = lazy {
    context.asFragmentActivity()?.let {
      AppLog.v(
        InteractCompleteSharedViewModel.TAG,
        "${this@CompleteTopViewBase.javaClass.simpleName} bind"
      )
      ViewModelProvider(it)[InteractCompleteSharedViewModel::class.java]
    }
  }
  private val interactSharedViewModel get() = interactViewModelLazy.value

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  private var launchJob: Job? = null

  abstract fun onInteractStateChange(state: InteractCompleteSharedViewModel.InteractState)

  internal fun interactHandsUpState(state: Int) {
    interactSharedViewModel?.interactHandsUpState(state)
  }

  internal fun interceptHandsUp(): Boolean {
    return interactSharedViewModel?.interceptHandsUp() ?: false
  }

  internal fun interceptSpeech(): Boolean {
    return interactSharedViewModel?.interceptSpeech() ?: false
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The job is kept so that onDetachedFromWindow can cancel it, and each new attach overwrites
    // the reference.
    launchJob = launchRepeatOnLifecycleStarted {
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    launchJob?.cancel()
  }

}
