/*
 * Handles a redirect by fetching onboarding info, ignoring the intent, and opens a web page only
 * when the benefit step's rendering equals "H5", ignoring case. The page opens with close shown
 * and back hidden. openPage returns false.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_common.websupport.H5Utils

open class OnboardingRedirect : PageRedirectHandler {

    override fun redirect(intent: Intent?) {
        AuthApi.getOnboardingInfo(OnboardingInfoCallback())
    }

    override fun openPage(): Boolean = false

    internal class OnboardingInfoCallback : ApiCallback<OnboardingInfo>() {
        public override fun onSuccess(info: OnboardingInfo?) {
            // A null anywhere along this chain makes the comparison false, so nothing opens.
            if ("H5".equals(info?.nodeExtend?.guideStep?.benefit?.rendering,
                            true)) {
                // No URL means nothing opens, even when rendering is "H5".
                val url = info?.nodeExtend?.guideStep?.benefit?.url  ?: return
                val bundle = Bundle()
                bundle.putSerializable("url", info?.nodeExtend?.guideStep?.benefit?.url)
                bundle.putBoolean("showClose", true)
                bundle.putBoolean("showBack", false)
                bundle.putBoolean("deal_back", true)
                bundle.putString("title", AppContext.getContext().getString(R.string.taurus_comm_onboarding))
                H5Utils.startWebActivity(bundle)
            }
        }
    }
}
