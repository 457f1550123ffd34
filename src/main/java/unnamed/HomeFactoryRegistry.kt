/*
 * Maps home-page section keys such as BANNER or RANK_COURSE to HomeCourseCardBinder instances,
 * which callers look up through getFactory. All binders are built eagerly when the registry is
 * constructed, and each key keeps one instance that every lookup reuses. Some binders receive the
 * optional homeModel, which defaults to null, and others are built without it.
 */
package unnamed

import com.sysato.taurus.ui.main.datasource.data.banner.HomeBannerFactory
import com.sysato.taurus.ui.main.datasource.data.diamond.HomeDiamondFactory
import com.sysato.taurus.ui.main.datasource.data.hotAim.HomeHotAimFactory
import com.sysato.taurus.ui.main.datasource.data.immediateTrain.HomeImmediateTrainFactory
import com.sysato.taurus.ui.main.datasource.data.latestProject.HomeLatestProjectFactory
import com.sysato.taurus.ui.main.datasource.data.live.HomeLiveItemFactory
import com.sysato.taurus.ui.main.datasource.data.practicing.HomeMultiplayerFactory
import com.sysato.taurus.ui.main.datasource.data.practicing.HomePracticingFactory
import com.sysato.taurus.ui.main.datasource.data.rank.HomeRankCourseFactory
import com.sysato.taurus.ui.main.datasource.data.recommend.HomeRecommendFactory
import com.sysato.taurus.ui.main.datasource.data.tab.HomeTabFactory
import com.sysato.taurus.ui.main.home.model.HomeModel

class HomeFactoryRegistry(private val homeModel: HomeModel? = null){
    /**
     * Keys match exactly and are case-sensitive. Supporting a new section type means adding an
     * entry here, because any key absent from this map makes getFactory return null.
     */
    private val factories: HashMap<String, HomeCourseCardBinder> = hashMapOf(
        "GREETING" to HomeGreetingItem(homeModel),
        "IMMEDIATE_TRAINING" to HomeImmediateTrainFactory(homeModel),
        "BANNER" to HomeBannerFactory(homeModel = homeModel),
        "LIVE_RECOMMEND" to HomeLiveItemFactory(homeModel),
        "RECOMMEND" to HomeRecommendFactory(),
        "LATEST_SUBJECT" to HomeLatestProjectFactory(),
        "LATEST_COURSE" to LatestCourseViewModel(),
        "RANK_COURSE" to HomeRankCourseFactory(homeModel),
        "HOT_AIM" to HomeHotAimFactory(),
        "INDEX_CARNIVAL" to HomePracticingFactory(),
        "MULTIPLAYER_CARNIVAL" to HomeMultiplayerFactory(),
        "TAURUS_INDEX_PAGE_OUTSTANDING" to HomeDiamondFactory(),
        "TAURUS_INDEX_PAGE_OFFICIAL_COURSE" to HomeTabFactory(homeModel)
    )
    /**
     * For example, getFactory("BANNER") returns the shared HomeBannerFactory, while
     * getFactory("banner") returns null.
     */
    fun getFactory(key:String):HomeCourseCardBinder? = factories[key]
}
