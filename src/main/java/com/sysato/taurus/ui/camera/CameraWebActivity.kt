/*
 * Runs a camera preview under a web page that drives it. The page sends typed messages through the
 * AppApi listener into sendMessage, which switches on the UI thread to take, retake or flip a
 * photo, close the page, or use the photo. A capture arrives in onTakeSuccess, is kept in
 * mDisplayBitmap and is sent back to the page as base64 through the callback and handler saved by
 * the latest message. On USE_PHOTO the bitmap is written to a file on an IO thread, turned into a
 * FileProvider Uri and returned as the activity result. The camera opens in onResume and is
 * released in onPause, in onTakeSuccess and in onDestroy.
 */
package com.sysato.taurus.ui.camera

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.websupport.api.ApiHelper
import com.sysato.taurus_common.websupport.api.AppApi
import com.sysato.taurus_common.websupport.api.BaseApi
import com.sysato.taurus_common.websupport.api.ConnectionApi
import com.sysato.taurus_common.websupport.api.ImageApi
import com.sysato.taurus_common.websupport.api.LogApi
import com.sysato.taurus_common.websupport.api.LunchApi
import com.sysato.taurus_common.websupport.api.PageApi
import com.sysato.taurus_common.websupport.api.PayApi
import com.sysato.taurus_common.websupport.api.ShareApi
import com.sysato.taurus_common.websupport.api.SystemApi
import com.sysato.taurus_common.websupport.api.UserApi
import com.sysato.taurus_common.websupport.api.WebViewApi
import com.sysato.taurus_common.websupport.x5.X5WebView
import com.sysato.taurus.R
import com.sysato.taurus.BR
import io.reactivex.Observable
import org.json.JSONObject
import unnamed.CameraWebBinding
import unnamed.AppConfigHolder
import unnamed.AppVersion
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.FileCopyOption
import unnamed.FileManager
import wendu.dsbridge.CompletionHandler
import io.reactivex.disposables.Disposable
import unnamed.PhotoTakeCallback
import io.reactivex.schedulers.Schedulers
import unnamed.StatusBarUtils
import unnamed.ViewScreenshot

/**
 * Registered with ARouter under this path; the listener interfaces let camera captures, images
 * chosen through the bridge, and page messages all land in this activity.
 */
@Route(path = "/taurus/CameraWebActivity")
class CameraWebActivity : BaseActivity<CameraWebBinding, BaseViewModel>(),
    PhotoTakeCallback, AppApi.MessageListener, SystemApi.ChooseImageListener {

    private val mWebViewApi = WebViewApi()
    /**
     * Holds the bitmap that USE_PHOTO saves, set by whichever came last of a capture or
     * chooseImage; while it is null a save ends in the error path.
     */
    private var mDisplayBitmap: Bitmap? = null
    /**
     * Each incoming message overwrites callback and handler, so onTakeSuccess answers whichever
     * message arrived most recently.
     */
    private var callback: String? = null
    private var handler: CompletionHandler<org.json.JSONObject>? = null
    /**
     * The pending save job; it is disposed before a new save starts and in onDestroy, so only one
     * save runs at a time.
     */
    private var mSaveFileDisposable: Disposable? = null

    /**
     * The save is cancelled first so its main-thread subscriber cannot call setResult or finish
     * after the activity is gone.
     */
    override fun onDestroy() {
        disposeSaveFile()
        binding.cameraView.dispose()
        mWebViewApi.onDestroyApi()
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The camera is reopened on every resume because onPause releases it.
        binding.cameraView.openCamera(this, this)
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.releaseCamera()
    }

    private fun disposeSaveFile() {
        if (mSaveFileDisposable != null && mSaveFileDisposable?.isDisposed == false) {
            mSaveFileDisposable?.dispose()
        }
    }

    /**
     * Saves mDisplayBitmap as a JPEG named by the current millisecond time under share_picture,
     * then returns its content Uri to the caller and closes.
     */
    private fun userPhoto(allowSwitchDataCard: Boolean?) {
        showDialog()
        disposeSaveFile()
        // There are three failure points: no bitmap, no file, or no Uri. Each emits onError, which
        // shows a toast and finishes without setting a result.
        mSaveFileDisposable = Observable.create<Uri> { emitter ->
                mDisplayBitmap?.let { bitmap ->
                    val pathBuilder = FileCopyOption.Builder()
                    pathBuilder.saveDir = 2
                    pathBuilder.fileSavePath = "share_picture"
                    val fileName = System.currentTimeMillis().toString() + ".jpg"
                    pathBuilder.fileName = fileName
                    val fileOption = pathBuilder.build()
                    val file = FileManager.createFile(this,
                        fileOption
                    )
                    file?.let {
                        FileManager.saveBitmapFile(
                            this,
                            bitmap,
                            file
                        )
                        val mUri: Uri? =
                            FileProvider.getUriForFile(this, "com.sysato.taurus.fileprovider", file)
                        if (mUri != null) {
                            emitter.onNext(mUri)
                            emitter.onComplete()
                        } else {
                            emitter.onError(Throwable("mUri is null"))
                        }
                    } ?: run {
                        emitter.onError(Throwable("file is null"))
                    }
                } ?: run {
                    emitter.onError(Throwable("mDisplayBitmap is null"))
                }
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The progress dialog is dismissed only here; the error path closes the
                        // activity instead.
                        dismissDialog()
                        val intent = Intent().apply {
                            // The Uri goes under KeyExtras, and the page's allowSwitch flag goes
                            // under KeyExtrasMsg. The flag is null when the message had no data
                            // object.
                            putExtra("KeyExtras", it)
                            putExtra("KeyExtrasMsg", allowSwitchDataCard)
                        }
                        setResult(RESULT_OK, intent)
                        finish()
                    },{
                        ToastUtils.showToast(R.string.photo_share_error)
                        finish()
                    })
    }

    /**
     * Only replaces the stored bitmap; nothing is sent back to the page.
     */
    override fun chooseImage(bitmap: Bitmap?) {
        mDisplayBitmap = bitmap
    }

    fun flipCamera() {
        binding.cameraView.flipCamera(this, this)
    }

    override fun initData() {
        super.initData()
        // Maps the extra to a query value. For example, true gives showDataSwitch=1, while false,
        // a missing extra or a null intent give 0.
        val showScoreDialog = intent?.getBooleanExtra("isShowScoreDialog", false)?.let {
            if (it) {
                1
            } else {
                0
            }
        } ?: 0
        val url = AppConfigHolder.instance.env.sharePhoto + "?showDataSwitch=$showScoreDialog"
        binding.webView.loadUrl(url)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_camera_webview
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The web view is styled before the bridge APIs are bound to it.
     */
    override fun initViewWithHand() {
        super.initViewWithHand()
        initWebView()
        initApi()
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(this@CameraWebActivity, ContextCompat.getColor(this, android.R.color.black), 0)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    /**
     * The SystemApi and AppApi instances are kept in locals so this activity can be attached as
     * their listener before they are registered.
     */
    private fun initApi() {
        val systemApi = SystemApi()
        systemApi.setChooseImageListener(this)
        val appApi = AppApi()
        appApi.setMessageListener(this)
        val baseApis: MutableList<BaseApi> = arrayOf(
            UserApi(),
            PageApi(),
            ShareApi(),
            PayApi(),
            ConnectionApi(null, binding.webView),
            LunchApi(),
            systemApi,
            LogApi(),
            ImageApi(),
            appApi).toMutableList()
        mWebViewApi.initApi(
            this,
            null,
            binding.webView,
            baseApis,
            true,
            AppVersion.getCurrentVersion(this))
    }

    private fun initWebView() {
        binding.webView.apply {
            setBackgroundColor(ContextCompat.getColor(this@CameraWebActivity, R.color.white))
            // Called on the class rather than on this view, so the setting is not tied to this
            // instance.
            X5WebView.setWebContentsDebuggingEnabled(false)
        }
    }

    /**
     * Reads type, callback and an optional data object from a JSONObject; optString gives empty
     * strings for missing keys. An unknown type does nothing, but it still replaces the stored
     * callback and handler.
     */
    override fun sendMessage(content: Any?, handler: CompletionHandler<org.json.JSONObject>?) {
        if (content != null) {
            val contentObj = content as org.json.JSONObject
            val type: String = contentObj.optString("type")
            val callback: String = contentObj.optString("callback")
            this.handler = handler
            this.callback = callback
            // The switch is posted to the UI thread, where the camera view and finish are driven.
            CoroutinesUtils.runOnUiThread {
                when (type) {
                    "TAKE_PHOTO" -> {
                        takePhoto()
                    }
                    "CLOSE_PAGE" -> {
                        finish()
                    }
                    "TOGGLE_CAMERA" -> {
                        flipCamera()
                    }
                    "RE_TAKE_PHOTO" -> {
                        reTakePhoto()
                    }
                    "USE_PHOTO" -> {
                        val data = contentObj.optJSONObject("data")
                        // This is null when the message has no data object, and false when data
                        // lacks allowSwitch.
                        val allowSwitchDataCard = data?.optBoolean("allowSwitch")
                        userPhoto(allowSwitchDataCard)
                    }
                }
            }
        }
    }

    fun takePhoto() {
        binding.cameraView.takePhoto()
    }

    /**
     * Keeps the bitmap for a later USE_PHOTO and returns it as imageData with allowSwitch false.
     * It then releases the camera, which stays closed until RE_TAKE_PHOTO or the next onResume
     * reopens it.
     */
    override fun onTakeSuccess(bitmap: Bitmap) {
        mDisplayBitmap = bitmap
        val result = ViewScreenshot.base64Encode(bitmap)
        val data: MutableMap<String, Any?> = mutableMapOf()
        data["imageData"] = result
        data["allowSwitch"] = false
        ApiHelper.callBackResult(
            handler,
            null,
            binding.webView,
            callback,
            data)
        binding.cameraView.releaseCamera()
    }

    /**
     * The camera view is disposed fully and then reopened, rather than only restarting the
     * preview.
     */
    fun reTakePhoto() {
        binding.cameraView.dispose()
        binding.cameraView.openCamera(this, this)
    }
}
