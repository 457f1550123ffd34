package unnamed

import android.os.CountDownTimer
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.sysato.virgo.training2.model.TrainingStatistics

/**
 * Drives the medal pages of the training-complete screen: the medals won, the page mode (1 begin,
 * 2 completed, 3 countdown ran out, 4 suspend, 5 resume, 999 display over) and the hands-up
 * countdown, the same way AbilityModel does for the improvement page.
 */
class MedalViewModel(val medals: List<TrainingStatistics.Medal>) {
    companion object {
        const val WORKING_MODE_NORMAL = 0
        const val WORKING_MODE_BEGIN = 1
        const val WORKING_MODE_COMPELETED = 2
        const val WORKING_MODE_SUSPEND = 4
        const val WORKING_MODE_RESUME = 5
    }

    private var countDownTimer: CountDownTimer? = null

    val mode: ObservableInt = ObservableInt(WORKING_MODE_NORMAL)

    val countdown: ObservableLong = ObservableLong(-1)

    /**
     * Remaining milliseconds, starting at 20000 (20 s); updated on each tick, so a resume restarts
     * from the last tick value.
     */
    var leftMillis: Long = 20000

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        // -1 means no countdown is showing.
        countdown.set(-1)
    }

    private fun countdown() {
        countDownTimer?.cancel()
        // Each start builds a new timer from leftMillis, ticking every 1000 ms.
        countDownTimer = object : CountDownTimer(leftMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdown.set(millisUntilFinished)
                leftMillis = millisUntilFinished
            }

            override fun onFinish() {
                countDownTimer = null
                countdown.set(0)
                // countdown ran out
                setMode(3)
            }

        }
        countDownTimer?.start()
    }

    private fun suspendCountdown() {
        // Keeps leftMillis and the shown countdown, so RESUME continues from them.
        countDownTimer?.cancel()
    }

    fun setMode(newMode: Int) {
        // The mode is set before any timer action, so observers see every value, even unknown
        // ones.
        mode.set(newMode)
        when (newMode) {
            WORKING_MODE_NORMAL -> {
            }
            // BEGIN and RESUME both count from leftMillis; nothing here resets it to 20000.
            WORKING_MODE_BEGIN -> {
                countdown()
            }
            WORKING_MODE_COMPELETED -> {
                cancelCountdown()
            }
            WORKING_MODE_SUSPEND -> {
                suspendCountdown()
            }
            WORKING_MODE_RESUME -> {
                countdown()
            }
            else -> {

            }
        }
    }

    fun release() {
        AppLog.info("MedalViewModel", "[release]")
        countDownTimer?.cancel()
    }

}
