package unnamed

/**
 * Bridge logger that writes every call to the log under one tag.
 */
class TagLogger(private val tag: String) : BridgeLogger {

    override fun getTag(): String = tag

    override fun print(): Boolean = true
}
