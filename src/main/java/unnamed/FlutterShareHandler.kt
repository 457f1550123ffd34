/*
 * Exposes sharing actions to a Flutter bridge under the name FlutterShare, each acting on the
 * activity that AppManager reports as current. Bitmap shares go from the raw bytes through Glide
 * decoding into BitmapShareTarget, which hands the decoded Bitmap to ShareManager and shows a
 * toast with the outcome. Card shares go straight to ShareManager.shareWebUrl and report back to
 * the caller through CardShareCallback, which maps the outcome to 0, errorCode or cancelCode. The
 * other methods open a share dialog or a translucent web page.
 */
package unnamed

import com.lxj.xpopup.XPopup

import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.share.ShareCommentDialog
import com.sysato.taurus_common.websupport.TranslucentActivity
import com.jalderen.taurus_share.ShareManager
import com.jalderen.taurus_share.SharePlatform
import com.jalderen.taurus_share.ShareCallback

@BridgeName("FlutterShare")
class FlutterShareHandler {

    /**
     * CardShareCallback returns this to the bridge caller when sharing fails; cancellation returns
     * 2 and success returns 0.
     */
    private val errorCode = 1
    private val cancelCode = 2

    @BridgeMethod(mainThread = false, value = "shareBitmap")
    fun shareBitmap(platform: String?, bitmap: ByteArray) {

        if (platform == null) return

        // Failures while resolving the platform or loading the bitmap are ignored
        try {
            // Upper-casing lets lowercase names such as "wechat" match the enum; an unknown name
            // makes valueOf throw, and the catch below absorbs it.
            val sharePlatform = SharePlatform.valueOf(platform.uppercase())
            Glide.with(
                AppManager.getAppManager().currentActivity()
            ).asBitmap()
                .load(bitmap)
                .into(BitmapShareTarget(sharePlatform))
        } catch (e: Throwable) {
        }
    }

    @BridgeMethod("shareCardMessage")
    fun shareCardMessage(platform: String, image: String, title: String, des: String, linkUrl: String, call: CallBack<Any>) {
        // Only WECHAT is matched by name; any other value, for example "qq" or "wechat_moments",
        // falls back to WECHAT_MOMENTS.
        val sharePlatform = when (platform.uppercase()) {
            SharePlatform.WECHAT.name ->  SharePlatform.WECHAT
            else -> SharePlatform.WECHAT_MOMENTS
        }
        ShareManager.shareWebUrl(
            AppManager.getAppManager().currentActivity(),
            image, sharePlatform,
            title, des, linkUrl,
            CardShareCallback(call, this))
    }

    @BridgeMethod(mainThread = true, value = "shareDynamic")
    fun shareDynamic(params: Map<String, Any?>) {
        val activity = AppManager.getAppManager().currentActivity()
        // The dialog is destroyed on dismiss, so each call builds a new one. A missing key passes
        // null, and defaultImageData must be a ByteArray or absent for the cast to succeed.
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(
                ShareCommentDialog(
                    activity,
                    params["type"]?.toString(),
                    params["shareExternalKey"]?.toString(),
                    params["shareTitle"]?.toString(),
                    params["shareImageUrl"]?.toString(),
                    params["shareDescription"]?.toString(),
                    params["pageName"]?.toString(),
                    params["defaultImageData"] as ByteArray?
                )
            ).show()
    }

    @BridgeMethod(mainThread = true, value = "shareRecordFromWeb")
    fun shareRecordFromWeb(url: String) {
        // When there is no current activity, the URL is not opened.
        AppManager.getAppManager().currentActivity()?.also {
            TranslucentActivity.startUrl(it, url)
        }
    }

    internal class CardShareCallback constructor(private val call: CallBack<Any>, private val handler: FlutterShareHandler): ShareCallback() {
        override fun onComplete() {
            call.onResponse(0)
        }

        override fun onError(errorMsg: String?) {
            ToastUtils.showToast(errorMsg)
            call.onError(handler.errorCode, errorMsg)
        }

        override fun onCancel() {
            call.onError(handler.cancelCode, "cancel")
        }
    }

    internal class BitmapShareTarget(private val platform: SharePlatform) : SimpleTarget<Bitmap>() {
        /**
         * Runs once Glide has decoded the bytes, and shares through whatever activity is current
         * at that moment rather than the one used to start the load.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val callback = BitmapShareCallback()
            ShareManager.shareBitmap(AppManager.getAppManager().currentActivity(), resource, platform, callback)
        }

        internal class BitmapShareCallback : ShareCallback() {

            override fun onError(errorMsg: String?) {
                super.onError(errorMsg)
                ToastUtils.showToast(errorMsg)
            }

            override fun onComplete() {
                super.onComplete()
                ToastUtils.showToast(R.string.share_default_success_toast)
            }

        }
    }
}
