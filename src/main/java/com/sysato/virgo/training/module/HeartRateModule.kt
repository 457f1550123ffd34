/*
 * Links heart-rate reception to the training mode. It registers a listener with the user-change
 * notifier. It then starts heart-rate training when the mode becomes 20 and stops it at 50. The
 * listener shares this module's view-model reference and data-shown flag. exit must be called to
 * end the mode watch and unregister the listener.
 */
package com.sysato.virgo.training.module

import com.sysato.extension.asFlow
import com.sysato.virgo.training2.BaseTrainingViewModel
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.HeartRateStatusListener
import unnamed.Exitable
import unnamed.UserChangeNotifier

class HeartRateModule(viewModel: BaseTrainingViewModel, delegate: HeartRateStatusListener? = null) : Exitable {

    private val scope = MainScope()

    /**
     * A soft reference, so each use re-reads it and stops on null.
     */
    internal val viewModelRef = SoftReference<BaseTrainingViewModel>(viewModel)

    /**
     * Set on the first reading and cleared on disconnect.
     */
    internal var heartRateDataShown = false

    private val heartRateListener = HeartRateListener(this, delegate)

    init {
        UserChangeNotifier.getInstance().addListener(heartRateListener)
        scope.launch(Dispatchers.IO) {
            val model = viewModelRef.get() ?: return@launch
            // distinctUntilChanged skips repeated modes. collectLatest cancels a pending
            // five-second delay if the mode changes during it, so a quick switch away from 20
            // never starts training.
            model.trainingState.mode.asFlow(false).distinctUntilChanged().collectLatest {
                when (it) {
                    20 -> {
                        // 清空心率状态，延迟后重新开始接收心率
                        model.trainingStats.heartRateStatus.reset()
                        delay(5000)
                        UserChangeNotifier.getInstance().onStartTrain(heartRateListener)
                    }
                    50 -> {
                        UserChangeNotifier.getInstance().onStopTrain(heartRateListener)
                    }
                }
            }
        }
    }

    override fun exit() {
        // Cancels the mode collection and unregisters the listener added in init.
        scope.cancel()
        UserChangeNotifier.getInstance().removeListener(heartRateListener)
    }
}
