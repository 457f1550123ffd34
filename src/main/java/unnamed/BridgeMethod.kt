package unnamed

/**
 * Marks a bridge module method that Flutter may call; value is the name Flutter uses (the method's
 * own name also matches), mainThread runs it on the main thread.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class BridgeMethod(val value: String = "", val mainThread: Boolean = false)
