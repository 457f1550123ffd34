/*
 * Polls the course_download/query endpoint for a set of course ids and feeds each result to one
 * JsonResponseCallback until stopped. pollMultiDownload stops any earlier poll, stores the
 * callback and starts a thread that sends the first request. Each success schedules the next
 * request, and an error ends the loop. Results are forwarded only while the thread captured at
 * request time is still pollThread and not interrupted, so a stopped or replaced poll drops its
 * late responses.
 */
package unnamed

import android.os.SystemClock
import com.sysato.taurus.entity.CourseDownload
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class CourseDownloadPoller : DownloadService {
    @Volatile
    private var disposable: Disposable? = null

    @Volatile
    private var callback: JsonResponseCallback<CourseDownload?>? = null
    private var pollThread: Thread? = null

    companion object {
        const val DOWNLOAD_REQUEST_INTERVAL = 1000L
    }

    /**
     * Time of the last request sent, in elapsedRealtime ms. stopPoll resets it to 0, so the next
     * poll sends at once.
     */
    @Volatile
    private var lastRequestTime: Long = 0L

    private fun requestDownload(
        cIds: ArrayList<Long>?,
        state: Int?
    ) {
        val currentTime = SystemClock.elapsedRealtime()
        val timeDiff = currentTime.minus(lastRequestTime)
        // Called again too soon: retry after a delay instead of querying right away
        if (timeDiff <= DOWNLOAD_REQUEST_INTERVAL) {
            // Example: last request at 5000 ms, now 5400 ms. timeDiff is 400, so the call re-runs
            // after a 400 ms timer and is throttle-checked again.
            disposable = Observable.timer(timeDiff, TimeUnit.MILLISECONDS)
                .subscribe {
                    requestDownload(cIds, state)
                }
            return
        }
        lastRequestTime = currentTime
        // Snapshot of the owning thread, compared by identity in every callback below.
        val owner = pollThread
        disposable = Observable.create<Boolean> { emitter ->
            DataSender.startSendData(
                "course_download/query",
                toJsonString(hashMapOf("cids" to cIds, "state" to state)),
                object : JsonResponseCallback<CourseDownload?>() {
                    override fun onSuccess(t: CourseDownload?) {
                        LogUtil.d("DownloadCallBack: " + Gson().toJson(t))
                        if (pollThread === owner && owner?.isInterrupted == false) {
                            callback?.onSuccess(t)
                            // Only success emits, which triggers the next request in subscribe.
                            // onError emits nothing, so polling stops there.
                            emitter.onNext(true)
                        }
                    }

                    override fun onError(errorCode: String?, message: String?) {
                        if (pollThread === owner && owner?.isInterrupted == false) {
                            callback?.onError(errorCode, message)
                        }
                    }
                }
            )
        }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe {
                if (pollThread === owner && owner?.isInterrupted == false) {
                    requestDownload(cIds, state)
                }
            }
    }

    protected fun toJsonString(hashMap: HashMap<String, Any?>): String {
        return JsonParserHolder.parser.toJson(hashMap)
    }

    override fun pollMultiDownload(
        cids: ArrayList<Long>?,
        state: Int?,
        downloadCallBack: JsonResponseCallback<CourseDownload?>
    ) {
        stopPoll()
        callback = downloadCallBack
        pollThread = Thread {
            try {
                requestDownload(cids, state)
            } catch (ex: Exception) {
                ex.printStackTrace()
                stopPoll()
            }
        }
        pollThread?.start()
    }

    fun stopPoll() {
        lastRequestTime = 0
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        callback = null
        disposable = null
        if (pollThread?.isInterrupted == false) {
            pollThread?.interrupt()
        }
        pollThread = null
    }

}
