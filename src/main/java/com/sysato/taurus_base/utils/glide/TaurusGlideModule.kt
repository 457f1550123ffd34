/*
 * Registers Glide components at app start so that every GlideUrl load is fetched through an OkHttp
 * client carrying RequestInterceptor, in place of Glide's default URL loader.
 */
package com.sysato.taurus_base.utils.glide

import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import unnamed.OkHttpUrlLoader
import unnamed.RequestInterceptor
import java.io.InputStream

@GlideModule
class TaurusGlideModule : AppGlideModule() {

    /**
     * registry.replace returns the Registry for chaining, and that result is not used here.
     */
    @SuppressLint("CheckResult")
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // A new client is built here, so it has its own connection pool rather than sharing
        // another client's.
        val okHttpBuilder = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpBuilder.build()))
    }

    override fun isManifestParsingEnabled(): Boolean { // 当知道所有的组件都已经注册到了GlideModule中，禁用运行时清单解析来提升Glide初始化的速度
        return false
    }
}
