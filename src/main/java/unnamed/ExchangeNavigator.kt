/*
 * Opens the member exchange web page through H5Utils, passing a Bundle with title-bar colours,
 * back-button flags and the URL from the current environment config.
 */
package unnamed

import android.os.Bundle
import com.sysato.taurus_common.websupport.H5Utils

class ExchangeNavigator {

    companion object NavigatorCompanion {
        //跳转到兑换页面
        fun goExchangePage() {
            val title = Bundle()
            title.putSerializable("titleBg", "#0D1123");
            title.putSerializable("titleColor", "#FFFFFF")
            title.putBoolean("showBack",false)
            title.putBoolean("showBackWhite",true)
            title.putSerializable("url", AppConfigHolder.instance.env.memberExchange)
            H5Utils.startWebActivity(title)
        }

    }
}
