package unnamed

/**
 * Marks the parameter of a things service method that is sent as the request.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ThingsBody
