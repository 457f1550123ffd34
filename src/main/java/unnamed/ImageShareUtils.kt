package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.FileProvider
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.File
import java.io.FileOutputStream

/**
 * Shares an image with WeChat as a file: WeChat versions that read shared files through a
 * FileProvider get a content uri granted to them instead of the bitmap's bytes.
 */
object ImageShareUtils {

    /** First WeChat API level that reads shared files through a FileProvider uri. */
    private const val WX_FILE_PROVIDER_API = 0x27000D00

    private const val WX_PACKAGE = "com.tencent.mm"

    private const val AUTHORITY = "com.sysato.taurus.fileprovider"

    fun checkVersionValid(api: IWXAPI): Boolean = api.wxAppSupportAPI >= WX_FILE_PROVIDER_API

    fun checkAndroidNotBelowN(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    /** Writes the bitmap as a JPEG into the app's cache and returns that file. */
    fun getFile(bitmap: Bitmap, context: Context): File {
        val dir = File(context.cacheDir, "share").apply { mkdirs() }
        val file = File(dir, "share_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    /** A content uri for the file, readable by WeChat. */
    fun getFileUri(context: Context, file: File): String {
        val uri = FileProvider.getUriForFile(context, AUTHORITY, file)
        context.grantUriPermission(WX_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }
}
