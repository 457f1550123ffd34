/*
 * Requests and releases media audio focus through AudioManager, using an AudioFocusRequest on API
 * 26 and later and the older listener-and-stream call below that. Both paths register the same
 * lazily built listener, which logs each focus change and passes it on to
 * audioFocusChangeListener. On API 26 and later, abandonFocus does nothing until requestFocus has
 * built and stored the request.
 */
package com.sysato.taurus.ui.video

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

import unnamed.AppLog

class AudioFocusManager(context: Context) {

    /**
     * Receives AudioManager focus-change codes; when null, changes are only logged.
     */
    var audioFocusChangeListener: ((Int) -> Unit)? = null
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Lazy keeps a single listener instance, so the older abandonAudioFocus call gets the same
     * listener that was registered.
     */
    private val onAudioFocusChangeListener by lazy {
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            AppLog.i(TAG, "onAudioFocusChange $focusChange")
            audioFocusChangeListener?.invoke(focusChange)
        }
    }

    // Built on the first request and reused afterwards
    private var focusRequest: AudioFocusRequest? = null

    fun abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest!!)
            }
        } else {
            audioManager.abandonAudioFocus(onAudioFocusChangeListener)
        }
    }

    fun requestFocus() {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Reusing the stored request keeps it the same object that abandonFocus later passes
            // to abandonAudioFocusRequest.
            val request = focusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(onAudioFocusChangeListener)
                    .build()
            val requestResult = audioManager.requestAudioFocus(request)
            focusRequest = request
            requestResult
        } else {
            audioManager.requestAudioFocus(onAudioFocusChangeListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request permanent focus.
                    AudioManager.AUDIOFOCUS_GAIN)
        }
        when (result) {
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> AppLog.i(TAG, "requestFocus -> Failed")
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {}
            // Can occur because delayed focus gain is accepted; the listener is then told when
            // focus is granted.
            AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> AppLog.i(TAG, "requestFocus -> request_delayed")
            else -> AppLog.i(TAG, "requestFocus -> $result")
        }
    }

    companion object {
        const val TAG = "AudioFocusManagerTAG"
    }
}
