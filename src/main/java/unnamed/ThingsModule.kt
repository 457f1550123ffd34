package unnamed

/**
 * The device module a things service method calls.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ThingsModule(val value: String)
