package unnamed

/** Reports failed image loads (url, load time and root causes) as metric events. */
object ImageLoadReporter {

    fun reportFailed(timer: PageTimer, errors: List<Throwable>?, url: String) {
        MetricReporter.newMetricEvent("image_load")
            .put("action", "error")
            .put("url", url)
            .put("cost", timer.getTime().toString())
            .put("error", errors?.joinToString("; ") { it.toString() })
            .report()
    }
}
