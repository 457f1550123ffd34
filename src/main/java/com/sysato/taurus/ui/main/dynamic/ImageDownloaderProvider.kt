/*
 * Supplies a fresh ImageDownloader on every call; no instance is cached or shared.
 */
package com.sysato.taurus.ui.main.dynamic

import com.sysato.taurus_common.image.ImageDownloader

/** ImageDownloader 提供者, 每次调用创建新实例. */
internal object ImageDownloaderProvider : () -> ImageDownloader {

    override fun invoke(): ImageDownloader = ImageDownloader()
}
