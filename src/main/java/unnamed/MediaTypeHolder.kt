/*
 * Holds a media type that defaults to MediaPicker.DefaultMediaType; the nested Builder collects
 * one through chained setMediaType calls and copies it into a new holder.
 */
package unnamed

import unnamed.MediaPicker.MediaType

class MediaTypeHolder {
    var mediaType: MediaType = MediaPicker.DefaultMediaType
        internal set

    class Builder {
        private var mediaType: MediaType = MediaPicker.DefaultMediaType
        fun setMediaType(mediaType: MediaType): Builder {
            this.mediaType = mediaType
            return this
        }

        fun build(): MediaTypeHolder {
            val holder = MediaTypeHolder()
            holder.mediaType = mediaType
            return holder
        }
    }
}
