/*
 * As a background task, starts the X5 web environment through QbSdk and allows its kernel to
 * download without Wi-Fi. It then applies two TBS loader settings and creates the WebView pool,
 * capped at 20.
 */
package unnamed

import android.content.Context
import com.sysato.taurus_common.websupport.x5.WebViewPool
import com.tencent.smtt.sdk.QbSdk

class X5InitTask(private val context: Context) : BackgroundTask() {
    override fun run() {
        QbSdk.initX5Environment(context, X5PreInitCallback())
        //非wifi情况下，主动下载x5内核
        QbSdk.setDownloadWithoutWifi(true)
        var map = HashMap<String, Any>()
        map.put(
            "use_speedy_classloader",
            true
        )
        map.put("use_dexloader_service", true)
        QbSdk.initTbsSettings(map)
        //初始化web缓存池子
        WebViewPool.init()
        WebViewPool.getInstance().setMaxPoolSize(20)
    }
}
