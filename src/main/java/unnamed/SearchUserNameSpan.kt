/*
 * Shows a search user's name as "@username" inside text by drawing it once into a bitmap and
 * rendering that bitmap as an inline span. The bitmap is built in init and rebuilt by
 * setSearchUser. A BitmapDrawable sized to the bitmap is created on demand and held only through a
 * weak reference, so getSize and draw share one instance while it is alive and recreate it once it
 * is collected. getSize also rewrites the line's font metrics so the image sits centered around
 * the baseline.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import androidx.core.content.ContextCompat
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.SearchUserInfo
import java.lang.ref.WeakReference

@SuppressLint("WrongConstant")
class SearchUserNameSpan(
    var size: Float = 50f,
    var context: Context,
    var user: SearchUserInfo,
    verticalAlignment: Int
) : DynamicDrawableSpan(verticalAlignment) {
    private var nameBitmap: Bitmap? = null
    private var cachedDrawableRef: WeakReference<Drawable>? = null

    init {
        // size and context are constructor properties and are already set when this runs, so the
        // first bitmap uses the requested text size.
        nameBitmap = getNameBitmap(user)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d = getCachedDrawable()
        val rect = d.bounds
        if (fm != null) {
            val myFm = paint.fontMetricsInt
            // The line's extent is centered on the image and shifted by a quarter of the text
            // height; for example, with a text height of 40 and an image height of 30, pd=15,
            // chaZhi=10 and pdd=5, giving ascent -25 and descent 5, which spans the same 30
            // pixels.
            val py = myFm.bottom - myFm.top
            val pd = (rect.bottom - rect.top) / 2
            val chaZhi = py / 4
            val pdd = pd - chaZhi
            fm.ascent = -(pd + chaZhi)
            fm.top = fm.ascent
            fm.bottom = pdd
            fm.descent = pdd
        }
        // Bounds start at zero, so the right edge equals the bitmap width and becomes the span's
        // advance.
        return rect.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val b = getCachedDrawable()
        // Saving and restoring around the translation keeps the offset from leaking into drawing
        // that follows this span.
        canvas.save()

        var transY: Int
        val fm = paint.fontMetricsInt

        // Bottom alignment is the fallback; the baseline and center branches below recompute the
        // offset from the same font metrics.
        transY = bottom - b.bounds.bottom//默认底部对齐

        if (mVerticalAlignment == ALIGN_BASELINE) {//基线对齐
            transY -= fm.descent
        } else if (mVerticalAlignment == ALIGN_CENTER) {//居中对齐
            // Centers the image on the midpoint between ascent and descent; for example, with
            // y=100, ascent -30 and descent 10, the midpoint is 90, so a 40-pixel image gets top
            // 70 and spans 70 to 110.
            transY =
                (y + fm.descent + y + fm.ascent) / 2 - b.bounds.bottom / 2
        }

        canvas.translate(x, (transY).toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        val drawable = BitmapDrawable(context.resources, nameBitmap)
        // nameBitmap is assigned in init and replaced only by setSearchUser, so the non-null
        // assertions hold after construction.
        drawable.setBounds(0, 0, nameBitmap!!.width, nameBitmap!!.height)
        return drawable
    }

    /**
     * The bitmap is exactly the measured text width and descent minus ascent tall, and the
     * baseline is placed at leading minus ascent from its top.
     */
    private fun getNameBitmap(user: SearchUserInfo): Bitmap {
        val userName = "@${user.username}"
        val paint = Paint()
        paint.textSize = size
        paint.textAlign = Paint.Align.LEFT
        paint.color = ContextCompat.getColor(context, R.color.c_text_on_secondary)
        val fontMetrics = paint.fontMetricsInt
        val width = paint.measureText(userName).toInt()
        val height = fontMetrics.descent - fontMetrics.ascent
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawText(userName, 0f, (fontMetrics.leading - fontMetrics.ascent).toFloat(), paint)
        canvas.save()
        return bitmap
    }

    private fun getCachedDrawable(): Drawable {
        val wr: WeakReference<Drawable>? = cachedDrawableRef
        // The drawable may have been collected since the last call, and in that case a fresh one
        // is built from the current bitmap and cached again.
        var avatarDrawable = wr?.get()
        if (avatarDrawable == null) {
            avatarDrawable = drawable
            cachedDrawableRef =
                WeakReference(avatarDrawable)
        }
        return avatarDrawable
    }

    /**
     * Rebuilds the bitmap and clears the weak cache so the next getSize or draw uses the new name;
     * this method does not request relayout or redraw itself.
     */
    fun setSearchUser(searchUser: SearchUserInfo) {
        user = searchUser
        nameBitmap = getNameBitmap(searchUser)
        cachedDrawableRef = null
    }
}
