package unnamed

/**
 * Idle-time work after start-up: writes out the start-up logs gathered so far.
 */
class ExtraInitTask : LaterTask() {
    override fun run() {
        LogUtil.flush(false)
    }
}
