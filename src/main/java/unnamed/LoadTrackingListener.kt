/*
 * Wraps an optional Glide RequestListener so an image load can be timed. recordStart starts the
 * timer and must be called before the load begins; either callback ends the timer before
 * delegating. Failures are reported with the URL and their causes. Each callback returns the
 * wrapped listener's result, or false when there is none.
 */
package unnamed

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LoadTrackingListener<T : Any>(
    val url: String,
    val requestListener: RequestListener<T>?,
    val needReportSuccess: Boolean = true
) : RequestListener<T> {

    companion object {

    }

    val eventRecord = PageTimer("ImageMonitor")

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean
    ): Boolean {
        eventRecord.end()
        // Without root causes the exception itself is reported
        val list = e?.run {
            // A null exception yields a null list, and an exception with no root causes is
            // reported as a one-element list containing itself.
            if (rootCauses.isNullOrEmpty()) {
                mutableListOf<Throwable>(this)
            } else {
                rootCauses
            }
        }
        ImageLoadReporter.reportFailed(eventRecord, list, url)
        return requestListener?.onLoadFailed(e, model, target, isFirstResource) ?: false
    }

    override fun onResourceReady(
        resource: T,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        eventRecord.end()
        return requestListener?.onResourceReady(resource,
            model,
            target,
            dataSource,
            isFirstResource) ?: false
    }

    fun recordStart() {
        eventRecord.start()
    }
}
