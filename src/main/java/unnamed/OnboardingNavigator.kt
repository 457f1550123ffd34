package unnamed

import android.app.Activity
import com.sysato.taurus_common.datasource.entity.OnboardingInfo

/**
 * Leads a signed-in user through the onboarding steps that the server reports, and keeps the
 * breadcrumb titles that the step screens show.
 */
class OnboardingNavigator private constructor() {

    private var tags: List<String>? = null

    val titleTags: List<String>?
        get() = tags

    fun setTitleTags(titleTags: List<String>?) {
        tags = titleTags
    }

    companion object {
        private val INSTANCE = OnboardingNavigator()

        @JvmStatic
        fun getInstance(): OnboardingNavigator = INSTANCE

        /**
         * Opens the screen of the next step: the name and picture form while the basic user
         * information is missing, otherwise the profile guide; a finished onboarding opens the
         * main screen.
         */
        @JvmStatic
        fun connitueOnboardStep(activity: Activity?, info: OnboardingInfo) {
            info.nodeExtend?.guideStep?.breadcrumb?.let { INSTANCE.setTitleTags(it) }
            val path = when {
                info.complete() -> "/taurusMain/MainActivity"
                info.needCompleteUserInfo -> "/taurusLogin/UserNamePictureActivity"
                else -> "/taurusLogin/CompletePrefileGuideActivity"
            }
            val postcard = Router.getInstance().build(path).withSerializable("KeyExtras", info)
            if (activity != null) {
                postcard.navigation(activity)
            } else {
                postcard.navigation()
            }
        }
    }
}
