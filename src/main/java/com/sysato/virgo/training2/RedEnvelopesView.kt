/*
 * Plays a two-part Lottie animation for point rewards. show() loads the composition from a URL and
 * plays only its opening frame, and the composition-loaded listener raises a flag. updatePoint()
 * ignores every result until that flag is set. A positive increment then plays the first half of
 * the timeline with new text; otherwise a non-empty blessing image URL is fetched off the main
 * thread as a bitmap, swapped into the animation, and the second half is played. Only one blessing
 * load is tracked at a time, and a newer load or a point increase cancels it.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SysatoLog
import unnamed.GlideLoadListener
import unnamed.LogUtil

class RedEnvelopesView : ConstraintLayout {
    /**
     * Loading happens on IO because loadLottieImg blocks on Glide; the scope's jobs are cancelled when the
     * view is detached.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private val lottieView: FontDelegateLottieAnimationView

    private var blessingJob: Job? = null
    /**
     * Set only by the listener registered in show(), and never reset in this class, so after the
     * first load updatePoint keeps working.
     */
    private var compositionLoaded = false

    companion object {
        /**
         * Size passed to Glide's override, so the fetched bitmap is resized to 388 by 112 before
         * it is swapped in.
         */
        private const val WIDTH = 388
        private const val HEIGHT = 112
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(context, R.layout.view_red_envelopes, this)
        lottieView = findViewById(R.id.lottie_red_envelopes)
    }

    /**
     * Blocks the calling thread on submit().get(), so it must run off the main thread. Any failure
     * is logged and yields null, and the caller then skips the animation.
     */
    private fun loadLottieImg(url: String, width: Int, height: Int): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(GlideLoadListener("RedEnvelopesView#img"))
                .override(width, height)
                .submit().get()
        } catch (e: Exception) {
            LogUtil.logError("RedEnvelopesView", "asyncAnimation " + e.message)
            null
        }
    }

    private fun showBlessingWord(url: String) {
        // Cancels the previous load so that an older, slower image cannot replace a newer one.
        blessingJob?.cancel()
        blessingJob = scope.launch {
            val bitmap = loadLottieImg(url, WIDTH, HEIGHT)
            if (bitmap != null) {
                withContext(Dispatchers.Main) {
                    lottieView.updateBitmap("image_1", bitmap)
                    // The second half of the timeline is the blessing segment; showPointAdd uses
                    // the first half.
                    lottieView.setMinAndMaxProgress(0.5f, 1.0f)
                    lottieView.playAnimation()
                }
            }
        }
    }

    private fun showPointAdd(redPoint: RedEnvelopesServices.RedPointResult) {
        // Puts the increment and total into the animation's text. For example, inc 3 and total 10
        // show "+3" and "10".
        lottieView.setText("+2", "+${redPoint.inc}")
        lottieView.setText("0", "${redPoint.total}")
        lottieView.setMinAndMaxProgress(0.0f, 0.5f)
        lottieView.playAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }

    fun show(lottieUrl: String) {
        lottieView.addLottieOnCompositionLoadedListener {
            compositionLoaded = true
        }
        lottieView.setAnimationFromUrl(lottieUrl)
        // Limits playback to the first 1% so only the opening frame shows until updatePoint picks
        // a segment.
        lottieView.setMinAndMaxProgress(0f, 0.01f)
        lottieView.playAnimation()
    }

    fun updatePoint(redPoint: RedEnvelopesServices.RedPointResult) {
        SysatoLog.debug3("RedEnvelopesView", "redPoint=$redPoint")
        if (!compositionLoaded) {
            return
        }
        if (redPoint.inc > 0) {
            SysatoLog.debug3("RedEnvelopesView", "增加分数")
            // Cancels a pending blessing load so its later playback cannot cut into the point
            // animation.
            blessingJob?.cancel()
            showPointAdd(redPoint)
        } else if (!redPoint.blessingImgUrl.isNullOrEmpty()) {
            SysatoLog.debug3("RedEnvelopesView", "展示吉祥语")
            redPoint.blessingImgUrl?.let { showBlessingWord(it) }
        }
    }
}
