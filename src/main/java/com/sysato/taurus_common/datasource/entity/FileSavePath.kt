/*
 * String constants that name the save path for photos, share images and screenshots; the
 * annotation is kept only in source.
 */
package com.sysato.taurus_common.datasource.entity

/**
 * 保存文件路径
 */
@Retention(AnnotationRetention.SOURCE)
annotation class FileSavePath {
    companion object {
        //拍照
        const val TAKE_PICTURE: String = "take_picture"

        //分享图
        const val SHARE_PICTURE: String = "share_picture";

        //截图
        const val SCREEN_SHOT: String = "screen_shot"
    }
}
