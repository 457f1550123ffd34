package com.sysato.extension

import com.sysato.networklib.entity.HttpResponse
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.utils.BusinessException
import io.reactivex.Observable
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ApiObserver
import unnamed.JsonRequestBody
import unnamed.VirgoApi
import unnamed.VirgoRepository
import unnamed.resumeSafely
import unnamed.resumeWithExceptionSafely

/**
 * ApiService 相关扩展
 *
 */

/**
 * 获取ApiService
 */
fun apiService(): VirgoApi = VirgoApplication.getVirgoApiService()

/**
 * 便捷请求
 * @param observer 自定义回调
 * @param type 透传给 toSubscribe 的参数，默认 0
 */
fun <T> Observable<HttpResponse<T>>.call(observer: ApiObserver<T>, type: Int = 0) {
    VirgoRepository.toSubscribe(this, observer, type)
}

/**
 * 异常统一用 [BusinessException] 抛出，错误结构为 [errorCode] + [errorMsg]。
 *
 * @param retryCount 重试次数
 * @param interval 重试间隔 (ms)
 * @param failedIfNullResponse 服务端返回 data=null，是否视为异常
 * @param returnNullIfFailed 最终失败时返回 null（true）还是抛出异常（false）
 * @param stopPredicate 额外提供 Predicate<BusinessException> 以决定“遇到这种错误不再重试”
 *
 * @return 成功时返回 [T]；失败执行 retry 次数后返回 null
 * @throws BusinessException 当 [returnNullIfFailed] = false 且 [stopPredicate] 命中或重试次数耗尽时将异常向协程调用链抛出
 */
suspend fun <T> Observable<HttpResponse<T>>.callOrNull(
    retryCount: Int = 0,
    interval: Long = 3_000,
    failedIfNullResponse: Boolean = true,
    returnNullIfFailed: Boolean = true,
    // 当返回该异常时，不再重试，直接决定是否返回的bool
    stopPredicate: ((BusinessException) -> Boolean)? = null
): T? {
    var tryCount = 0
    while (true) {
        try {
            // Only BusinessException is caught and retried. Any other exception, including
            // coroutine cancellation, leaves the loop and goes straight to the caller.
            return callOrThrowInternal(failedIfNullResponse)
        } catch (e: BusinessException) {
            tryCount++
            // 命中跳过条件 or 重试耗尽，直接返回
            if (stopPredicate?.invoke(e) == true || tryCount > retryCount) {
                if (returnNullIfFailed) return null
                else throw e
            }
            // 若当前无网络等待直至有网络再重试
            waitUntilNetworkReachable()
            delay(interval)
        }
    }
}

/**
 * 同 [callOrNull]，但最终失败时抛出异常而不是返回 null
 *
 * @param retryCount             重试次数
 * @param interval               重试间隔毫秒 (ms)
 * @param failedIfNullResponse   当返回数据为 null 时是否视为失败并且重试
 * @param stopPredicate          额外提供 Predicate<BusinessException> 以决定“遇到这种错误不再重试”
 *
 * @return 成功时返回 [T]
 * @throws BusinessException 当 [stopPredicate] 命中或重试次数耗尽时将异常向协程调用链抛出
 */
suspend fun <T> Observable<HttpResponse<T>>.callOrThrow(
    retryCount: Int = 0,
    interval: Long = 3_000,
    failedIfNullResponse: Boolean = true,
    // 当返回该异常时，不再重试，直接决定是否返回的bool
    stopPredicate: ((BusinessException) -> Boolean)? = null
): T? = callOrNull(
    retryCount = retryCount,
    interval = interval,
    failedIfNullResponse = failedIfNullResponse,
    returnNullIfFailed = false,
    stopPredicate = stopPredicate
)

private suspend fun <T> Observable<HttpResponse<T>>.callOrThrowInternal(
    treatNullDataAsError: Boolean
): T? = suspendCancellableCoroutine { cont ->
    VirgoRepository.toSubscribe(this, object : ApiObserver<T>() {
        override fun onSuccess(result: T?) {
            super.onSuccess(result)
            // With treatNullDataAsError, data = null from the server becomes a BusinessException
            // with code "NULL_RESPONSE", so it is retried and handled like any other server error.
            if (treatNullDataAsError && result == null) {
                // The safe resume helpers are used because the continuation may already be
                // cancelled or resumed, and a second resume must not throw.
                cont.resumeWithExceptionSafely(
                    BusinessException("NULL_RESPONSE", "返回数据为空")
                )
            } else {
                cont.resumeSafely(result)
            }
        }
        override fun onError(errorCode: String?, errorMsg: String?) {
            super.onError(errorCode, errorMsg)
            cont.resumeWithExceptionSafely(BusinessException(errorCode, errorMsg))
        }
    }, 0)
}

/**
 * 简单重试：无限重试直至请求成功或者协程被取消。
 * 请注意：此扩展内部直接使用无限循环调用，因此强烈建议在可取消的协程作用域中调用。
 *
 * @param interval 每次失败后的间隔，默认 3_000ms
 * @param failedIfNullResponse  data == null 是否视为异常，默认 true
 *
 */
private suspend fun <T> Observable<HttpResponse<T>>.callUntilSuccess(
    interval: Long = 3_000,
    failedIfNullResponse: Boolean = true
): T? {
    while (true) {
        try {
            // retryCount is left at its default of 0, so each call here makes one attempt, and
            // this outer loop does the retrying with no limit.
            return callOrThrow(
                failedIfNullResponse = failedIfNullResponse
            )
        } catch (e: BusinessException) {
            // 若当前无网络等待直至有网络再重试
            waitUntilNetworkReachable()
            delay(interval)
        }
    }
}

/**
 * Map → [JsonRequestBody] (JSON 串)
 */
fun Map<String, Any?>.toPostJsonBody(): JsonRequestBody = JsonRequestBody.create(this)

/**
 * 请求，错误时回调返回
 *
 * @param onSuccess  提供请求成功后的回调
 * @param onError  提供请求失败后的回调
 * @param type 透传给 toSubscribe 的参数，默认 0
 */
fun <T> Observable<HttpResponse<T>>.call(
    onSuccess: ((T) -> Unit)? = null,
    onError: ((String, String) -> Unit)? = null,
    type: Int = 0
) {
    VirgoRepository.toSubscribe(this, object : ApiObserver<T>() {
        override fun onSuccess(result: T?) {
            // super runs before the caller's lambda, so the base ApiObserver handling always
            // happens even when onSuccess or onError is null.
            super.onSuccess(result)
            @Suppress("UNCHECKED_CAST")
            onSuccess?.invoke(result as T)
        }

        override fun onError(errorCode: String?, errorMsg: String?) {
            super.onError(errorCode, errorMsg)
            onError?.invoke(errorCode.orEmpty(), errorMsg.orEmpty())
        }
    }, type)
}
