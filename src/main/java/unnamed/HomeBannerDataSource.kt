package unnamed

import com.sysato.taurus.ui.main.datasource.data.banner.HomeBannerFactory

/**
 * Description: 首页banner的数据工厂
 */
class HomeBannerDataSource(
    val homeBannerFactory: HomeBannerFactory
) : ModuleInfo()
