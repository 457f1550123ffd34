/*
 * Int codes that pick the cache or the files directory; the annotation is kept only in source.
 */
package com.sysato.taurus_common.datasource.entity

/**
 * 缓存存储目录
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SaveDir {
    companion object {
        //缓存目录
        const val CACHE: Int = 0x01

        //文件存储目录
        const val FILE: Int = 0x02
    }
}
