package unnamed

import com.google.gson.Gson
import com.sysato.virgo.live.entity.LiveQADetail
import com.sysato.virgo.live.entity.LiveQAStatics
import com.sysato.virgo.live.widget.LiveTrainingQAView

/**
 * Drives the live question-and-answer panel from the stream's SEI messages: a question is asked
 * (startQuestionInteractive), its answer statistics are shown (startQuestionDetail), and it ends
 * (endQuestionInteractive). Each message's cnt is the JSON of a LiveQAStatics.
 */
class LiveQAViewModel(private val view: LiveTrainingQAView) {

    /** True while the panel shows a question or its statistics. */
    var isVisible = false
        private set

    private var statics: LiveQAStatics? = null
    private var detail: LiveQADetail? = null

    fun onInteractive(cnt: String?) {
        val newStatics = parse(cnt) ?: return
        statics = newStatics
        loadDetail(newStatics) { view.showQuestionDetail(newStatics, it) }
    }

    fun getQuestionDetail(cnt: String?) {
        val newStatics = parse(cnt) ?: return
        statics = newStatics
        loadDetail(newStatics) { view.showStatics(newStatics, it) }
    }

    fun endInteractive(cnt: String?) {
        LogUtil.i(TAG, "endInteractive: $cnt")
        view.exit()
        isVisible = false
        statics = null
        detail = null
    }

    /** Reports the picked option's answer for the question on screen. */
    fun reportLiveAnswer(index: Int) {
        val current = statics ?: return
        val answer = detail?.data?.answer?.getOrNull(index) ?: return
        VirgoRepository.getInstance().reportLiveAnswer(current.interactId, current.interactType, answer, ApiObserver())
    }

    // The detail already loaded for the same question is reused; another question is fetched.
    private fun loadDetail(forStatics: LiveQAStatics, show: (LiveQADetail) -> Unit) {
        val loaded = detail
        if (loaded != null && loaded.interactId == forStatics.interactId) {
            isVisible = true
            show(loaded)
            return
        }
        VirgoRepository.getInstance().getQuestionDetailInfo(forStatics.interactId, forStatics.interactType,
            object : ApiObserver<LiveQADetail>() {
                override fun onSuccess(data: LiveQADetail?) {
                    // A reply for a question that has ended meanwhile is dropped.
                    if (data == null || statics !== forStatics) return
                    detail = data
                    isVisible = true
                    show(data)
                }
            })
    }

    private fun parse(cnt: String?): LiveQAStatics? {
        return try {
            Gson().fromJson(cnt, LiveQAStatics::class.java)
        } catch (e: Exception) {
            LogUtil.e(TAG, "invalid question message: $cnt")
            null
        }
    }

    companion object {
        private const val TAG = "LiveQAViewModel"
    }
}
