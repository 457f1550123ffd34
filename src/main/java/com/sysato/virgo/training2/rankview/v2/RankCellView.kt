/*
 * Renders one ranking cell: it fills in the score, unit, rank label and circular avatar, and sizes
 * the rank text by position. Once the avatar loads, it draws a blurred copy of it, clipped to a
 * mask shape, into iv_fuzzy_image. onSizeChanged draws the mask drawable into maskBitmap at the
 * measured size of iv_shape_image. fill starts the avatar load, and its success callback passes
 * the bitmap to addShadow, which hands a copy of the mask to MaskBlurTransform. The shadow
 * therefore appears only if a layout pass has built the mask before the avatar finishes loading.
 */
package com.sysato.virgo.training2.rankview.v2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.sysato.virgo.R
import com.sysato.virgo.training2.CourseRankingView
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.BlurHelper
import unnamed.GlideLoadListener
import unnamed.RankProperties
import unnamed.SpanUtils
import kotlin.math.max

class RankCellView : ConstraintLayout {

    /**
     * Null until the first size change; each later size change recycles it and replaces it with a
     * freshly drawn mask.
     */
    private var maskBitmap: Bitmap? = null

    /**
     * Glide transformation whose result has the mask's size, not outWidth/outHeight: the avatar is
     * blurred and painted only where the mask is opaque, and the corners are then rounded.
     */
    class MaskBlurTransform(
        val context: Context,
        val maskBitmap: Bitmap
    ) : FitCenter() {
        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {

            val fitCenter = super.transform(pool, toTransform, outWidth, outHeight)

            val width = maskBitmap.width
            val height = maskBitmap.height
            // The output takes the mask's dimensions; the fit-centred avatar only supplies the
            // colours.
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)

            // 绘制 mask
            canvas.drawBitmap(maskBitmap, null, RectF().apply { set(0f, 0f, width.toFloat(), height.toFloat()) }, null)

            // 对 fitCenter 做等比例放大的高斯模糊
            val matrix = Matrix()
            // Cover-style scale: the larger ratio makes the image fill the mask in both
            // directions, e.g. a 200x100 mask and a 100x80 avatar give max(2.0, 1.25) = 2.0, so
            // the scaled image is 200x160.
            val scale = max(
                width.toFloat() / fitCenter.width,
                height.toFloat() / fitCenter.height
            )
            matrix.postScale(scale, scale)
            val scaledBitmap = Bitmap.createBitmap(fitCenter, 0, 0, fitCenter.width, fitCenter.height, matrix, false)
            // The blur runs after scaling, so it works at the mask's resolution rather than the
            // avatar's.
            val blurBitmap = BlurHelper.blurBitmap(context, scaledBitmap, 25f)

            // The translation centres the blurred image on the mask; in the 200x160 on 200x100
            // example the offset is (0, -30), and the 30 px overflow above and below falls outside
            // the canvas.
            val blurCenter = Point(blurBitmap.width / 2, blurBitmap.height / 2)
            val canvasCenter = Point(width / 2, height / 2)
            val offsetMatrix = Matrix()
            offsetMatrix.setTranslate(
                (canvasCenter.x - blurCenter.x).toFloat(),
                (canvasCenter.y - blurCenter.y).toFloat()
            )

            // 绘制模糊彩图
            canvas.drawBitmap(blurBitmap, offsetMatrix, Paint().apply {
                isAntiAlias = true
                // SRC_IN keeps the blurred pixels only where the mask drawn first has alpha, so
                // the result takes the mask's outline.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            })

            // The blurred copy is not used after being drawn into result.
            blurBitmap.recycle()

            // The corner radius is 46 dp converted to pixels for the current screen.
            return TransformationUtils.roundedCorners(pool, result, AutoSizeUtils.dp2px(context, 46f))
        }

    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflates the cell content directly into this layout and asks for a fixed cell width with
        // wrapped height; a parent that adds the view with its own params replaces these.
        inflate(context, R.layout.item_rank_cell, this)
        layoutParams = LayoutParams(
            context.resources.getDimensionPixelOffset(R.dimen.rank_cell_width),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Runs from the avatar load callback and does nothing until onSizeChanged has built
     * maskBitmap. The transform gets a copy, so a later onSizeChanged that recycles maskBitmap
     * cannot invalidate the bitmap a pending load still draws from.
     */
    private fun addShadow(bitmap: Bitmap) {
        val mask = maskBitmap ?: return
        Glide.with(context)
            .asBitmap()
            .load(bitmap)
            .listener(GlideLoadListener("RankCellView#iv_fuzzy_image"))
            .apply(RequestOptions.bitmapTransform(MaskBlurTransform(context, mask.copy(Bitmap.Config.ARGB_8888, false))))
            .into(findViewById<ImageView>(R.id.iv_fuzzy_image))
    }

    /**
     * Chooses the rank text size (sp) and top margin from the position: 0..100 gives 16 and 6.5
     * dp, 101..999 gives 12 and 9 dp, 1000 and above gives 10 and 10 dp. For example, 250 yields
     * 12 sp at 9 dp. Negative positions keep the initial 16 / 6.5 dp values.
     */
    private fun computeRankView(rank: Int) {
        var rankTop = AutoSizeUtils.dp2px(context, 6.5f)
        var rankSize = 16f

        when {
            rank < 0 -> {
                // ignore
            }
            rank in 0..100 -> {
                rankTop = AutoSizeUtils.dp2px(context, 6.5f)
                rankSize = 16f
            }
            rank in 101..999 -> {
                rankTop = AutoSizeUtils.dp2px(context, 9f)
                rankSize = 12f
            }
            rank >= 1000 -> {
                rankTop = AutoSizeUtils.dp2px(context, 10f)
                rankSize = 10f
            }
        }

        val rankView: TextView = findViewById(R.id.tv_rank)
        rankView.textSize = rankSize

        val rankLayoutParams = rankView.layoutParams as LayoutParams
        rankLayoutParams.topMargin = rankTop
        // Reassigning the params is what makes the new margin take effect in the next layout.
        rankView.layoutParams = rankLayoutParams
    }

    /**
     * Binds one ranking to the cell. The score passes through properties.formatter and a number
     * font. showScore only toggles the visibility of the score and unit views; both are filled
     * either way.
     */
    fun fill(showScore: Boolean, rank: CourseRankingView.Ranking, properties: RankProperties) {
        val scoreUnitView: TextView = findViewById(R.id.tv_score_unit)
        scoreUnitView.setText(properties.unit)

        val scoreView: TextView = findViewById(R.id.tv_score)
        scoreView.text = SpanUtils.fontNumber(context, "gotham_book", properties.formatter.format(rank.score))

        val rankView: TextView = findViewById(R.id.tv_rank)
        rankView.text = rank.rankingName

        computeRankView(rank.position)

        val imageView: ImageView = findViewById(R.id.iv_avatar)
        // The avatar is circle-cropped before the listener sees it, so the shadow is built from
        // the cropped bitmap.
        Glide.with(imageView).asBitmap()
            .load(rank.avatarUrl)
            .error(R.drawable.ic_head_default)
            .apply(RequestOptions.circleCropTransform())
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still set the avatar on imageView.
                    addShadow(resource)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the error drawable is shown and no shadow is drawn.
                    return false
                }
            })
            .into(imageView)

        if (showScore) {
            scoreView.visibility = View.VISIBLE
            scoreUnitView.visibility = View.VISIBLE
        } else {
            scoreView.visibility = View.GONE
            scoreUnitView.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the mask whenever this view's size changes, using the child's size from the measure
     * pass that precedes layout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        maskBitmap?.recycle()

        val imageView: ImageView = findViewById(R.id.iv_shape_image)
        val bitmap = Bitmap.createBitmap(
            imageView.measuredWidth,
            imageView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // If the drawable cannot be loaded, the mask stays fully transparent and the SRC_IN step
        // leaves the shadow empty.
        val resource = ResourcesCompat.getDrawable(resources, R.drawable.ic_rank_cell_mask, null)
        resource?.apply {
            setBounds(0, 0, bitmap.width, bitmap.height)
            draw(canvas)
        }

        maskBitmap = bitmap
    }

}
