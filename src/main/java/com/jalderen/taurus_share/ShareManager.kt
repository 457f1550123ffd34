/*
 * Routes share and save requests to the helpers inherited from AbstractShare and reports each
 * outcome through a PermissionCallback. Image and webpage shares first shrink their picture inside
 * a MainScope coroutine. They then pick the Weibo helper or the WeChat helper according to the
 * SharePlatform. Saving to the album asks for storage permission first. shareBitmap registers its
 * listener before sharing, so wxRespCode, wbRespCode and WeiboShareCallback can reach that caller
 * later through getListener() when the platform's result comes back.
 */
package com.jalderen.taurus_share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysato.storageoptimize.utils.RequestPermissionHelper
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.PermissionCallback

object ShareManager : AbstractShare() {

    /**
     * 保存图片到相册
     */
    fun saveAlbum(activity: FragmentActivity, bitmap: Bitmap, listener: PermissionCallback) {
        try {
            // The callback's result exposes granted and shouldShowRequestPermissionRationale, and
            // these choose between saving, a rationale request and an error.
            RequestPermissionHelper.requestStoragePermissionActivity(activity) {
                @Suppress("DEPRECATION")
                if (it.granted) {
                    listener.onStart()
                    // onStart fires before the coroutine begins, and then exactly one of
                    // onComplete or onError follows, chosen by the boolean from saveToAlbum.
                    MainScope().launch {
                        val isSaved = saveToAlbum(activity, bitmap)
                        if (isSaved) {
                            listener.onComplete()
                        } else {
                            listener.onError(activity.getString(R.string.save_img_fail))
                        }
                    }
                } else {
                    // When the system says a rationale should be shown, the caller gets
                    // permissionRationale() instead of an error and can explain before asking
                    // again.
                    if (it.shouldShowRequestPermissionRationale) {
                        listener.permissionRationale()
                    } else {
                        listener.onError(activity.getString(R.string.requst_permison_write_storage_fail))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only exceptions thrown while requestStoragePermissionActivity itself runs reach this
            // handler, because the coroutine launched above fails outside this try block.
            listener.onError(getString(R.string.unknown_error))
        }
    }

    /**
     * 分享图片
     */
    fun shareBitmap(
        activity: Activity,
        bitmap: Bitmap,
        platform: SharePlatform,
        listener: PermissionCallback
    ) {
        // The listener must be registered before the target app opens, because wxRespCode and the
        // Weibo callback look it up later via getListener().
        registerListener(listener)
        MainScope().launch {
            // If compressBitmap returns null, the original bitmap is shared uncompressed. Only
            // WEIBO takes the Weibo path, so every other value, ALBUM included, goes to the WeChat
            // helper with the platform passed along.
            val thumbBmpArray = compressBitmap(activity, bitmap) ?: bitmap
            if (platform == SharePlatform.WEIBO) {
                shareImageToWeibo(activity,thumbBmpArray, listener)
            } else {
                shareImageToWeChat(activity, thumbBmpArray, platform, listener)
            }
        }
    }

    /**
     * 分享网页链接
     */
    fun shareWebUrl(
        context: Context,
        imageUrl: Any?,
        platform: SharePlatform,
        title: String?,
        description: String?,
        webUrl: String?,
        listener: PermissionCallback
    ) {
        // This overload supplies no fallback thumbnail, so a failed image load always ends in
        // onError.
        shareWebUrl(context, imageUrl, null, platform, title, description, webUrl, listener)
    }

    /**
     * 分享网页链接
     */
    fun shareWebUrl(
        context: Context,
        imageUrl: Any?,
        thumbByteArray: ByteArray?,
        platform: SharePlatform,
        title: String?,
        description: String?,
        webUrl: String?,
        listener: PermissionCallback
    ) {
        // With the memory cache skipped and disk caching off, each call fetches imageUrl again,
        // and the bitmap arrives without animation or transformation.
        val options = RequestOptions.skipMemoryCacheOf(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().dontTransform()
        Glide.with(context)
            .asBitmap().apply(options).load(imageUrl).into(object : SimpleTarget<Bitmap>() {
                // A failed load still shares the page when the caller supplied thumbByteArray;
                // otherwise the listener gets the download-failure message.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (thumbByteArray != null) {
                        shareWebpage(context, thumbByteArray, platform, title, description, webUrl, listener)
                    } else {
                        listener.onError(context.getString(R.string.dowload_share_img_fail))
                    }
                }

                override fun onResourceReady(thumbBmp: Bitmap, transition: Transition<in Bitmap>?) {
                    // The local thumbByteArray shadows the parameter, so a successful load always
                    // uses the freshly compressed thumbnail and ignores any fallback bytes.
                    MainScope().launch {
                        val thumbByteArray = compressThumb(context, thumbBmp)
                        shareWebpage(context, thumbByteArray, platform, title, description, webUrl, listener)
                    }
                }
            })
    }

    /**
     * 处理微博分享回调
     */
    fun wbRespCode(data: Intent?) {
        // If getWbApi() returns null, the result intent is dropped and the listener hears nothing.
        getWbApi()?.doResultIntent(data, WeiboShareCallback())
    }

    /**
     * 处理微信分享回调
     */
    fun wxRespCode(errCode: Int) {
        // Maps WeChat's result code onto the registered listener. Any code not listed is reported
        // as an unknown error, and nothing happens when no listener is registered.
        when (errCode) {
            BaseResp.ErrCode.ERR_OK -> getListener()?.onComplete()
            BaseResp.ErrCode.ERR_USER_CANCEL -> getListener()?.onCancel()
            BaseResp.ErrCode.ERR_AUTH_DENIED -> getListener()?.onError(getString(R.string.errcode_deny))
            BaseResp.ErrCode.ERR_UNSUPPORT -> getListener()?.onError(getString(R.string.errcode_unsupported))
            else -> getListener()?.onError(getString(R.string.errcode_unknown))
        }
    }

    /**
     * Adapts Weibo's result callbacks to the registered listener. A null error or a null
     * errorMessage falls back to the generic unknown-error string.
     */
    class WeiboShareCallback : WbShareCallback {
        override fun onComplete() {
            getListener()?.onComplete()
        }

        override fun onError(error: UiError?) {
            getListener()?.onError(error?.errorMessage ?: getString(R.string.errcode_unknown))
        }

        override fun onCancel() {
            getListener()?.onCancel()
        }
    }

}
