/*
 * Sealed state of an asynchronous call: start, success, completion or failure with a BleScanError.
 * Factory builds each state, and Start and Failure take an explicit T because neither holds a T
 * value.
 */
package unnamed

sealed class CallState<out T> {
    class Start<out T> : CallState<T>()
    data class Success<out T>(val data: T) : CallState<T>()
    data class Completion<out T>(val data: T) : CallState<T>()
    data class Failure<out T>(val error: BleScanError) : CallState<T>()

    companion object Factory {
        fun <T> createStart() = Start<T>()
        fun <T> createSuccess(data: T) = Success(data)
        fun <T> createCompletion(data: T) = Completion(data)

        /**
         * Fixme: 由于 Failure 截断了 T 类型， createFailure<T> 相对安全
         */
        fun <T> createFailure(error: BleScanError) = Failure<T>(error)
    }
}
