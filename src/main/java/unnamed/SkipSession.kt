package unnamed

/**
 * Marks a Retrofit service method whose requests go without the session header.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipSession
