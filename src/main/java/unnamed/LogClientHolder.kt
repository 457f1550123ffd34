/*
 * Keeps at most one SLS log producer client per log type, created lazily from a LogClientConfig
 * and stored in a concurrent map. Creation builds a LogProducerConfig with fixed packet, buffer,
 * timeout and on-disk persistence settings, then wraps the client, the producer config and the
 * source config in a LogProducerHolder. Each client reports send results to a LogCallbackAdapter.
 * The adapter logs them and re-applies endpoint, project and log store to every client when
 * parameters are reported invalid. It also passes failures to the single registered FailCallback.
 * updateToken pushes new STS credentials into every existing client's config.
 */
package unnamed

import android.content.Context
import com.aliyun.sls.android.producer.LogProducerCallback
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerResult
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 日志客户端管理器
 */
object LogClientHolder {
    /**
     * The value type is nullable, but getOrCreate stores only non-null holders; a failed creation
     * leaves no entry, so the next call for that log type tries again.
     */
    private val clients = ConcurrentHashMap<LogType, LogProducerHolder?>()

    /**
     * 上报失败回调
     */
    interface FailCallback {
        /**
         * 当日志上传失败后触发
         * @param result 错误码
         * @param msg 错误信息
         */
        fun callback(result: LogProducerResult, msg: String?)
    }

    /**
     * A single process-wide listener: a later setFailCallback replaces the previous one, and with
     * none set, failures are only logged.
     */
    private var failCallback: FailCallback? = null

    /**
     * 实例化连接client
     */
    private fun create(config: LogClientConfig): LogProducerHolder? {
        // Building the config is guarded on its own, so a constructor failure returns null before
        // any setter runs; validatedEndpoint has already forced the scheme to https here.
        val producerConfig = try {
            LogProducerConfig(
                config.context,
                config.validatedEndpoint,
                config.project,
                config.logStore,
                config.token.tempAK,
                config.token.tempSK,
                config.token.securityToken
            )
        } catch (e: Throwable) {
            ULRLog.e("create SlsLogClient failure, exception: ${e.message}", throwable = e)
            return null
        }

        // An exception from any setter or from the client constructor also yields null, so callers
        // see a missing client instead of a thrown error.
        return try {
            // 设置日志上传的topic名称
            producerConfig.setTopic(config.logType.name)

            // 设置标签
            producerConfig.addTag("__client__", config.appName)

            // 设置单个数据包的大小，单位：字节
            producerConfig.setPacketLogBytes(1024 * 1024)

            // 设置数据包中日志数量
            producerConfig.setPacketLogCount(1024)

            // 设置数据包发送时间间隔，单位：毫秒
            producerConfig.setPacketTimeout(15 * 1000)

            // 设置内存缓存的大小，单位：字节
            producerConfig.setMaxBufferLimit(64 * 1024 * 1024)

            // 设置同时发送的线程数量
            producerConfig.setSendThreadCount(1)

            // 设置连接超时时间，单位：秒
            producerConfig.setConnectTimeoutSec(15)

            // 设置发送超时时间，单位：秒
            producerConfig.setSendTimeoutSec(15)

            // 设置发送的压缩类型
            producerConfig.setCompressType(1)

            // 设置日志的过期时间，单位：秒
            producerConfig.setMaxLogDelayTime(30 * 24 * 3600)

            // 设置是否丢弃延迟日志
            producerConfig.setDropDelayLog(1)

            // 设置是否丢弃未授权日志
            producerConfig.setDropUnauthorizedLog(0)

            // 开启持久化缓存
            producerConfig.setPersistent(1)

            // 缓存日志文件路径
            producerConfig.setPersistentFilePath(
                File(producerConfig.context.filesDir, "ulr").apply { mkdirs() }.absolutePath +
                    File.separator + "${config.logType.name}_data.dat"
            )

            // 是否同步写入持久化文件
            producerConfig.setPersistentForceFlush(if (config.flushImmediately) 1 else 0)

            // 持久化文件的最大数量
            producerConfig.setPersistentMaxFileCount(10)

            // 持久化文件的最大容量(单个)，单位：字节
            producerConfig.setPersistentMaxFileSize(1024 * 1024)

            // 持久化文件的最大缓存日志条目
            producerConfig.setPersistentMaxLogCount(64 * 1024)

            // 设置回调是否在发送器线程中回调
            producerConfig.setCallbackFromSenderThread(true)

            // The producer config is kept beside the client because updateConfig and updateToken
            // later change that config in place, and logClientConfig serves as the source for
            // endpoint, project and log store.
            LogProducerHolder(
                LogProducerClient(
                    producerConfig,
                    LogCallbackAdapter(config.logType)
                ),
                producerConfig,
                config
            )
        } catch (e: Throwable) {
            ULRLog.e("create SlsLogClient failure, exception: ${e.message}", throwable = e)
            null
        }
    }

    /**
     * 更新配置
     */
    private fun updateConfig() {
        // Resets each holder's producer config to the endpoint, project and log store of its own
        // original LogClientConfig; iterating the ConcurrentHashMap tolerates holders being added
        // meanwhile by getOrCreate.
        clients.forEach { (_, client) ->
            client?.apply {
                logProducerConfig.setEndpoint(logClientConfig.validatedEndpoint)
                logProducerConfig.setProject(logClientConfig.project)
                logProducerConfig.setLogstore(logClientConfig.logStore)
            }
        }
    }

    /**
     * 获取或创建一个连接client
     */
    fun getOrCreate(logType: LogType, config: () -> LogClientConfig): LogProducerHolder? =
        clients[logType] ?: synchronized(this) {
            // Creation is serialized, so only one holder is ever created per log type and every
            // caller gets the same instance.
            clients[logType] ?: create(config())?.also { clients[logType] = it }
        }


    /**
     * 刷新STS
     */
    fun updateToken(token: FederationToken) {
        // Only clients already in the map receive the new credentials; a client created afterwards
        // takes its token from the LogClientConfig passed to getOrCreate.
        clients.forEach { (_, client) ->
            client?.apply {
                logProducerConfig.setAccessKeyId(token.tempAK)
                logProducerConfig.setAccessKeySecret(token.tempSK)
                logProducerConfig.resetSecurityToken(token.tempAK, token.tempSK, token.securityToken)
            }
        }
    }

    /**
     * 设置失败回调
     */
    fun setFailCallback(callback: FailCallback) {
        failCallback = callback
    }

    /**
     * 设置上报类型的
     *
     * @property context         上下文
     * @property logType         topic
     * @property token           sls的STS
     * @property appName         设置日志上传的标签 appName
     * @property endpoint        设置日志上传的 endpoint
     * @property project         设置日志上传的 project
     * @property logStore        设置日志上传的 logStore
     * @property flushImmediately 是否同步写入持久化文件
     */
    data class LogClientConfig(
        val context: Context,
        val logType: LogType,
        val token: FederationToken,
        val appName: String,
        val endpoint: String,
        val project: String,
        val logStore: String,
        val flushImmediately: Boolean = false
    ) {
        // 确保以 https:// 开头
        val validatedEndpoint: String
            get() = when {
                endpoint.startsWith("https://", ignoreCase = true) -> endpoint
                endpoint.startsWith("http://", ignoreCase = true) -> "https://" + endpoint.substring("http://".length)
                else -> "https://$endpoint"
            }
    }

    /**
     * 连接回调
     */
    private class LogCallbackAdapter(private val logType: LogType) : LogProducerCallback {
        companion object {
            const val TAG = "ULR.LogClientHolder"
        }

        /**
         * @param resultCode    0:成功，其他为错误码
         * @param reqId         请求id
         * @param errorMessage  错误信息
         * @param logBytes      日志大小
         * @param compressedBytes 压缩后日志大小
         */
        override fun onCall(resultCode: Int, reqId: String?, errorMessage: String?, logBytes: Int, compressedBytes: Int) {
            // 整理调试信息
            val message = buildString {
                append("topic: ")
                append(logType.name)
                append(", resultCode: ")
                append(resultCode)
                append(", reqId: ")
                append(reqId)
                append(", errorMessage: ")
                append(errorMessage)
                append(", logBytes: ")
                append(logBytes)
                append(", compressedBytes: ")
                append(compressedBytes)
            }

            // A result code of zero means success and is logged at info level; any other code is
            // logged as a warning and handled below.
            if (resultCode == 0) {
                // 成功
                ULRLog.i(TAG, "LogProducerCallback -> $message")
            } else {
                // 失败
                ULRLog.w(TAG, "LogProducerCallback -> $message")

                // 参数无效时刷新配置
                when (LogProducerResult.fromInt(resultCode)) {
                    // This refresh touches every client, not just the one for this topic; other
                    // error codes skip it and reach only the fail callback.
                    LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID -> updateConfig()
                    else -> {
                    }
                }

                // 回调外部
                failCallback?.callback(LogProducerResult.fromInt(resultCode), errorMessage)
            }
        }
    }
}
