/*
 * Displays the effective training time and calories for a training view model, adding the previous
 * training's totals to the live stats. setViewModel stores the model, registers a callback on its
 * trainingStats and shows or hides the calories block. Each stats change is posted to the UI
 * thread and written into the text views. Detaching unregisters that callback, so setViewModel
 * must be called before the view detaches.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.Observable
import com.sysato.virgo.R
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.utils.Formatter
import kotlinx.android.synthetic.main.view_time_and_calories_component.view.*
import unnamed.AppLog
import unnamed.ThreadUtils2

class TimeAndCaloriesComponentView : LinearLayout {
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    View.inflate(context, R.layout.view_time_and_calories_component, this)
  }

  /**
   * Kept as one instance so that the same object registered in bindListeners can be removed on
   * detach.
   */
  private val propertyListener = ModelPropertyListener(this)

  private fun bindListeners() {
    mViewModel.trainingStats.addOnPropertyChangedCallback(propertyListener)
  }

  // trainTime is in milliseconds
  private fun setValue(trainTime: Long, calories: Int) {
    // Integer division drops the leftover milliseconds, so 90500 ms is formatted as 90 seconds.
    tv_effective_duration.text = Formatter.formatDurationTime(trainTime / 1000)
    tv_cal.text = "$calories"
  }

  private fun showCalories(show: Boolean) {
    // GONE also removes the block's space from the layout, unlike INVISIBLE.
    cl_calories.visibility = if (show) View.VISIBLE else View.GONE
  }

  /**
   * Reading this before setViewModel throws, which includes a detach that happens first.
   */
  private lateinit var mViewModel: BaseTrainingViewModel

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    AppLog.i("TimeAndCaloriesComponentView", "onAttachedToWindow")
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    AppLog.i("TimeAndCaloriesComponentView", "onDetachedFromWindow")
    mViewModel.trainingStats.removeOnPropertyChangedCallback(propertyListener)
  }

  fun setViewModel(viewModel: BaseTrainingViewModel) {
    this.mViewModel = viewModel
    bindListeners()
    showCalories(viewModel.courseInfo.showCalories)
  }

  companion object ViewCompanion

  // Shows the current stats added to those of the previous training
  private class ModelPropertyListener(private val view: TimeAndCaloriesComponentView) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
      ThreadUtils2.runOnUiThread {
        // Compares by identity with the model's current stats object, so changes from any other
        // Observable are ignored.
        if (sender === view.mViewModel.trainingStats) {
          val stats = sender as TrainingStats
          // For example, 60000 ms live plus 30000 ms from the last training shows 90000 ms.
          val trainTime = stats.trainTime + view.mViewModel.courseInfo.lastTrainData.trainTime
          val calories = stats.calories + view.mViewModel.courseInfo.lastTrainData.calories
          view.setValue(trainTime, calories)
        }
      }
    }
  }
}
