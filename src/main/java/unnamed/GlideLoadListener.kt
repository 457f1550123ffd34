/*
 * Reports one metric event for each Glide request outcome, with its type, the from tag, the model
 * as a string and a cost, and on success also the data source and the decoded width and height. It
 * then hands control to the overridable onFailed or onReady hook, and Glide gets that hook's
 * return value.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 上报[Glide]的加载成功和失败事件。
 */
open class GlideLoadListener<R>(val from: String) : RequestListener<R> {

    /**
     * Both callbacks share this one event, and startWatch runs only in init, not once for each
     * load.
     */
    private val metricEvent = MetricReporter.newMetricEvent("glide_load_event")

    init {
        metricEvent.startWatch()
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        metricEvent
                .put("type", "failure")
                .put("from", from)
                .put("url", model?.toString())
                .put("error", e?.message)
                .put("cost", metricEvent.stopWatch())
                .report()

        return onFailed(e, model, target, isFirstResource)
    }

    /**
     * The default false lets Glide go on to update the target itself. A subclass returns true to
     * tell Glide it has handled the result.
     */
    open fun onFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Drawables report their intrinsic size, which Android gives as -1 when there is none. Any
        // other resource type is reported as 0 by 0.
        val data = when (resource) {
            is Drawable -> {
                Size(resource.intrinsicWidth, resource.intrinsicHeight)
            }
            is Bitmap -> {
                Size(resource.width, resource.height)
            }
            else -> {
                Size(0, 0)
            }
        }

        metricEvent
                .put("type", "success")
                .put("from", from)
                .put("url", "$model")
                .put("load_from", dataSource?.name)
                .put("cost", metricEvent.stopWatch())
                .put("width", data.width)
                .put("height", data.height)
                .report()

        return onReady(resource, model, target, dataSource, isFirstResource)
    }

    open fun onReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean = false
}
