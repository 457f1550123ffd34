/*
 * Wraps the WeChat and Weibo share SDKs for subclasses, along with background helpers that save a
 * bitmap to the media store and shrink images before sharing. initSdk stores the application
 * context and creates both SDK handles. When no handle exists, a share method creates one itself,
 * then checks that the target app is installed before sending. Failures go to the
 * PermissionCallback passed to each share method, as text read from string resources. Each suspend
 * helper starts its work on the IO dispatcher and resumes the caller once with the outcome.
 */
package com.jalderen.taurus_share

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AppLogger
import unnamed.FileManager
import unnamed.ImageCompressConfig
import unnamed.BitmapOptions
import unnamed.ImageShareUtils
import unnamed.MediaInsert
import unnamed.MediaStoreHelper
import unnamed.MediaStoreOption
import unnamed.PermissionCallback
import unnamed.ScaledCompress
import unnamed.ViewScreenshot

abstract class AbstractShare {

  /**
   * WeChat handle, filled by initWXApi whether that is called from initSdk or lazily by a share
   * method, and reused afterwards.
   */
  private var wxApi: IWXAPI? = null
  /**
   * Weibo handle, assigned only in initSdk, so it stays null until that runs.
   */
  private var wbApi: IWBAPI? = null
  /**
   * Set by registerListener, cleared by unRegisterListener, and read back by subclasses through
   * getListener.
   */
  private var listener: PermissionCallback? = null

  companion object

  /**
   * Inserts a media entry through MediaStoreHelper and writes the bitmap to the returned uri. The
   * result is true only when the insert reports success and saveStatus is exactly true, so a null
   * status counts as failure.
   */
  protected suspend fun saveToAlbum(context: Context, bitmap: Bitmap): Boolean {
    // Every branch inside resumes exactly once, as suspendCoroutine requires, because a second
    // resume would throw.
    return suspendCoroutine { manager ->
      CoroutineScope(Dispatchers.IO).launch {
        val bean = MediaInsert().apply {
          this.relativePath = "ACME"
          // The name uses the current time in milliseconds: at a time of 123 the file is
          // acme_123.jpg in the ACME relative folder.
          this.mediaName = "acme_${System.currentTimeMillis()}.jpg"
        }
        val options = MediaStoreOption.MediaStoreOptionBuilder().apply {
          this.mediaInsert = bean
        }.build()
        MediaStoreHelper.mediaStoreHandle(context, options).mediaInsertResult?.let { insertResult ->
          if (insertResult.mediaStoreStatus) {
            val uri = insertResult.uri
            val result = FileManager.saveBitmapUri(context, bitmap, uri)
            manager.resume(result.saveStatus == true)
          } else {
            manager.resume(false)
          }
        } ?: run {
          // A null insert result also resumes with false, so the caller is not left suspended.
          manager.resume(false)
        }
      }
    }
  }

  /**
   * Re-encodes the bitmap to bytes and runs it through ViewScreenshot.compressBitmap with a
   * quality cap. If compression returns null the original bitmap is handed back, so the result
   * here is never null.
   */
  protected suspend fun compressBitmap(context: Context, bitmap: Bitmap): Bitmap? {
    return suspendCoroutine { manager ->
      CoroutineScope(Dispatchers.IO).launch {
        val stringCodecs = ViewScreenshot
        val options = BitmapOptions.Builder().apply {
          this.decodeByteArray = stringCodecs.bitmapToByteArray(bitmap)
          this.decodeBitmapMethod = 2
          // 10 * 1024 caps the quality pass at 10240 KB.
          this.qualityCompress = ImageCompressConfig(maxQualityKb = 10 * 1024)
        }.build()
        val compressBitmap = stringCodecs.compressBitmap(context, options)
        manager.resume(compressBitmap ?: bitmap)
      }
    }

  }

  /**
   * Builds thumbnail bytes for WeChat: the bitmap is encoded as PNG, given a ScaledCompress of 150
   * by 150 and a 32 KB PNG quality cap, then encoded again as PNG. The byte count is logged before
   * the caller resumes with it.
   */
  protected suspend fun compressThumb(context: Context, thumbBmp: Bitmap): ByteArray? {
    return suspendCoroutine { manager ->
      CoroutineScope(Dispatchers.IO).launch {
        val instance = ViewScreenshot
        val options = BitmapOptions.Builder().apply {
          this.decodeByteArray = instance.bitmapToByteArray(thumbBmp, compressFormat = Bitmap.CompressFormat.PNG)
          this.decodeBitmapMethod = 2
          this.qualityCompress = ImageCompressConfig(
            mCompressFormat = Bitmap.CompressFormat.PNG,
            maxQualityKb = 32
          )
          this.scaledCompress = ScaledCompress(150, 150)
        }.build()
        val compressThumb = instance.compressBitmap(context, options)
        val bitmapToByte = instance.bitmapToByteArray(compressThumb, 100, Bitmap.CompressFormat.PNG)
        AppLogger.log("taurus_share", "thumbByte: ${bitmapToByte?.size}")
        manager.resume(bitmapToByte)
      }
    }
  }

  /**
   * Returns only the stored handle, so handles made inside shareImageToWeibo never show up here.
   */
  protected fun getWbApi() = wbApi
  protected fun getListener() = listener

  /** 支持链接分享，跳转网页的消息 微信好友和微信朋友圈都支持 */
  protected fun shareWebpage(
    context: Context,
    thumbData: ByteArray?,
    platform: SharePlatform,
    title: String?,
    description: String?,
    webpageUrl: String?,
    listener: PermissionCallback
  ) {
    try {
      // The listener goes to ShareManager before any checks, while the error branches below call
      // it directly.
      ShareManager.registerListener(listener)
      // A handle made here is kept in wxApi, so later calls reuse it.
      var api = wxApi
      if (api == null) {
        api = initWXApi(context)
      }
      if (api != null) {
        if (api.isWXAppInstalled) {
          val webpage = WXWebpageObject().apply {
            this.webpageUrl = webpageUrl
          }
          val msg = WXMediaMessage(webpage).apply {
            this.title = title
            this.description = description
            this.thumbData = thumbData
          }
          val req = SendMessageToWX.Req().apply {
            // The current milliseconds become the transaction tag, e.g. "123"; shareImageToWeChat
            // prefixes the same value with "img".
            this.transaction = System.currentTimeMillis().toString()
            this.message = msg
            // Only SharePlatform.WECHAT targets a chat session, and every other platform value is
            // sent to the timeline.
            this.scene = if (platform == SharePlatform.WECHAT) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
          }
          api.sendReq(req)
        } else {
          listener.onError(context.getString(R.string.wechat_not_install))
        }
      } else {
        listener.onError(context.getString(R.string.sdk_uninitialized))
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // Any exception while building or sending is printed and turned into the unknown-error text,
      // read from the context that was passed in.
      listener.onError(context.getString(R.string.unknown_error))
    }
  }

  /** 分享图片到微博 */
  protected fun shareImageToWeibo(activity: Activity, bitmap: Bitmap, listener: PermissionCallback) {
    try {

      // Unlike WeChat, a handle made here is not stored back into wbApi.
      var api = wbApi
      if (api == null) {
        api = initWBSDK(activity)
      }
      if (api != null) {
        if (api.isWBAppInstalled) {
          val multiMessage = WeiboMultiMessage()
          multiMessage.imageObject = ImageObject().apply {
            this.setImageData(bitmap)
          }
          api.shareMessage(activity, multiMessage, true)
        } else {
          listener.onError(activity.getString(R.string.weibo_un_install))
        }
      } else {
        listener.onError(activity.getString(R.string.sdk_uninitialized))
      }

    } catch (e: Exception) {
      e.printStackTrace()
      // Unlike shareWebpage, the text comes from the stored context via getString, so before
      // initSdk it is the empty default.
      listener.onError(getString(R.string.unknown_error))
    }
  }

  /**
   * Reads a string resource from the context stored by initSdk. Before that it returns its initial
   * empty value instead of reading the uninitialised lateinit field.
   */
  fun getString(resId: Int): String {
    var str: String = ""
    if (isListInitialised()) {
      str = context.getString(resId)
    }
    return str
  }

  /** 分享图片到微信好友或微信朋友圈 */
  protected fun shareImageToWeChat(
    activity: Activity,
    bitmap: Bitmap,
    platform: SharePlatform,
    listener: PermissionCallback
  ) {
    try {
      var api = wxApi
      if (api == null) {
        api = initWXApi(activity)
      }
      if (api != null) {
        if (api.isWXAppInstalled) {
          var imageObject: WXImageObject?
          if (ImageShareUtils.checkVersionValid(api) && ImageShareUtils.checkAndroidNotBelowN()) {
            imageObject = WXImageObject()
            val file = ImageShareUtils.getFile(bitmap, activity)
            imageObject.apply {
              this.setImagePath(ImageShareUtils.getFileUri(activity, file))
            }
          } else {
            // Otherwise the bitmap itself is embedded in the image object.
            imageObject = WXImageObject(bitmap)
          }

          //初始化 WXMediaMessage 对象
          val msg = WXMediaMessage()
          msg.mediaObject = imageObject

          //构造一个Req
          val req = SendMessageToWX.Req()
          req.transaction = "img" + System.currentTimeMillis()
          req.scene =
            if (platform == SharePlatform.WECHAT) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
          req.message = msg
          //调用api接口，发送数据到微信
          api.sendReq(req)
        } else {
          listener.onError(activity.getString(R.string.wechat_not_install))
        }
      } else {
        listener.onError(activity.getString(R.string.sdk_uninitialized))
      }

    } catch (e: Exception) {
      e.printStackTrace()
      listener.onError(getString(R.string.unknown_error))
    }
  }

  private fun initWXApi(context: Context): IWXAPI {
    // The application context is used for both the handle and the receiver, so neither holds on to
    // the calling activity.
    val wxApi = WXAPIFactory.createWXAPI(context.applicationContext, "YOUR_WECHAT_APP_ID", false)
    // The receiver is held by the application context, and the handle is kept in the field so
    // the share methods reuse it instead of registering again.
    context.applicationContext.registerReceiver(object : BroadcastReceiver() {
      override fun onReceive(context: Context?, intent: Intent?) {
        // When the WeChat refresh broadcast arrives, the app id is registered again on this same
        // handle.
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
      }
    }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    this.wxApi = wxApi
    return wxApi
  }

  /**
   * Creates a new Weibo handle and registers it with the app key, redirect URL and listed scopes.
   * The caller decides whether to keep it.
   */
  private fun initWBSDK(context: Context): IWBAPI {
    val wbApi = WBAPIFactory.createWBAPI(context)
    val authInfo = AuthInfo(
      context,
      "YOUR_WEIBO_APP_KEY",
      "https://www.acme.example",
      "email,direct_messages_read,direct_messages_write," +
          "friendships_groups_read,friendships_groups_write," +
          "statuses_to_me_read,follow_app_official_microblog," + "invitation_write"
    )
    wbApi.registerApp(context, authInfo)
    return wbApi
  }

  /**
   * Set only by initSdk, and both getString and isListInitialised depend on it.
   */
  private lateinit var context: Context

  /**
   * 初始化微信和微博SDK
   * @param context Context 对象
   */
  fun initSdk(context: Context) {
    // Only the application context is kept, so an activity passed in is not retained.
    this.context = context.applicationContext
    // initWXApi already assigns the field, and this stores the same handle again.
    wxApi = initWXApi(context)
    wbApi = initWBSDK(context)
  }

  /**
   * Context 是否已初始化
   */
  fun isListInitialised(): Boolean {
    // Lets callers check first, since reading the lateinit field before initSdk would throw.
    return this::context.isInitialized
  }

  /**
   * 注册异步执行的结果监听器
   * @param shareListener PermissionCallback 对象
   */
  fun registerListener(shareListener: PermissionCallback) {
    // Replaces any earlier listener, so only one is held at a time.
    this.listener = shareListener
  }

  /**
   * 取消注册异步执行的结果监听器
   */
  fun unRegisterListener() {
    this.listener = null
  }
}
