/*
 * Runs a network check page: it shows Wi-Fi link details, pings several hosts, and measures
 * download speed while plotting per-second samples on a line chart. startDetection reads the Wi-Fi
 * info at once and then starts two RxJava pipelines together; each does its blocking work on the
 * io scheduler and posts progress codes or byte rates to the main thread. Each pipeline bumps
 * completedTests when it ends, and trackReport sends one combined metric event once both have
 * ended. A weak or failed first download starts a second download that is reported on its own.
 * Detaching sets destroyed, which the worker loops check, and disposes every subscription.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.format.Formatter
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.sysato.virgo.R
import com.sysato.virgo.training2.PageView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import io.reactivex.Observable
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppLog
import unnamed.BackPressHandler
import unnamed.ConnectionManager
import com.github.mikephil.charting.data.LineData
import io.reactivex.disposables.Disposable
import unnamed.DrawableUtils
import unnamed.IpResolver
import unnamed.IoUtils
import unnamed.JsonUtils
import unnamed.LogUtil
import unnamed.MetricReporter
import unnamed.Navigator
import io.reactivex.Observer
import unnamed.PingUtil
import unnamed.PingUtil.PingResult
import io.reactivex.schedulers.Schedulers
import unnamed.WifiConnectionManager

class NetworkDetectorView(context: Context, attrs: AttributeSet?) : PageView(context, attrs), BackPressHandler {
    /**
     * Shared by both pipelines and filled from io threads and the main thread; it is serialized
     * whole into the combined report.
     */
    private val testResult = NetworkTestResult()
    private var pingDisposable: Disposable? = null
    private var speedDisposable: Disposable? = null
    private var speedDisposable2: Disposable? = null
    /**
     * Count of one-second samples emitted by the running download; its loop stops at 15, and
     * startSpeedTest2 resets it to 0 before its own download.
     */
    private var sampleCount = 0
    /**
     * These three hold parsed ping results; each is written on the io thread just before its
     * progress code is emitted and read by onNext on the main thread.
     */
    private var outerPing: PingResult? = null
    private var innerPing: PingResult? = null
    private var videoPing: PingResult? = null
    /**
     * Incremented once when the ping pipeline ends and once when the first speed pipeline ends, by
     * error or completion; trackReport only sends at exactly 2.
     */
    private var completedTests = 0
    /**
     * Read by worker threads between steps and on every buffer read so background work stops after
     * the view is detached.
     */
    private var destroyed = false
    // Message 1000 is posted after volume-up has been held for five seconds and leaves to the welcome page
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 1000) {
            Navigator.enterWelcome("networkDetectorExit", false)
        }
        // Returning true marks every message as handled, including ones other than 1000.
        true
    }
    private val chartEntries = ArrayList<Entry>()

    constructor(context: Context) : this(context, null)

    /**
     * Appends one speed sample, in KiB/s, to the chart and grows the Y axis so the point stays
     * visible.
     */
    private fun addChartEntry(entry: Entry) {
        // The dashed limit line at 375 is added only once: when the axis has no limit line yet and
        // chartEntries already holds an entry, so it never appears on the first point.
        if (findViewById<LineChart>(R.id.chart_speed).axisLeft.limitLines.size == 0 && chartEntries.size > 0) {
            val llXAxis = LimitLine(375f, "")
                    .apply {
                        lineWidth = 1f
                        lineColor = ContextCompat.getColor(context, R.color.color_4E4E4E)
                        enableDashedLine(10f, 10f, 0f)
                    }
            findViewById<LineChart>(R.id.chart_speed).axisLeft.addLimitLine(llXAxis)
            // The limit line needs room above it, so the axis top is raised to at least 400.
            if (findViewById<LineChart>(R.id.chart_speed).axisLeft.axisMaximum < 400f) {
                findViewById<LineChart>(R.id.chart_speed).axisLeft.axisMaximum = 400f
            }
        }
        // A point above the current top lifts the top to y + 100; for example y = 520 with a top
        // of 400 gives a new top of 620.
        if (entry.y > findViewById<LineChart>(R.id.chart_speed).axisLeft.axisMaximum) {
            findViewById<LineChart>(R.id.chart_speed).axisLeft.axisMaximum = (entry.y + 100)
        }
        // Index 0 is the single data set built in initChartView, so this must not run before
        // initChartView has set the chart data.
        findViewById<LineChart>(R.id.chart_speed).data.addEntry(entry, 0)
        findViewById<LineChart>(R.id.chart_speed).notifyDataSetChanged()
        findViewById<LineChart>(R.id.chart_speed).invalidate()
    }

    /**
     * Sets up a bare chart with no labels, grid, legend, description or zoom, and one filled green
     * data set backed by chartEntries.
     */
    private fun initChartView() {
        findViewById<LineChart>(R.id.chart_speed).axisLeft.apply {
            setAxisLineColor(ContextCompat.getColor(context, R.color.color_4E4E4E))
            setYOffset(0f)
            axisMinimum = 0f
            setDrawAxisLine(true)
            setDrawGridLines(false)
            setDrawLabels(false)
        }
        findViewById<LineChart>(R.id.chart_speed).xAxis.apply {
            isEnabled = true
            setAxisLineColor(ContextCompat.getColor(context, R.color.color_4E4E4E))
            position = XAxis.XAxisPosition.BOTTOM
            axisMinimum = 0f
            // The X range 0 to 14 fits the 15 samples a download emits, placed at x = 0 to 14.
            axisMaximum = 14f
            setDrawAxisLine(true)
            setDrawGridLines(false)
            setDrawLabels(false)
            textColor = Color.WHITE
        }
        findViewById<LineChart>(R.id.chart_speed).run {
            axisRight.isEnabled = false
            legend.isEnabled = false
            description.isEnabled = false
            setScaleEnabled(false)
        }
        val dataSet = LineDataSet(chartEntries, null).apply {
            color = ContextCompat.getColor(context, R.color.color_0ed03d)
            lineWidth = 1f
            setDrawCircleHole(false)
            setDrawValues(false)
            setDrawCircles(false)
            isHighlightEnabled = true
            setDrawFilled(true)
            fillDrawable = DrawableUtils.createGradient(intArrayOf(
                    ContextCompat.getColor(context, R.color.chart_gradient_start_color),
                    Color.TRANSPARENT))
            setDrawHighlightIndicators(true)
        }
        findViewById<LineChart>(R.id.chart_speed).data = LineData(dataSet)
        findViewById<LineChart>(R.id.chart_speed).invalidate()
    }

    /**
     * Fills the Wi-Fi group only when Wi-Fi is on and connection info exists; otherwise the
     * default group stays shown and the Wi-Fi fields in testResult keep their defaults.
     */
    private fun queryWifiInfo() {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled || wifiManager.connectionInfo == null) {
            return
        }
        findViewById<Group>(R.id.group_wifi_default).visibility = View.GONE
        findViewById<Group>(R.id.group_wifi).visibility = View.VISIBLE
        val wifiConnectionInfo = wifiManager.connectionInfo

        val activeInfo = ConnectionManager.getInstance().activeConnection
        // A missing active connection counts as local area network.
        val isWLan = activeInfo?.isWanLink ?: false
        testResult.connectionWay = resources.getString(if (isWLan) R.string.outer_network else R.string.local_area_network)
        testResult.wifiLinkSpeed = wifiConnectionInfo.linkSpeed.toString()
        testResult.rssi = wifiConnectionInfo.rssi
        testResult.wifiFrequency = wifiConnectionInfo.frequency

        findViewById<TextView>(R.id.tv_wifi_speed).text = testResult.wifiLinkSpeed
        // RSSI from -50 to -1 is strong and -69 to -51 is common; everything else, including 0 and
        // -70 or lower, is weak. For example -60 shows as common.
        findViewById<TextView>(R.id.tv_signal).text = when (testResult.rssi) {
            in -50..-1 -> resources.getString(R.string.signal_strong)
            in -69..-51 -> resources.getString(R.string.signal_common)
            else -> resources.getString(R.string.signal_weak)
        }
        // Frequency in MHz maps to a band label: 2412 gives "2.4", 5180 gives "5", and a value
        // outside both ranges, such as 0, shows the unknown string.
        findViewById<TextView>(R.id.tv_wifi_frequency).text = when (testResult.wifiFrequency) {
            in 2400..2500 -> "2.4"
            in 4900..5900 -> "5"
            else -> resources.getString(R.string.setup_unknown_status)
        }
        findViewById<TextView>(R.id.tv_connection_way).text = testResult.connectionWay
    }

    private fun setPingInfo(targetView: TextView, pingResult: PingResult?) {
        targetView.text = if (pingResult == null) {
            "Ping           0.0.0.0 (-1)"
        } else {
            "Ping           ${pingResult.toOneLine()}"
        }
    }

    /**
     * Runs the IP lookups and pings one after another on an io thread, emitting a code after each
     * step; onNext turns each code into a label update.
     */
    private fun startNetworkTest() {
        AppLog.i(TAG, "Start ping test")

        val testObject = this
        Observable.create<Int> { emitter ->

            val startTime = System.currentTimeMillis()

            var outNetIp = PingUtil.getOutNetworkIP("https://ping.huatuo.qq.com/index.php?btype=logic&userip=1")
            if (!TextUtils.isEmpty(outNetIp)) {
                try {
                    outNetIp = JSONObject(outNetIp).getJSONObject("data").getString("ip")
                    testResult.outerNetIp = outNetIp
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to parse out net ip: $e")
                }
            }
            // 0x10 is emitted whether or not the lookup worked, so both IP labels are filled
            // early.
            emitter.onNext(0x10)

            // After this return the emitter neither completes nor errors, so completedTests is
            // never raised and no combined report is sent.
            if (testObject.destroyed) return@create
            // Stores the resolved addresses as one string: "api:<ip>/vod:<ip>/live:<ip>".
            testResult.niceIp = "api:${IpResolver.queryIp("api.service.example")}/vod:${IpResolver.queryIp("vod1.service.example")}/live:${IpResolver.queryIp("liveplay.service.example")}"

            if (testObject.destroyed) return@create
            // The gateway is pinged only when DHCP info is available; formatIpAddress turns the
            // int address into dotted form. No progress code is emitted for this step.
            WifiConnectionManager.getWifiManager().dhcpInfo?.run {
                testResult.gatewayPingResult = PingUtil.ping(PingUtil.createSimplePingCommand(3, 3, Formatter.formatIpAddress(this.gateway)))
            }

            if (testObject.destroyed) return@create
            val outNetPing = PingUtil.ping(PingUtil.createSimplePingCommand(3, 5, "www.baidu.com"))
            testResult.outerPingResult = outNetPing
            testObject.outerPing = PingUtil.parsePingResult(outNetPing)
            emitter.onNext(0x30)

            if (testObject.destroyed) return@create
            val innerNetPing = PingUtil.ping(PingUtil.createSimplePingCommand(3, 5, "api.service.example"))
            testResult.innerPingResult = innerNetPing
            testObject.innerPing = PingUtil.parsePingResult(innerNetPing)
            emitter.onNext(0x40)

            if (testObject.destroyed) return@create
            val videoPing = PingUtil.ping(PingUtil.createSimplePingCommand(3, 5, "vod1.service.example"))
            testResult.videoPingResult = videoPing
            testObject.videoPing = PingUtil.parsePingResult(videoPing)
            emitter.onNext(0x50)

            // onComplete is reached only when no destroyed check fired; completion then shows the
            // ping group and counts toward the combined report.
            emitter.onComplete()
            AppLog.i(TAG, "Ping测试结束，总耗时: ${(System.currentTimeMillis() - startTime) / 1000}秒")
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Int> {
                    override fun onSubscribe(d: Disposable) {
                        pingDisposable = d
                    }

                    // Runs on the main thread. Each code matches one step in the worker, so the
                    // matching ping field has already been set when the code arrives.
                    override fun onNext(it: Int) {
                        when (it) {
                            0x10 -> {
                                findViewById<TextView>(R.id.tv_outer_ip).text = if (testResult.outerNetIp == null) {
                                    "外网 IP      0.0.0.0 (-1)"
                                } else {
                                    "外网 IP      ${testResult.outerNetIp}"
                                }
                                findViewById<TextView>(R.id.tv_inner_ip).text =
                                        if (testResult.innerNetIp == null) "内网 IP      0.0.0.0 (-1)" else "内网 IP      ${testResult.innerNetIp}"
                            }
                            0x30 -> setPingInfo(findViewById<TextView>(R.id.tv_outer_ping), outerPing)
                            0x40 -> setPingInfo(findViewById<TextView>(R.id.tv_inner_ping), innerPing)
                            0x50 -> setPingInfo(findViewById<TextView>(R.id.tv_video_ping), videoPing)
                        }
                    }

                    // An error counts as a finished test like completion does, so the combined
                    // report is still sent, with the error text recorded.
                    override fun onError(e: Throwable) {
                        AppLog.e(TAG, "ping onError: $e")
                        completedTests++
                        testResult.exceptions.add(e.toString())
                        trackReport()
                    }

                    override fun onComplete() {
                        Log.e(TAG, "onComplete")
                        findViewById<Group>(R.id.group_ping).visibility = View.VISIBLE
                        completedTests++
                        trackReport()
                    }
                })

    }

    /**
     * Downloads a media file and emits the average byte rate roughly once a second, stopping after
     * 15 samples or at end of stream; onComplete grades the overall speed.
     */
    private fun startSpeedTest() {
        AppLog.i(TAG, "Start speed test")
        findViewById<TextView>(R.id.tv_result_description).text = resources.getString(R.string.network_speed_testing)
        val testObject = this
        Observable.create<Long> { emitter ->
            val url = URL("https://vod1.service.example/sv/88b3498-17568aaa1d6/88b3498-17568aaa1d6.mp4")
            val urlConnection = url.openConnection() as HttpURLConnection
            // Connect waits up to 3 s and each read waits up to 15 s; a timeout raises an
            // exception that goes to onError.
            urlConnection.connectTimeout = 3000
            urlConnection.readTimeout = 15000
            var inputStream: InputStream? = null
            val startTime = System.currentTimeMillis()
            try {
                inputStream = urlConnection.inputStream
                val buffer = ByteArray(1024)
                var byteCount: Int
                var sampleSum: Long = 0
                var lastSampleTime: Long = startTime
                // Reads 1 KiB at a time; read returns -1 at end of stream, which ends the loop
                // without a 15th sample.
                while (inputStream.read(buffer).also { byteCount = it } != -1) {
                    // Throwing here sends the interruption through the catch to tryOnError, which
                    // does not deliver to a disposed observer.
                    if (testObject.destroyed) {
                        inputStream.close()
                        throw InterruptedException("Thread interrupted for view has destroyed")
                    }
                    sampleSum += byteCount
                    testResult.totalByte += byteCount
                    val timeSt = System.currentTimeMillis()
                    val timeDis = timeSt - lastSampleTime
                    // A sample covers at least one second: for example 1,300,000 bytes over 1,300
                    // ms gives 1,000,000 bytes/s.
                    if (timeDis >= 1000) {
                        emitter.onNext((sampleSum / (timeDis / 1000f)).toLong()) // 字节/s
                        sampleCount++
                        sampleSum = 0
                        lastSampleTime = timeSt
                    }
                    if (sampleCount >= 15) break
                }
            } catch (e: Exception) {
                AppLog.e(TAG, "Speed test exception: $e")
                // The exception is passed to the observer's onError, which shows the failure,
                // starts the second download and raises completedTests.
                emitter.tryOnError(e)
                return@create
            } finally {
                IoUtils.closeQuietly(inputStream)
            }

            // elapsedTime includes the connect time, because startTime is taken before the stream
            // is opened.
            testResult.elapsedTime = System.currentTimeMillis() - startTime
            emitter.onComplete()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        speedDisposable = d
                    }

                    // Plots the sample as KiB/s and shows it live in Mbps; 2,500,000 bytes/s plots
                    // as about 2441 and shows 20.00.
                    override fun onNext(aLong: Long) {
                        val f = aLong.toFloat()
                        addChartEntry(Entry(chartEntries.size.toFloat(), f / 1024))
                        // sampleCount is raised on the worker before this runs, so the 15th sample
                        // may be plotted without updating the live value.
                        if (sampleCount < 15) {
                            val speedInfo = f * 8 / 1000_000
                            testResult.avgSpeed = speedInfo
                            val df = DecimalFormat("#0.00")
                            findViewById<TextView>(R.id.tv_value_speed).text = df.format(speedInfo)
                        }
                    }

                    // A failed download is shown as no connection; the second download still
                    // starts, and the failure counts toward the combined report.
                    override fun onError(e: Throwable) {
                        AppLog.e(TAG, "Speed test onError: $e")
                        startSpeedTest2()
                        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress).cancelAnimation()
                        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress).setImageResource(R.drawable.network_detect_bad)
                        findViewById<TextView>(R.id.tv_result_description).text = resources.getString(R.string.network_no_connection)
                        findViewById<TextView>(R.id.tv_detect_result).text = resources.getString(R.string.network_poor)
                        findViewById<Group>(R.id.group_progress).visibility = View.VISIBLE
                        completedTests++
                        testResult.exceptions.add(e.toString())
                        trackReport()
                    }

                    override fun onComplete() {
                        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress).cancelAnimation()
                        // Mbps over the whole run: 30,000,000 bytes in 15,000 ms gives 240 Mbit
                        // over 15 s, which is 16 Mbps.
                        val avgSpeedMbps = testResult.totalByte * 8f / 1000_000 / (testResult.elapsedTime / 1000f)
                        testResult.avgSpeed = avgSpeedMbps
                        val df = DecimalFormat("#0.00")
                        findViewById<TextView>(R.id.tv_value_speed).text = df.format(avgSpeedMbps)
                        // Below 10 is poor and starts the second download, 10 up to 40 is good,
                        // and 40 or more is excellent; the 16 Mbps example falls in the good band.
                        if (avgSpeedMbps < 10) {
                            startSpeedTest2()
                            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress).setImageResource(R.drawable.network_detect_bad)
                            findViewById<TextView>(R.id.tv_result_description).text = resources.getString(R.string.network_poor_des)
                            findViewById<TextView>(R.id.tv_detect_result).text = resources.getString(R.string.network_poor)
                        } else if (avgSpeedMbps < 40) {
                            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress).setImageResource(R.drawable.network_detect_good)
                            findViewById<TextView>(R.id.tv_result_description).text = resources.getString(R.string.network_good_des)
                            findViewById<TextView>(R.id.tv_detect_result).text = resources.getString(R.string.network_good)
                        } else {
                            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress).setImageResource(R.drawable.network_detect_excellent)
                            findViewById<TextView>(R.id.tv_result_description).text = resources.getString(R.string.network_excellent_des)
                            findViewById<TextView>(R.id.tv_detect_result).text = resources.getString(R.string.network_excellent)
                        }
                        findViewById<Group>(R.id.group_progress).visibility = View.VISIBLE
                        completedTests++
                        trackReport()
                        AppLog.i(TAG, "网速测试结束，总耗时: ${testResult.elapsedTime / 1000}秒, 总计传输字节: ${testResult.totalByte}")
                    }
                })
    }

    /**
     * Runs a second download of a different file only for reporting: its samples go into its own
     * NetworkTestResult, not the chart or the page's result.
     */
    private fun startSpeedTest2() {
        if (destroyed) return
        LogUtil.i(TAG, "startSpeedTest2")
        // Restarts the 15-sample limit from zero for this download.
        sampleCount = 0
        // This local result hides the field of the same name, so the totals and samples below
        // never touch the shared testResult.
        val testResult = NetworkTestResult()
        val testObject = this
        Observable.create<Long> { emitter ->
            val url = URL("https://f.service.example/upgrade/1614681936471.zip")
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.connectTimeout = 3000
            urlConnection.readTimeout = 15000
            var inputStream: InputStream? = null
            val startTime = System.currentTimeMillis()
            try {
                inputStream = urlConnection.inputStream
                val buffer = ByteArray(1024)
                var byteCount: Int
                var sampleSum: Long = 0
                var lastSampleTime: Long = startTime
                // The loop is the same as in startSpeedTest: one-second samples, stopping at 15 or
                // at end of stream.
                while (inputStream!!.read(buffer).also { byteCount = it } != -1) {
                    if (testObject.destroyed) {
                        inputStream.close()
                        throw InterruptedException("Thread interrupted for view has destroyed")
                    }
                    sampleSum += byteCount
                    testResult.totalByte += byteCount
                    val timeNow = System.currentTimeMillis()
                    val timeDis = timeNow - lastSampleTime
                    if (timeDis >= 1000) {
                        emitter.onNext((sampleSum / (timeDis / 1000f)).toLong()) // 字节/s
                        sampleCount++
                        lastSampleTime = timeNow
                        sampleSum = 0
                    }
                    if (sampleCount >= 15) break
                }
            } catch (e: Exception) {
                AppLog.e(TAG, "Speed test2 exception: $e")
                emitter.tryOnError(e)
                return@create
            } finally {
                IoUtils.closeQuietly(inputStream)
            }
            testResult.elapsedTime = System.currentTimeMillis() - startTime
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        speedDisposable2 = d
                    }

                    // Stores each sample in Mbps with the main-thread sampleCount as its x value;
                    // nothing is drawn.
                    override fun onNext(aLong: Long) {
                        if (sampleCount < 15) {
                            val speedInfo = aLong * 8f / 1000_000
                            testResult.speedDataList.add(Entry(sampleCount.toFloat(), speedInfo))
                        }
                    }

                    // Both endings send the second report, so it goes out once for each second
                    // download that ends.
                    override fun onError(e: Throwable) {
                        AppLog.e(TAG, "Speed test2 onError: $e")
                        testResult.exceptions.add(e.toString())
                        trackReport2(testResult)
                    }

                    override fun onComplete() {
                        AppLog.i(TAG, "网速测试_2 结束，总耗时: ${testResult.elapsedTime / 1000}秒, 总计传输字节: ${testResult.totalByte}")
                        trackReport2(testResult)
                    }
                })
    }

    /**
     * Called by both first pipelines when they end; only the call that brings completedTests to 2
     * goes on to send, so the event is sent once both tests have ended.
     */
    private fun trackReport() {
        if (completedTests != 2) return
        // The chart samples, in KiB/s, go into the serialized result.
        testResult.speedDataList = chartEntries
        val event = MetricReporter.newTrackEvent("content_network_detect", NetworkDetectorView::class.java.simpleName)
        val map: MutableMap<String?, String> = ArrayMap(3)
        // The JSON is empty when toJson returns null; the exception flag is "true" when either
        // pipeline recorded an error.
        map["event_network_detect"] = JsonUtils.toJson(testResult).orEmpty()
        map["avg_speed"] = testResult.avgSpeed.toString()
        map["exception"] = (testResult.exceptions.isNotEmpty()).toString()
        event.put(map).report()
    }

    /**
     * Sends one event holding only the second download's result, with no wait on completedTests.
     */
    private fun trackReport2(b: NetworkTestResult) {
        val event = MetricReporter.newTrackEvent("content_network_detect", NetworkDetectorView::class.java.simpleName)
        val map: MutableMap<String?, String> = ArrayMap(1)
        map["event_network_detect_2"] = JsonUtils.toJson(b).orEmpty()
        event.put(map).report()
    }

    override fun onBackPressed(): Boolean {
        return super<BackPressHandler>.onBackPressed()
    }

    override fun exit() {
    }

    /**
     * Setting destroyed first lets worker threads that disposal does not reach stop at their next
     * check; the pending exit message is dropped as well.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroyed = true
        handler.removeMessages(1000)
        // A subscription is cleared only if it was not disposed already; once disposed, later
        // emissions from its worker are not delivered.
        pingDisposable?.run {
            if (!isDisposed) {
                dispose()
                pingDisposable = null
            }
        }
        speedDisposable?.run {
            if (!isDisposed) {
                dispose()
                speedDisposable = null
            }
        }
        speedDisposable2?.run {
            if (!isDisposed) {
                dispose()
                speedDisposable2 = null
            }
        }
    }

    /**
     * Volume keys are consumed here. The first volume-up press starts the five-second hold timer;
     * repeat events while the key is held do not restart it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (event!!.repeatCount == 0) {
                    handler.sendEmptyMessageDelayed(1000, 5000)
                }
                return true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> return true
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    /**
     * Releasing volume-up before five seconds removes the pending exit message.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                handler.removeMessages(1000)
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> true
            else -> super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Order matters only for the Wi-Fi info, which is filled at once; the ping and speed pipelines
     * then run at the same time on io threads.
     */
    fun startDetection() {
        queryWifiInfo()
        startNetworkTest()
        startSpeedTest()
    }

    /**
     * Collected by both pipelines and serialized by JsonUtils for the metric events, so its field
     * names make up the reported JSON.
     */
    private class NetworkTestResult {
        /* 网络信息 */
        var totalByte: Long = 0
        var elapsedTime: Long = 0
        var outerPingResult: String = ""
        var outerNetIp: String? = null
        var avgSpeed = 0f
        var innerPingResult: String = ""
        var videoPingResult: String = ""
        var gatewayPingResult: String = ""
        var niceIp: String = ""
        var innerNetIp: String? = null
        val exceptions = ArrayList<String>()
        var speedDataList = ArrayList<Entry>()

        /* WiFi信息 */
        var wifiFrequency = 0
        /**
         * Link speed is kept as text, as it is shown on screen.
         */
        var wifiLinkSpeed: String? = null
        var rssi = 0
        var connectionWay: String? = null
    }

    companion object {
        private const val TAG = "NetworkDetectorView"
    }

    /**
     * The layout must be inflated before any findViewById below, and initChartView must run before
     * addChartEntry adds to chart data.
     */
    init {
        inflate(context, R.layout.view_network_detector, this)
        completedTests = 0
        destroyed = false
        // Each of the five info rows gets the same stroke outline.
        DrawableUtils.setStrokeDrawable(
                findViewById<TextView>(R.id.tv_outer_ip),
                ContextCompat.getColor(context, R.color.color_7d4E4E4E9c),
                0,
                2, 0)
        DrawableUtils.setStrokeDrawable(
                findViewById<TextView>(R.id.tv_inner_ip),
                ContextCompat.getColor(context, R.color.color_7d4E4E4E9c),
                0,
                2, 0)
        DrawableUtils.setStrokeDrawable(
                findViewById<TextView>(R.id.tv_outer_ping),
                ContextCompat.getColor(context, R.color.color_7d4E4E4E9c),
                0,
                2, 0)
        DrawableUtils.setStrokeDrawable(
                findViewById<TextView>(R.id.tv_inner_ping),
                ContextCompat.getColor(context, R.color.color_7d4E4E4E9c),
                0,
                2, 0)
        DrawableUtils.setStrokeDrawable(
                findViewById<TextView>(R.id.tv_video_ping),
                ContextCompat.getColor(context, R.color.color_7d4E4E4E9c),
                0,
                2, 0)
        initChartView()
    }
}
