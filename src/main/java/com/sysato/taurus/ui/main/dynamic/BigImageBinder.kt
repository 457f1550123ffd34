/*
 * Puts a bitmap into an ImageView, keeping only the top 9:20 (width:height) part of images taller
 * than that.
 */
package com.sysato.taurus.ui.main.dynamic

import android.graphics.Bitmap
import android.widget.ImageView

/** 大图绑定逻辑 — 高宽比超过 20:9 的截断, 否则原图. */
internal object BigImageBinder : (ImageView, Bitmap) -> Unit {

    override fun invoke(imageView: ImageView, resource: Bitmap) {
        // Width 900 gives a limit of 2000: a height of 1800 is shown whole, while 3000 is cut to
        // the top 900x2000.
        val targetHeight = (resource.width.toFloat() / 9.0f * 20.0f).toInt()
        if (targetHeight >= resource.height) {
            imageView.setImageBitmap(resource)
        } else {
            // 按 宽:高 = 9:20 截取顶部.
            imageView.setImageBitmap(
                Bitmap.createBitmap(
                    resource,
                    0,
                    0,
                    resource.width,
                    (resource.width.toFloat() / 9.0f * 20.0f).toInt(),
                    null,
                    false,
                )
            )
        }
    }
}
