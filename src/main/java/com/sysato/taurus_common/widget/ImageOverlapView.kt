/*
 * A FrameLayout that lines up circular avatar images in a row, each shifted right by a fixed step,
 * so later children overlap and sit on top of earlier ones. The constructor reads the avatar size
 * and border width from styled attributes, and every avatar view built later uses them. addAvatar
 * appends avatars to whatever is already shown and, once the list reaches maxNum, covers the last
 * slot with a "more" circle. addAvatarNum clears the view, draws the capped avatars through
 * initOverlap, then appends a count badge in the next slot; removeAllAvatar clears everything.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.sysato.taurus_common.R
import com.sysato.taurus_common.utils.NetImageUrlUtil
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

import unnamed.DensityUtils
import unnamed.DimensionUtils
import unnamed.GlideImageLoader
import unnamed.ResourceHelper

/**
 * description : 头像叠加的View
 */
class ImageOverlapView : FrameLayout {
    /**
     * Width and height in pixels of each avatar view, also the base for the count badge and the
     * "more" overlay sizes.
     */
    private var avatarSize = 0

    /**
     * Stroke width of each avatar ring; half of it is also used as inner padding, and the "more"
     * overlay is inset by it.
     */
    private var borderWidth = 0

    private var strokeColor = 0

    @JvmOverloads
    constructor(context: Context, attributes: AttributeSet? = null, defStyle: Int = -1) : super(
        context,
        attributes,
        defStyle
    ) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.ImageOverlapView,
            defStyle,
            -1
        )
        // Defaults apply only when the attribute is absent: 16 dp for the size and 1 dp for the
        // border.
        avatarSize = typedArray.getDimensionPixelSize(
            R.styleable.ImageOverlapView_iov_wh,
            DensityUtils.dp2px(context, 16)
        )
        borderWidth =
            typedArray.getDimensionPixelSize(
                R.styleable.ImageOverlapView_iov_border_w,
                DensityUtils.dp2px(context, 1)
            )
        strokeColor = typedArray.getResourceId(
            R.styleable.ImageOverlapView_iov_stroke_color,
            ResourceHelper.getColor(R.color.color_FFFFFF)
        )
        typedArray.recycle()
    }

    /**
     * Does not remove existing children, so a second call stacks a new set at the same offsets
     * over the old one.
     */
    @JvmOverloads
    fun addAvatar(
        avatars: List<String>,
        avatarStep: Int = DensityUtils.dp2px(context, 12),
        maxNum: Int = 5
    ) {
        // Caps the number of views, e.g. 7 URLs with maxNum 5 gives 5 avatars.
        val size = if (avatars.size > maxNum) maxNum else avatars.size
        for (i in 0 until size) {
            ShapeableImageView(context).apply {
                setBackgroundResource(R.color.c_background_default)
                strokeWidth = borderWidth.toFloat()
                // Insets the picture by half the stroke so the ring, drawn on the outline, does
                // not cover the image edge.
                setPadding(borderWidth / 2, borderWidth / 2, borderWidth / 2, borderWidth / 2)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setStrokeColorResource(R.color.c_text_on_primary)
                shapeAppearanceModel =
                    ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL)
                        .build()
            }.let { image ->
                val layoutParams = LayoutParams(avatarSize, avatarSize).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    if (i > 0) {
                        // Offsets each avatar by its index: with a 12 dp step and 16 dp size,
                        // index 2 starts at 24 dp and overlaps index 1 by 4 dp.
                        leftMargin = i * avatarStep
                    }
                }
                GlideImageLoader.loadDefault(
                    image,
                    NetImageUrlUtil.getAvatarThumbUrl(avatars[i]),
                    R.mipmap.ic_user_default,
                    R.mipmap.ic_user_default
                )
                addView(image, layoutParams)
            }
            //加载最后一张更多的按钮
            if (i == maxNum - 1) {
                // Reached only when the list holds at least maxNum URLs; the overlay takes the
                // last avatar's slot, shrunk by borderWidth on every side (16 dp size, 1 dp border
                // gives 14 dp) so it sits inside that avatar's ring.
                FrameLayout(context).apply {
                    background = ContextCompat.getDrawable(context, R.drawable.shape_circle_mask)
                    foreground = ContextCompat.getDrawable(context, R.mipmap.icon_nav_more_white)
                    val layoutParams = LayoutParams(
                        avatarSize - borderWidth * 2,
                        avatarSize - borderWidth * 2
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        setMargins(
                            i * avatarStep + borderWidth,
                            borderWidth,
                            borderWidth,
                            borderWidth
                        )
                    }
                    this@ImageOverlapView.addView(this, layoutParams)
                }
                return
            }
        }
    }

    fun addAvatarNum(
        avatars: List<String>,
        avatarStep: Int = DensityUtils.dp2px(context, 12),
        maxNum: Int = 3,
        allAvatarCount: Int = avatars.size,
        themeType: ThemeType = ThemeType.WHITE
    ) {
        // An empty list returns before clearing, so any views from an earlier call stay on screen.
        if (avatars.isEmpty()) return
        removeAllViews()
        initOverlap(avatars, avatarStep, maxNum)
        FrameLayout(context).apply {
            setPadding(
                DimensionUtils.getDp(1),
                DimensionUtils.getDp(1),
                DimensionUtils.getDp(1),
                DimensionUtils.getDp(1)
            )
            setBackgroundResource(
                when (themeType) {
                    ThemeType.WHITE -> R.drawable.oval_f6f6f6
                    ThemeType.BLACK -> R.drawable.oval_dcdeef
                }
            )

            // The badge text is at least 4 dp wider and taller than an avatar.
            val size = avatarSize + DimensionUtils.getDp(4)

            TextView(context).apply {
                minWidth = size
                minHeight = size
                setPadding(DimensionUtils.getDp(2), 0, DimensionUtils.getDp(2), 0)
                gravity = Gravity.CENTER
                typeface = ResourcesCompat.getFont(context, R.font.gotham_medium)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                setTextColor(
                    when (themeType) {
                        ThemeType.WHITE -> ResourceHelper.getColor(R.color.color_4D4D4D)
                        ThemeType.BLACK -> ResourceHelper.getColor(R.color.c_text_on_primary)
                    }
                )
                // Shows the total count, not the number of avatars drawn, e.g. 3 avatars with a
                // total of 12 shows "12".
                text = allAvatarCount.toString()
                setBackgroundResource(
                    when (themeType) {
                        ThemeType.WHITE -> R.drawable.oval_ecedf2
                        ThemeType.BLACK -> R.drawable.oval_323544
                    }
                )
            }.let { text ->
                addView(text, LayoutParams(-1, -1))
            }
            // Container height is the avatar size plus both borders plus 4 dp.
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                avatarSize + borderWidth * 2 + DimensionUtils.getDp(4)
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
                // childCount still equals the number of avatars here, since this container is not
                // yet added; 3 avatars with a 12 dp step place the badge at 36 dp, the next slot.
                leftMargin = avatarStep * this@ImageOverlapView.childCount
            }
            this@ImageOverlapView.addView(this, layoutParams)
        }
    }

    fun removeAllAvatar() {
        removeAllViews()
    }

    /**
     * Builds the same ring-shaped avatars as addAvatar but never adds the "more" overlay.
     */
    private fun initOverlap(avatars: List<String>, avatarStep: Int, maxNum: Int) {

        val size = if (avatars.size > maxNum) maxNum else avatars.size
        for (i in 0 until size) {
            ShapeableImageView(context).apply {
                setBackgroundResource(R.color.c_background_default)
                strokeWidth = borderWidth.toFloat()
                setPadding(borderWidth / 2, borderWidth / 2, borderWidth / 2, borderWidth / 2)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setStrokeColorResource(R.color.c_text_on_primary)
                shapeAppearanceModel =
                    ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL)
                        .build()
            }.run {
                val layoutParams = LayoutParams(avatarSize, avatarSize).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    if (i > 0) {
                        leftMargin = i * avatarStep
                    }
                }
                GlideImageLoader.loadDefault(
                    this,
                    NetImageUrlUtil.getAvatarThumbUrl(avatars[i]),
                    R.mipmap.ic_user_default,
                    R.mipmap.ic_user_default
                )
                // ImageView has no addView, so inside run this call goes to the enclosing
                // ImageOverlapView.
                addView(this, layoutParams)
            }
        }
    }

    /**
     * Chooses the background drawables and text color of the count badge in addAvatarNum.
     */
    enum class ThemeType {
        WHITE, BLACK
    }

    companion object
}
