/*
 * Holds the external MediaStore content URIs for images, video and audio as static fields of a
 * source-retained annotation class.
 */
package unnamed

import android.net.Uri
import android.provider.MediaStore

@Retention(AnnotationRetention.SOURCE)
annotation class MediaUris {
    companion object {

        @JvmStatic
        val IMAGE: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        @JvmStatic
        val VIDEO: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        @JvmStatic
        val AUDIO: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }
}
