/*
 * Builder for CollectConfig in which every setter returns the same instance, so calls can be
 * chained from newBuilder through to build.
 */
package unnamed

class MediaBuilder {

    companion object {
        /**
         * Gives callers a static-style entry point; it is equivalent to calling the constructor
         * and starts a chain.
         */
        fun newBuilder(): MediaBuilder {
            return MediaBuilder()
        }
    }

    /**
     * Returns a new CollectConfig on every call.
     */
    fun build(): CollectConfig {
        return CollectConfig()
    }

    fun setVoice(isUseVoice: Boolean): MediaBuilder {
        return this
    }

    fun setVoicePath(path: String): MediaBuilder {
        return this
    }

    fun setPicture(isUsePicture: Boolean): MediaBuilder {
        return this
    }

    fun setPictruePath(path: String): MediaBuilder {
        return this
    }

    fun setTrackInfo(trackInfo: Boolean): MediaBuilder {
        return this
    }

    fun setTrackInfoPath(path: String): MediaBuilder {
        return this
    }
}
