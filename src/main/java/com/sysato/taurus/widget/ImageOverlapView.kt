/*
 * Builds a horizontal strip of overlapping circular avatars, each a child of this FrameLayout
 * shifted right by a left margin. Each URL loads through Glide as a TokenStrippingGlideUrl, is
 * circle-cropped, and shows a default image while loading and on failure. addAvatar steps by a
 * fixed 22dp. addAvatarMultiple steps by 70% of the avatar size and stops at numberMax, putting a
 * "more" overlay on the last one. Both methods append to any existing children.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.sysato.taurus.R
import unnamed.DisplayUtils
import unnamed.TokenStrippingGlideUrl

class ImageOverlapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Horizontal step between avatars in addAvatar.
     */
    private val dp22 = DisplayUtils.dp2px(context, 22)
    private val dp1 = DisplayUtils.dp2px(context, 1)

    /**
     * With the default 32dp size and the 22dp step, neighbors overlap by 10dp.
     */
    @JvmOverloads
    fun addAvatar(avatars: List<String>, avatarSize: Int = DisplayUtils.dp2px(context, 32)) {
        for (index in 0 until avatars.size) {
            val image = ImageView(context)
            // The 1dp padding lets the bordered background show as a ring around the cropped
            // image.
            image.setPadding(dp1, dp1, dp1, dp1)
            image.setBackgroundResource(R.drawable.shape_image_borders)
            val params = LayoutParams(avatarSize, avatarSize)
            params.gravity = Gravity.CENTER_VERTICAL
            if (index > 0) {
                // Each later avatar steps a further 22dp along; only the first sits at 0.
                params.leftMargin = dp22 * index
            }
            // Binding the request to the ImageView ties the load to that view's lifecycle.
            Glide.with(image)
                .load(TokenStrippingGlideUrl(avatars[index]))
                .error(R.mipmap.icon_training_default_user)
                .placeholder(R.mipmap.icon_training_default_user)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(image)
            // Children are added in list order, so each later avatar draws over the one before it.
            addView(image, params)
        }
    }

    @JvmOverloads
    fun addAvatarMultiple(
        avatars: List<String>,
        avatarSize: Int = DisplayUtils.dp2px(context, 32),
        numberMax: Int = 5
    ) {
        for (index in 0 until avatars.size) {
            val image = ImageView(context)
            image.setPadding(dp1, dp1, dp1, dp1)
            image.setBackgroundResource(R.drawable.shape_image_borders)
            val params = LayoutParams(avatarSize, avatarSize)
            params.gravity = Gravity.CENTER_VERTICAL
            if (index > 0) {
                // The step is truncated before the multiply; an avatarSize of 100px steps 70px,
                // putting index 3 at 210.
                params.leftMargin = (avatarSize * 0.7f).toInt() * index
            }
            Glide.with(image)
                .load(TokenStrippingGlideUrl(avatars[index]))
                .error(R.mipmap.icon_training_default_user)
                .placeholder(R.mipmap.icon_training_default_user)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(image)
            addView(image, params)

            // Skips the overlay unless the list has at least numberMax URLs and this is the
            // numberMax-th. With numberMax 5 and 8 URLs, five avatars are added and the fifth gets
            // the overlay. With exactly 5 URLs the fifth also gets it.
            if (avatars.size < numberMax || index != numberMax - 1) {
                continue
            }

            // 达到上限时在最后一个头像上叠加“更多”蒙层
            val more = FrameLayout(context).apply {
                background = ContextCompat.getDrawable(context, R.drawable.shape_circle_mask)
                foreground = ContextCompat.getDrawable(context, R.mipmap.icon_content_16_more_white)
            }
            // Reuses the last avatar's params, so the mask covers that avatar exactly.
            addView(more, params)
            // Ends the loop, so URLs past numberMax are never loaded.
            break
        }
    }

}
