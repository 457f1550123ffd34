package unnamed

/**
 * How this start reached the main tabs, reported as "type" with the main-page metric: "normal",
 * or "drop" once something held the start up (the splash page asking for a permission), so that
 * start's timings can be left out.
 */
object MainTabState {

    private var type = "normal"

    fun dropIt(reason: String) {
        type = "drop"
        LogUtil.i("MainTabState", "drop: $reason")
    }

    fun getType(): String = type
}
