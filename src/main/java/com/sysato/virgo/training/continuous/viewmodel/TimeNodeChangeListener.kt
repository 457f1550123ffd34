/*
 * Forwards changes of the training view model's time-node property to onTimeNodeChanged and
 * ignores callbacks from any other observable.
 */
package com.sysato.virgo.training.continuous.viewmodel

import androidx.databinding.Observable
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel

class TimeNodeChangeListener(private val model: ContinuousTrainingViewModel, private val viewModel: StadiumLoudSpeakerViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (sender == model.timeLineController.timeNodeType) {
            viewModel.onTimeNodeChanged()
        }
    }

}
