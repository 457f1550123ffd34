package unnamed

import com.sysato.taurus.ui.main.datasource.data.recommend.HomeRecommendFactory

/**
 * 首页-推荐
 */
class HomeRecommendSource(val factory: HomeRecommendFactory) : ModuleInfo()
