/*
 * Holds the state behind the home screen's greeting card. initData reparses the greeting from
 * module JSON and wraps this item in a FactoryHolderItem, and setImmediateTrainData later records
 * that training data exists. getGreetingTxt and dividerVisible read this state, together with the
 * shared HomeModel, to produce display values.
 */
package unnamed

import android.view.View
import com.sysato.taurus.ui.main.datasource.entity.HomeGreeting
import com.sysato.taurus.ui.main.datasource.entity.HomeImmediateTrain
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.google.gson.reflect.TypeToken

class HomeGreetingItem : HomeCourseCardBinder {

    var isFirstDisplay: Boolean = false

    var homeImmediateTrain: HomeImmediateTrain? = null

    var existImmediateData: Boolean = false

    var isOnBoarding: Boolean? = false

    var homeGreetingStr: String? = null

    private val homeModel: HomeModel?

    @JvmOverloads
    constructor(homeModel: HomeModel? = null,
                firstDisplay: Boolean = true,
                homeImmediateTrain: HomeImmediateTrain? = null,
                existImmediateData: Boolean = false,
                grettingStr: String? = null,
                onBoarding: Boolean? = null) {
        this.homeModel = homeModel
        this.isFirstDisplay = firstDisplay
        this.homeImmediateTrain = homeImmediateTrain
        this.existImmediateData = existImmediateData
        this.homeGreetingStr = grettingStr
        this.isOnBoarding = onBoarding
    }

    override fun initData(data: String?, module: HomeIndex.HomeModule?): ModuleInfo? {
        // The onboarding greeting is shown once: the first initData after it clears the flag both
        // here and in the shared model.
        if (isOnBoarding == true) {
            isOnBoarding = false
            homeModel?.isOnBoarding = false
        }

        moduleSort = module?.sort

        homeGreetingStr = null

        existImmediateData = false

        val type = object : TypeToken<HomeGreeting?>() {}.type //组装成相应类型
        // Gson returns null for null data, which sends control to the superclass result instead of
        // a FactoryHolderItem.
        val homeGreeting = GsonHolder.getParser().fromJson<HomeGreeting?>(data, type)
        homeGreeting?.let {
            homeGreetingStr = homeGreeting.greeting ?: null
            val moduleInfo = FactoryHolderItem(this)
            moduleInfo.moduleName = module?.name ?: null
            return moduleInfo
        } ?: return super.initData(data, module)
    }

    fun setImmediateTrainData(trainData: HomeImmediateTrain) {
        existImmediateData = true
        // Takes the model's current onboarding flag, which initData may already have cleared.
        isOnBoarding = homeModel?.isOnBoarding
        homeImmediateTrain = trainData
    }

    fun getGreetingTxt(): String? {
        return if (isOnBoarding == true) {
            "欢迎加入，${UserManager.getInstance().personalInfo.username}！"
        } else {
            // Fills the {username} placeholder, so "Hi {username}" with username Ann gives "Hi
            // Ann"; a null username becomes empty text.
            homeGreetingStr?.replace("{username}",
                    UserManager.getInstance().personalInfo.username ?: "") ?: null
        }
    }

    fun frozenMemberTxt() = UnFreezeHelper.frozenMemberTxt()

    fun dividerVisible(): Int {
        // INVISIBLE keeps the divider's space; the divider is hidden only when no immediate
        // training data exists and a device is present.
        return if (!existImmediateData && haveDevice()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * False when there is no model or the device event holds no value.
     */
    fun haveDevice() = homeModel?.deviceEvent?.value ?: false

}
