/*
 * Live-scene barrage list driven by a training view model. init stores the model, passes it to
 * mViewModel and subscribes one property callback to trainingState.state and to the model's
 * showBarrage flag. When the state becomes 20, the course's barrageStatus is applied and also
 * written into showBarrage, and later changes to showBarrage switch the display. Each inserted
 * barrage that can be shown restarts a 20 s timer that hides the list. Detaching cancels the timer
 * and unsubscribes the callback.
 */
package com.sysato.virgo.live.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysato.virgo.R
import com.sysato.virgo.barrage.BarrageInfo
import com.sysato.virgo.barrage.BaseBarrageView
import com.sysato.virgo.live.LiveTrainingViewModel
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.widgets.RecyclerViewEx
import unnamed.LogUtils

class LiveBarrageView(context: Context, attrs: AttributeSet?) : BaseBarrageView(context, attrs) {
    /**
     * Set only by init. If init gets null, it stays null and binding and unbinding do nothing.
     */
    private var trainingViewModel: BaseTrainingViewModel? = null

    override val scene = "live"

    private val handler: Handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            MSG_HIDE_BARRAGE -> {
                findViewById<RecyclerViewEx>(R.id.rv_barrage).visibility = View.GONE
            }
        }
        true
    }

    private fun bindListeners() {
        // Casts to LiveTrainingViewModel, so the model passed to init has to be that subtype.
        trainingViewModel?.apply {
            trainingState.state.addOnPropertyChangedCallback(propertyCallback)
            (this as LiveTrainingViewModel).showBarrage?.addOnPropertyChangedCallback(propertyCallback)
        }
    }

    /**
     * One callback serves both observables and tells them apart by comparing the sender.
     */
    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender == trainingViewModel?.trainingState?.state) {
                // If the value changes, writing showBarrage calls this callback again through the
                // second branch, which applies the same value.
                if ((sender as ObservableInt?)?.get() == 20) {
                    trainingViewModel?.courseInfo?.also { courseInfo ->
                        showBarrage(courseInfo.barrageStatus)
                        (trainingViewModel as LiveTrainingViewModel?)?.showBarrage?.set(courseInfo.barrageStatus)
                    }
                }
            } else if (sender == (trainingViewModel as LiveTrainingViewModel?)?.showBarrage) {
                (sender as ObservableBoolean?)?.get()?.also { enable ->
                    showBarrage(enable)
                }
            }
        }
    }

    init {
        inflate(context, R.layout.view_live_barrage_screen, this)
        initView(true)
    }

    private fun unbindListeners() {
        trainingViewModel?.apply {
            trainingState?.state?.removeOnPropertyChangedCallback(propertyCallback)
            (this as LiveTrainingViewModel).showBarrage?.removeOnPropertyChangedCallback(propertyCallback)
        }
    }

    fun init(courseViewModel: BaseTrainingViewModel?) {
        LogUtils.i("BarrageViewV2", "init BarrageView")
        if (courseViewModel == null) {
            LogUtils.e("BarrageViewV2", "LiveTrainingViewModel is null")
            return
        }
        trainingViewModel = courseViewModel
        // mViewModel receives the model before listeners are bound.
        mViewModel.init(trainingViewModel)
        bindListeners()
    }

    override fun insertBarrage(barrageInfo: BarrageInfo) {
        super.insertBarrage(barrageInfo)
        if (!isCanShow()) {
            return
        }
        // Dropping the pending hide before posting a new one makes the list hide 20000 ms after
        // the latest insert, not the first.
        handler.removeMessages(MSG_HIDE_BARRAGE)
        handler.sendEmptyMessageDelayed(MSG_HIDE_BARRAGE, HIDE_BARRAGE_DELAY)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the handler keeps a delayed hide from running after detach.
        handler.removeCallbacksAndMessages(null)
        unbindListeners()
    }

    companion object {
        private const val MSG_HIDE_BARRAGE = 257
        private const val HIDE_BARRAGE_DELAY = 20000L
    }
}
