/*
 * Turns a callback-driven download into a suspending call. startAndWait resumes with the
 * DownloadInfo on success, or throws a BusinessException on failure whose message comes from
 * getErrorMsg.
 */
package unnamed

import com.sysato.downloader.DownloadManager
import com.sysato.downloader.Downloads
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun DownloadManager.startAndWait(request:DownloadManager.DownloadRequest2):DownloadInfo
{
    return suspendCancellableCoroutine{continuation ->
        start(request, object:DownloadEventLogger()
            {
                override fun onFail(rt:DownloadInfo?)
            {
                super.onFail(rt)
                // When rt is null, errorId.toString() yields the text "null" as the error code.
                continuation.resumeWithExceptionSafely(BusinessException(rt?.errorId.toString(), getErrorMsg(rt)))
            }

            override fun onSuccess(rt:DownloadInfo?)
            {
                super.onSuccess(rt)
                continuation.resumeSafely(rt)
            }
        })
    }
}
/**
 * Falls back in order to the info's own message, then the message of the Downloads.Error matching
 * errorId, then the throwable's localized message; a null or empty value counts as missing at each
 * step.
 */
private fun getErrorMsg(downloadInfo:DownloadInfo?):String?
{
    downloadInfo ?: return null
    var errorMsg:String? = downloadInfo.errorMsg
    if (errorMsg == null || errorMsg.isEmpty())
    {
        val error:Downloads.Error = Downloads.Error.valueOfId(downloadInfo.errorId)
        errorMsg = error.errorMsg
    }
    if (errorMsg == null || errorMsg.isEmpty())
    {
        errorMsg = downloadInfo.throwable?.localizedMessage
    }
    return errorMsg
}
