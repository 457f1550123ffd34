/*
 * Exposes startTrain to JavaScript running in a WebView, and each call shows a short toast with a
 * fixed message.
 */
package unnamed

import android.webkit.JavascriptInterface
import android.widget.Toast

class TrainJsBridge {
    @JavascriptInterface
    fun startTrain(contentId: Any) {
        Toast.makeText(AppContext.getContext(), "还未实现", Toast.LENGTH_SHORT).show()
    }
}
