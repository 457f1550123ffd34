/*
 * Handles the showWebView request by opening WebLoaderView on an http or https URL taken from the
 * request JSON. The status starts as SUCC and switches to Error with the exception message if
 * parsing, validation or navigation throws.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request
import com.sysato.virgo.training2.WebLoaderView
import org.json.JSONObject

class ShowWebViewAction : ActionRequestHandler("showWebView") {
    override fun handleAction(socket: ClientSocket?, request: Request): BaseRes {
        val res = BaseRes(request)
        res.status = "SUCC"
        try {
            val requestJson = JSONObject(request.content)
            val url = requestJson.getString("url")
            val scheme = Uri.parse(url).scheme?.lowercase()
            if (scheme != "http" && scheme != "https") {
                throw IllegalArgumentException("Unsupported url scheme: $scheme")
            }
            val bundle = Bundle()
            bundle.putString("pageName", WebLoaderView::class.java.name)
            bundle.putSerializable("data_extra", url)
            Navigator.startActivityForOther(bundle);
        } catch (e: Exception) {
            res.status = "Error"
            res.errorMsg = e.localizedMessage
        }
        return res
    }
}
