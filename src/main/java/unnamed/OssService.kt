/*
 * Uploads a local file to a fixed bucket through the OSS client. The client is set in the
 * constructor and can be replaced later with initOss. asyncPutImage checks its inputs, builds a
 * CRC64-verified put request that logs its progress, and then waits for the task to end.
 */
package unnamed

import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File

class OssService(oss: OSS, bucket: String) {
    var oss: OSS
    private var bucket: String = bucket

    init {
        this.oss = oss
    }

    fun initOss(oss: OSS) {
        this.oss = oss
    }

    fun asyncPutImage(
        objectKey: String,
        localFile: String,
        callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>
    ) {
        SysatoLog.debug3(TAG, "upload start")

        // These early returns never invoke the callback, so the caller gets no success or failure
        // for an empty key or a missing file.
        if (objectKey == "") {
            SysatoLog.debug3(TAG, "ObjectNull")
            return
        }
        if (!File(localFile).exists()) {
            SysatoLog.debug3(TAG, "FileNotExist," + localFile)
            return
        }
        SysatoLog.debug3(TAG, "create PutObjectRequest ")
        val put = PutObjectRequest(bucket, objectKey, localFile)


        // Verify the upload with CRC64 and log the upload progress
        put.setCRC64(OSSRequest.CRC64Config.YES)
        put.setProgressCallback { request, currentSize, totalSize ->
            SysatoLog.debug3(TAG, "currentSize: $currentSize totalSize: $totalSize")
            // Multiply before dividing so integer division keeps precision; a totalSize of 0
            // reports 0.
            val progress = if (totalSize > 0L) (100 * currentSize / totalSize).toInt() else 0
            SysatoLog.debug3(TAG, "上传进度: $progress%")
        }

        // 异步上传，回调通知成功或失败
        val task = oss.asyncPutObject(put, callback)
        // Blocks the calling thread until the upload task ends, so despite the async call this
        // method returns only after the transfer.
        task.waitUntilFinished() // 可以等待直到任务完成
    }

    companion object {
        private const val TAG = "OssService"
    }
}
