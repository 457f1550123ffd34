package unnamed

import android.content.Context
import com.bumptech.glide.Glide

/**
 * Builds the Glide singleton before the first image is requested.
 */
class ImageLoaderInitTask(private val context: Context) : LaterTask() {
    override fun run() {
        Glide.get(context)
    }
}
