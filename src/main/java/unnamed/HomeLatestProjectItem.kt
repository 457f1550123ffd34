package unnamed

import com.sysato.taurus.ui.main.datasource.data.latestProject.HomeLatestProjectFactory

/**
 * Home module entry for the latest topics card; it carries the factory that holds the list.
 */
class HomeLatestProjectItem(val factory: HomeLatestProjectFactory) : ModuleInfo()
