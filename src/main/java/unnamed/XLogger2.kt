/*
 * Extends LoggerBackend with read-only properties for an instance handle, a name prefix and a
 * level, and declares again the backend operations it implements. These are initialise, flush, the
 * logging overloads for each level from verbose to error plus wtf, and the release and close
 * calls. Implementations are expected to be ready through initialise before logging. flush with
 * fSync chooses whether the write is also synced.
 */
package unnamed

interface XLogger2 : LoggerBackend {
    val xLogInstance: Long

    val namePrefix: String

    val logLevel: Int

    /**
     * Initialise the log configuration.
     *
     * @param startUpConfiguration a valid [LoggerBackend.LogConfiguration] instance
     */
    override fun initialise(startUpConfiguration: LoggerBackend.LogConfiguration)

    /** Flush out any unwritten log statements immediately. */
    override fun flush(fSync: Boolean)

    /**
     * Each of the levels v, d, i, w and e takes four forms: a formatted message with arguments, a
     * throwable with a formatted message, a throwable alone, and a plain message with a throwable.
     */
    override fun v(zTag: String, zMsg: String, vararg arguments: Any)
    override fun v(zTag: String, throwable: Throwable, zMsg: String, vararg arguments: Any)
    override fun v(zTag: String, throwable: Throwable)
    override fun v(zTag: String, zMsg: String, throwable: Throwable)

    override fun d(zTag: String, zMsg: String, vararg arguments: Any)
    override fun d(zTag: String, throwable: Throwable, zMsg: String, vararg arguments: Any)
    override fun d(zTag: String, throwable: Throwable)
    override fun d(zTag: String, zMsg: String, throwable: Throwable)

    override fun i(zTag: String, zMsg: String, vararg arguments: Any)
    override fun i(zTag: String, throwable: Throwable, zMsg: String, vararg arguments: Any)
    override fun i(zTag: String, throwable: Throwable)
    override fun i(zTag: String, zMsg: String, throwable: Throwable)

    override fun w(zTag: String, zMsg: String, vararg arguments: Any)
    override fun w(zTag: String, throwable: Throwable, zMsg: String, vararg arguments: Any)
    override fun w(zTag: String, throwable: Throwable)
    override fun w(zTag: String, zMsg: String, throwable: Throwable)

    override fun e(zTag: String, zMsg: String, vararg arguments: Any)
    override fun e(zTag: String, throwable: Throwable, zMsg: String, vararg arguments: Any)
    override fun e(zTag: String, throwable: Throwable)
    override fun e(zTag: String, zMsg: String, throwable: Throwable)

    /**
     * wtf has only the form that takes a throwable with a formatted message.
     */
    override fun wtf(zTag: String, throwable: Throwable, zMsg: String, vararg arguments: Any)

    override fun release()

    override fun close()
}
