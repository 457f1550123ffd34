package unnamed

/**
 * The web door's host list in dev builds. WebDoorInitTask, its only caller, adds the hosts; the
 * tree holds no list of web hosts for it to fill, so nothing is added.
 */
object WebWhiteList {
    @JvmStatic
    fun addWhiteHost() {
    }
}
