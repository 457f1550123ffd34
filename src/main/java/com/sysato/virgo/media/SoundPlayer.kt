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
            .apply {
                setOnLoadCompleteListener { sp, sampleId, status ->
                    val volumes = mPendingVolumes.remove(sampleId)
                    if (status == 0) {
                        // Status 0 means the load succeeded; the sample plays once per waiting call at
                        // priority 1 and normal rate.
                        mLoadedSamples.add(sampleId)
                        volumes?.forEach { mStreamIds[sampleId] = sp.play(sampleId, it, it, 1, 0, 1f) }
                    } else {
                        mSampleIds.values.remove(sampleId)
                    }
                }
            }
    }

    private val mSampleIds = HashMap<Int, Int>()
    private val mLoadedSamples = HashSet<Int>()
    private val mPendingVolumes = HashMap<Int, MutableList<Float>>()
    private val mStreamIds = HashMap<Int, Int>()

    fun play(resId: Int, volumeScale: Float = 1f): Int {
        // Each resource is loaded once; calls made while it is still loading keep their own
        // volumeScale and play when the load finishes.
        val cachedId = mSampleIds[resId]
        if (cachedId != null) {
            if (cachedId in mLoadedSamples) {
                mStreamIds[cachedId] = mSoundPool.play(cachedId, volumeScale, volumeScale, 1, 0, 1f)
            } else {
                mPendingVolumes.getOrPut(cachedId) { mutableListOf() }.add(volumeScale)
            }
            return cachedId
        }
        // Returns the sample id from load; stop takes it and halts the stream last played from it.
        val sampleId = mSoundPool.load(AppContext.getContext(), resId, 1)
        mSampleIds[resId] = sampleId
        mPendingVolumes.getOrPut(sampleId) { mutableListOf() }.add(volumeScale)
        return sampleId
    }

    fun stop(sampleId: Int) {
        // A play still waiting for its load is dropped, so it does not start once the load finishes.
        mPendingVolumes.remove(sampleId)
        mStreamIds.remove(sampleId)?.let { mSoundPool.stop(it) }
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
