package unnamed

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.jalderen.taurus_share.ShareCallback
import com.jalderen.taurus_share.ShareManager
import com.jalderen.taurus_share.SharePlatform
import com.sysato.taurus_base.utils.ToastUtils

/**
 * Shares a finished bitmap to a platform from the activity on top, or saves it to the album; a
 * missing bitmap shares nothing, and a failure shows its message as a toast.
 */
class ShareUtils {
    companion object {
        fun shareBitmap(platform: SharePlatform, bitmap: Bitmap?) {
            bitmap ?: return
            val activity = AppManager.getAppManager().currentActivity() ?: return
            val callback = object : ShareCallback() {
                override fun onError(errorMsg: String?) {
                    super.onError(errorMsg)
                    ToastUtils.showToast(errorMsg)
                }
            }
            // Saving to the album is ShareManager.saveAlbum's (shareBitmap shares to WeChat or Weibo).
            if (platform == SharePlatform.ALBUM) {
                if (activity is FragmentActivity) {
                    ShareManager.saveAlbum(activity, bitmap, callback)
                }
                return
            }
            ShareManager.shareBitmap(activity, bitmap, platform, callback)
        }
    }
}
