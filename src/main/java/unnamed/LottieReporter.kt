package unnamed

/** Reports lottie animation loads (asset or url) as metric events. */
object LottieReporter {

    fun reportSuccess(url: String?, cost: Long) {
        MetricReporter.newMetricEvent("lottie_load")
            .put("action", "success").put("url", url).put("cost", cost.toString())
            .report()
    }

    fun reportFailed() {
        MetricReporter.newMetricEvent("lottie_load").put("action", "error").report()
    }
}
