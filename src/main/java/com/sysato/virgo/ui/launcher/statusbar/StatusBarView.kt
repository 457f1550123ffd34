/*
 * Shows a right-aligned status row with a clock, a Wi-Fi strength icon and a sensor icon, and
 * hides itself in some app states. Attaching registers a broadcast receiver for RSSI changes and
 * minute ticks, a Wi-Fi listener and a state callback, and starts coroutines that follow the AI
 * controller's active flow. Detaching undoes all of these unless the process is the pisces
 * package. Visibility is recomputed whenever VirgoStateManager reports a change.
 */
package com.sysato.virgo.ui.launcher.statusbar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.Observable
import com.sysato.extension.launchRepeatOnLifecycleStarted
import com.sysato.extension.lifecycleScope
import com.sysato.virgo.R
import com.sysato.virgo.app.VirgoStateManager
import com.sysato.virgo.extension.activeFlow
import com.sysato.virgo.test.TestWidgetActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Observer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import unnamed.ITrainingView
import unnamed.AppLog
import unnamed.ProcessKiller
import unnamed.StatusBarBinding
import unnamed.UserSession
import unnamed.WifiConnectionManager

/**
 * Injection comes through the Hilt_StatusBarView base, and onAttachedToWindow reads
 * activityProvider, so it must be injected by then.
 */
class StatusBarView(context: Context?, attrs: AttributeSet? = null) :
    Hilt_StatusBarView(context, attrs), WifiConnectionManager.WifiStateListener {
    companion object {}

    init {
        orientation = HORIZONTAL
        gravity = Gravity.RIGHT
    }

    @Inject lateinit var activityProvider: ITrainingView

    /**
     * Inflated with this view as parent, so the binding's children go directly into this
     * horizontal row.
     */
    private val binding = StatusBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, so one receiver instance is both registered on attach and unregistered on detach. It
     * refreshes the Wi-Fi icon on RSSI changes and the clock on each minute tick.
     */
    private val changedReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == WifiManager.RSSI_CHANGED_ACTION) {
                    updateWifiInfo()
                } else if (intent?.action == Intent.ACTION_TIME_TICK) {
                    updateTime()
                }
            }
        }
    }

    /**
     * Kept so onDetachedFromWindow can cancel the coroutines started in onAttachedToWindow.
     */
    private var repeatJob: Job? = null
    private var aiStateJob: Job? = null
    private var aiShareJob: Job? = null

    /**
     * Formats as 24-hour hours and minutes, e.g. 14:05.
     */
    private var timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    internal fun updateTime() {
        binding.timeText.text = timeFormat.format(System.currentTimeMillis())
    }

    init {
        setOnClickListener {
            TestWidgetActivity.start()
        }
    }

    /**
     * Runs on the main dispatcher because it changes view visibility. When logged out, the bar is
     * shown but the sensor/speech row is hidden. When logged in and in one of the four listed
     * states, the whole bar is gone. Otherwise both are visible. The from argument only labels the
     * log line.
     */
    private fun updateVisible(from: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val state = VirgoStateManager.state
            val isLogin = UserSession.getInstance().hasLogin()
            AppLog.v(
                "StatusBarView", "updateVisible(from=$from) state:$state, login:$isLogin"
            )
            if (!isLogin) {
                visibility = VISIBLE
                binding.llSensorSpeech.visibility = View.GONE
            } else if (state == "com/example/training" ||
                state == "training_complete" ||
                state == "challenging" ||
                state == "challenging_complete"
            ) {
                visibility = View.GONE
                binding.llSensorSpeech.visibility = GONE
            } else {
                visibility = VISIBLE
                binding.llSensorSpeech.visibility = View.VISIBLE
            }
        }

    }

    internal fun updateWifiInfo() {
        if (WifiConnectionManager.getInstance().isConnected()) {
            // calculateSignalLevel with 5 levels yields 0 to 4, and the drawable is looked up by
            // name, so level 3 picks ic_wifi_notification_3.
            val signalLevel = WifiManager.calculateSignalLevel(WifiConnectionManager.getWifiInfo().rssi, 5)
            val identifier = resources.getIdentifier(
                "ic_wifi_notification_$signalLevel", "drawable", context.packageName
            )
            binding.wifiIcon.setImageResource(identifier)
        } else {
            binding.wifiIcon.setImageResource(R.drawable.ic_wifi_notification_0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sets the clock now, since ACTION_TIME_TICK only arrives at the next minute boundary.
        updateTime()
        val intentFilter = IntentFilter(WifiManager.RSSI_CHANGED_ACTION).apply {
            addAction(Intent.ACTION_TIME_TICK)
        }
        context.registerReceiver(changedReceiver, intentFilter)
        WifiConnectionManager.getInstance().addListener(this, true)
        VirgoStateManager.stateChangedObservable.addOnPropertyChangedCallback(stateCallback)

        repeatJob = launchRepeatOnLifecycleStarted {
        }

        // Eager sharing in a child of lifecycleScope starts from the controller's current started
        // flag, so the icon is correct before the first emission.
        val shareJob = Job(lifecycleScope.coroutineContext[Job])
        aiShareJob = shareJob
        // Eager sharing keeps the latest active value in aiActiveState from attach onward, and
        // cancelling aiShareJob on detach stops it.
        val aiActiveState = activityProvider.getAiController().activeFlow()
            .stateIn(
                scope = CoroutineScope(lifecycleScope.coroutineContext + shareJob),
                started = SharingStarted.Eagerly,
                initialValue = activityProvider.getAiController().started.get()
            )
        aiStateJob = launchRepeatOnLifecycleStarted {
            // True shows the sensor-on icon and false the sensor-off icon.
            aiActiveState.collectLatest { isStarted ->
                if (isStarted) binding.sensorIcon.setImageResource(R.drawable.ic_sensor_on)
                else binding.sensorIcon.setImageResource(R.drawable.ic_sensor_off)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Under the "com.sysato.pisces" package, cleanup is skipped, so the receiver, listeners
        // and jobs stay registered after detach.
        if (ProcessKiller.isPkg("com.sysato.pisces")) return

        // Each call here reverses a registration made in onAttachedToWindow.
        context.unregisterReceiver(changedReceiver)
        WifiConnectionManager.getInstance().removeListener(this)
        VirgoStateManager.stateChangedObservable.removeOnPropertyChangedCallback(stateCallback)
        repeatJob?.cancel()
        aiStateJob?.cancel()
        aiShareJob?.cancel()
    }

    /**
     * Any property change on the state observable triggers a visibility recompute, tagged "state"
     * in the log.
     */
    private val stateCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateVisible("state")
        }
    }

    private var mObserver = Observer { _, _ ->
        updateVisible("login")
    }

    /**
     * Connection state changes refresh the icon as well, so it drops to level 0 when Wi-Fi is no
     * longer connected.
     */
    override fun onStateChanged(info: NetworkInfo?, state: NetworkInfo.DetailedState) {
        updateWifiInfo()
    }
}
