package unnamed

/**
 * The method of the device module that a things service method calls.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ThingsMethod(val value: String)
