package unnamed

/**
 * Names of the FSF communication states (0 idle .. 4 stopped) for log lines.
 */
object StateNames {
    private val names = arrayOf("IDLE", "STARTING", "STARTED", "ERROR", "STOPPED")

    fun toDisplayString(state: Int): String = names.getOrNull(state) ?: "UNKNOWN($state)"
}
