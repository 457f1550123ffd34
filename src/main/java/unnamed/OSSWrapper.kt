/*
 * Holds one process-wide OSS client set up to upload files into a single bucket under a fixed
 * directory prefix. The synchronized init must run before getInstance, and later init calls change
 * nothing, so the first endpoint, bucket, directory and credentials stay in effect. uploadFile
 * blocks on putObject and lets the SDK's client or service exceptions reach the caller.
 */
package unnamed

import android.content.Context

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest

internal class OSSWrapper private constructor(context: Context,
                                              endPoint: String?,
                                              private val bucket: String,
                                              private val logDir: String,
                                              provider: OSSCredentialProvider,
                                              debug: Boolean) {

    private val client: OSSClient

    init {
        if (debug) {
            OSSLog.enableLog()
        }

        val configuration = ClientConfiguration()
        // Both limits are in milliseconds, so 15 * 1000 gives 15 seconds for connecting and for
        // socket reads.
        configuration.connectionTimeout = 15 * 1000
        configuration.socketTimeout = 15 * 1000
        configuration.maxConcurrentRequest = 5
        configuration.maxErrorRetry = 3

        client = OSSClient(context.applicationContext, endPoint, provider, configuration)
    }

    @Throws(ClientException::class, ServiceException::class)
    fun uploadFile(key: String, path: String?) {
        AppLog.v(TAG, "uploadFile - key: %s, path: %s", key, path)
        // The object key is logDir and key joined by a slash, so logDir "logs" and key "a.zip"
        // give "logs/a.zip".
        val put = PutObjectRequest(bucket, "$logDir/$key", path)
        client.putObject(put)
    }

    companion object {

        private const val TAG = "OSSWrapper"

        @Volatile
        private var initialized: Boolean = false
        private var instance: OSSWrapper? = null

        fun getInstance(): OSSWrapper {
            // Calling this before init throws IllegalStateException.
            check(initialized) { "Check failed." }
            return instance!!
        }


        @Synchronized
        fun init(context: Context,
                 endPoint: String,
                 bucket: String,
                 logDir: String,
                 debug: Boolean,
                 provider: OSSCredentialProvider) {
            AppLog.i(TAG, "init OSSWrapper E")
            if (!initialized) {
                instance = OSSWrapper(context, endPoint, bucket, logDir, provider, debug)
                // The flag is written after the instance, and because the flag is volatile, a
                // thread that reads true also sees the assigned instance.
                initialized = true
            }
            AppLog.i(TAG, "init OSSWrapper X")
        }
    }

}
