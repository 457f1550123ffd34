package unnamed

import com.sysato.taurus.ui.main.datasource.data.live.HomeLiveItemFactory

/**
 * Home module entry for the live classes card; it carries the factory that holds the list.
 */
class HomeLiveItemModel(val factory: HomeLiveItemFactory) : ModuleInfo()
