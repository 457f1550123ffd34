package unnamed

object ThrowableHelper : ThrowableCompat() {
    @JvmStatic
    fun addSuppressed(e1: Throwable, e2: Throwable) {
        ThrowableCompat.addSuppressed(e1, e2)
    }

    @JvmStatic
    fun stackTraceToString(e: Throwable): String {
        return ThrowableCompat.stackTraceToString(e)
    }

}
