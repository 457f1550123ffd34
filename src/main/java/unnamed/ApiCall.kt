package unnamed

/**
 * Marks a Retrofit method of a device API service.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiCall
