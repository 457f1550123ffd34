/*
 * Base FrameLayout that turns changes on a LiveTrainingViewModel's observables into overridable
 * hooks. init registers one shared callback on the mode, showBarrage and aiActionId observables.
 * The callback dispatches by sender to showBarrage, onActionDetected or onTrainStarted, which are
 * empty here for subclasses to fill. exit removes the same callback, so updates keep arriving
 * until exit is called after init.
 */
package com.sysato.virgo.live.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysato.virgo.live.LiveTrainingViewModel
import unnamed.LogUtil

open class BaseLiveAiComponentView : FrameLayout {

    /**
     * Set only by bindViewModel; the callback reads it, so it can fire only after a successful
     * bind.
     */
    protected lateinit var mCourseViewModel: LiveTrainingViewModel

    /**
     * A single instance is used for both adding and removing, so unbindViewModel detaches exactly
     * what was attached.
     */
    private val callback: PropertyChangedCallback = PropertyChangedCallback()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * A null vm is only logged, which leaves mCourseViewModel uninitialised, so no callback is
     * registered and exit() does nothing.
     */
    open fun init(vm: LiveTrainingViewModel?) {
        bindViewModel(vm)
    }


    open fun onTrainStarted() {

    }

    open fun showBarrage(show: Boolean) {

    }

    open fun onActionDetected(id: Int) {

    }


    /**
     * Does nothing unless a successful init has set the lateinit mCourseViewModel.
     */
    open fun exit() {
        unbindViewModel()
    }

    /**
     * 数据监听
     */
    protected fun bindViewModel(vm: LiveTrainingViewModel?) {
        if (vm != null) {
            mCourseViewModel = vm
            // If trainingState or mode is null, only the mode registration is skipped; the other
            // two are always registered.
            vm.trainingState?.mode?.addOnPropertyChangedCallback(callback)
            vm.showBarrage.addOnPropertyChangedCallback(callback)
            vm.aiActionId.addOnPropertyChangedCallback(callback)
        } else {
            LogUtil.e("BaseLiveAiComponentView", "LiveTrainingViewModel is null")
        }
    }

    protected fun unbindViewModel() {
        // This guard keeps exit from touching an unset lateinit property.
        if (!this::mCourseViewModel.isInitialized) return
        mCourseViewModel.trainingState?.mode?.removeOnPropertyChangedCallback(callback)
        mCourseViewModel.showBarrage.removeOnPropertyChangedCallback(callback)
        mCourseViewModel.aiActionId.removeOnPropertyChangedCallback(callback)
    }


    private inner class PropertyChangedCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // The sender is compared with equality against showBarrage and then aiActionId; any
            // other sender falls through to else.
            when (sender) {
                mCourseViewModel.showBarrage -> showBarrage((sender as ObservableBoolean).get())

                mCourseViewModel.aiActionId -> onActionDetected((sender as ObservableInt).get())

                else -> {
                    // onTrainStarted runs only when the sender is this same mode instance and its
                    // value is exactly 20; any other mode value is ignored.
                    if (sender === mCourseViewModel.trainingState?.mode && 20 == (sender as ObservableInt).get()) {
                        onTrainStarted()
                    }
                }
            }
        }
    }

    companion object
}
