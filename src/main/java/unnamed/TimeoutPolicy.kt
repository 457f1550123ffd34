/*
 * A function annotation kept at runtime that gives a timeout amount and its TimeUnit.
 */
package unnamed

import java.util.concurrent.TimeUnit

@Target(
    AnnotationTarget.FUNCTION,
)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class TimeoutPolicy(val timeout: Int, val unit: TimeUnit)
