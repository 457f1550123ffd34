package unnamed

/**
 * Names the host entry (NetworkManager / HostConfig) that a Retrofit service or method is sent to.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ServiceDomain(val value: String)
