package com.sysato.virgo.media

import android.media.AudioAttributes
import android.media.SoundPool
import unnamed.AppContext

class SoundPlayer private constructor(builder: Builder) {
    /**
     * The pool is built on first use with the attributes and stream limit from the builder.
     */
    private val mSoundPool: SoundPool by lazy {
        val audioAttributes = AudioAttributes
            .Builder()
            .setUsage(builder.usage)
            .setContentType(builder.contentType)
            .build()

        SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(builder.maxStreams)
            .build()
    }

    fun play(resId: Int, volumeScale: Float = 1f): Int {
        // Only one load listener is held, so each call replaces the previous one; the most recent
        // volumeScale then applies to every load that finishes after it.
        mSoundPool.setOnLoadCompleteListener { sp, sampleId, status ->
            if (status == 0) {
                // Status 0 means the load succeeded; the sample plays once at priority 1 and
                // normal rate.
                sp.play(sampleId, volumeScale, volumeScale, 1, 0, 1f)
            }
        }
        // Returns the sample id from load, not a stream id, so it is not the id that stop expects.
        return mSoundPool.load(AppContext.getContext(), resId, 1)
    }

    fun stop(streamId: Int) {
        mSoundPool.stop(streamId)
    }

    class Builder {
        internal var usage = AudioAttributes.USAGE_MEDIA
        internal var contentType = AudioAttributes.CONTENT_TYPE_MUSIC
        internal var maxStreams = 3

        fun setUsage(usage: Int) = apply {
            this.usage = usage
        }

        fun setContentType(contentType: Int) = apply {
            this.contentType = contentType
        }

        fun setMaxStreams(maxStreams: Int) = apply {
            this.maxStreams = maxStreams
        }

        fun build(): SoundPlayer = SoundPlayer(this)
    }
}
