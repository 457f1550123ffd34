/*
 * Builds an OSS client from the fixed STS credentials in OssConfig when constructed, and forwards
 * image uploads to an OssService wrapping that client and bucket. The client uses 15-second
 * connection and socket timeouts, at most five concurrent requests and two retries on error.
 * uploadImage returns at once; the outcome arrives through the given callback.
 */
package unnamed

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

class OssUploader(val context: Context) {
    /**
     * Set once in init during construction, so it is non-null for every call made after the
     * constructor returns.
     */
    private var ossClient: OssService? = null

    private fun initOSS(
            endpoint: String,
            bucket: String,
            accessKeyId: String,
            accessKeySecret: String,
            securityToken: String
    ): OssService {
        val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        val conf = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }
        val ossClient = OSSClient(context, endpoint, credentialProvider, conf)
        // OSSLog is static, so this turns on SDK logging for every client in the process, not just
        // this one.
        OSSLog.enableLog()
        return OssService(ossClient, bucket)
    }

    init {
        ossClient = initOSS(
                OssConfig.OSS_ENDPOINT,
                OssConfig.BUCKET_NAME,
                OssConfig.OSS_ACCESS_KEY_ID,
                OssConfig.OSS_ACCESS_KEY_SECRET,
                OssConfig.OSS_SECURITY_TOKEN
        )
    }

    fun uploadImage(
            objectName: String,
            picPath: String,
            callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>
    ) {
        // Skipped silently if the client is null; otherwise the object name, local path and
        // callback pass through unchanged.
        ossClient?.asyncPutImage(objectName, picPath, callback)
    }

    companion object
}
