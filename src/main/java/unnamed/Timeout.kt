package unnamed

import java.util.concurrent.TimeUnit

// 这是用来指定方法执行时间超时的
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeout(
    val timeout: Int,
    val unit: TimeUnit
)
