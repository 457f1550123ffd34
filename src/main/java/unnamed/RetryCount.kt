/*
 * Marks a function with a retry count, readable at runtime, default 2.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RetryCount(
    val retryCount: Int = 2
)
