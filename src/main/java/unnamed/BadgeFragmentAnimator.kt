/*
 * Breaks a badge bitmap into a grid of shrinking, jittering circles and animates them from
 * progress 0 to 1 over 500 ms. The constructor samples the bitmap into particles and recycles it.
 * Each animation frame invalidates the badge view, and draw(canvas) paints every particle at the
 * current progress. The view is held weakly: if it is gone or not shown, the animation cancels,
 * and when it ends the view's reset() is called.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import com.sysato.taurus_common.widget.badge.TaurusBadgeView
import java.lang.ref.WeakReference
import java.util.Random

class BadgeFragmentAnimator(
    badgeBitmap: Bitmap,
    center: PointF,
    badge: TaurusBadgeView
) : ValueAnimator() {


    /**
     * A weak reference lets the view be collected while the animation still runs.
     */
    private val badgeRef = WeakReference(badge)
    /**
     * Built during construction, before init runs; the bitmap is recycled here, so callers must
     * not use it afterwards.
     */
    private val fragments: Array<Array<Particle?>> = getFragments(badgeBitmap, center)


    init {
        setFloatValues(0.0f,1.0f)
        duration = 500
        addUpdateListener {
            val badgeView = badgeRef.get()
            // Cancelling also fires onAnimationEnd, so reset() still runs when the view is still
            // reachable but hidden.
            if (badgeView != null && badgeView.isShown) {
                badgeView.invalidate()
            } else {
                cancel()
            }
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val badgeView = badgeRef.get()
                badgeView?.reset()
            }
        })
    }

    // Splits the bitmap into a grid of particles, six per shorter side, then recycles the bitmap
    private fun getFragments(badgeBitmap: Bitmap, center: PointF): Array<Array<Particle?>> {
        val badgeWidth = badgeBitmap.width
        val badgeHeight = badgeBitmap.height
        // Example: a 60x24 bitmap gives particleSize 4, so the grid is 24/4 = 6 rows by 60/4 = 15
        // columns.
        val particleSize = minOf(badgeWidth,badgeHeight) / 6f
        // The offsets shift the grid so that the bitmap's centre lands on center.
        val xOffset = center.x - badgeBitmap.width / 2f
        val yOffset = center.y - badgeBitmap.height / 2f
        val particleArray = Array((badgeHeight / particleSize).toInt()) {
            arrayOfNulls<Particle>((badgeWidth / particleSize).toInt())
        }
        for (i in 0 until particleArray.size) {
            for (j in 0 until particleArray[i].size) {
                val particle = Particle()
                val x = j * particleSize
                val y= i * particleSize
                // Each particle takes the colour of the pixel at the top-left corner of its cell.
                particle.color = badgeBitmap.getPixel(x.toInt(), y.toInt())
                particle.x = x + xOffset
                particle.y = y + yOffset
                particle.size = particleSize
                // The larger side bounds the random jitter in update; for 60x24 it is 60.
                particle.maxSize = maxOf(badgeWidth, badgeHeight)
                particleArray[i][j] = particle
            }
        }
        badgeBitmap.recycle()
        return particleArray
    }

    fun draw(canvas: Canvas) {

        fragments.forEach { particleArray ->
            particleArray.forEach {
                // animatedValue is turned into the float progress between 0 and 1.
                it!!.update(animatedValue.toString().toFloat(),canvas)
            }
        }

    }


    private class Particle() {

        var x = 0f

        var y = 0f

        var size = 0f

        var color = 0

        var paint: Paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        var random: Random = Random()

        var maxSize = 0

        fun update(progress: Float,canvas: Canvas) {
            paint.color = color
            // x and y are changed in place, so the drift builds up frame by frame; with maxSize 60
            // each step is below 59 * 0.1 * 0.5, about 3 px, in either direction.
            x += random.nextInt(maxSize) * 0.1f * (random.nextFloat() - 0.5f)
            y += random.nextInt(maxSize) * 0.1f * (random.nextFloat() - 0.5f)
            val scale = progress
            // The radius shrinks linearly from size at progress 0 to zero at progress 1.
            canvas.drawCircle(x,y,size - scale * size,paint)
        }

    }
}
