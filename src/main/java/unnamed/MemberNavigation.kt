package unnamed

import android.os.Bundle
import com.sysato.taurus_common.websupport.H5Utils

/**
 * Opens the membership purchase page of the current env.
 */
object MemberNavigation {

    @JvmStatic
    fun jumpToBuMember() {
        val bundle = Bundle()
        bundle.putSerializable("url", AppConfigHolder.instance.env.memberRenewH5)
        H5Utils.startWebActivity(bundle)
    }
}
