package unnamed

import com.sysato.taurus.ui.main.datasource.data.practicing.HomeMultiplayerFactory

/**
 * Home module entry for the multiplayer card; it carries the factory that holds its data.
 */
class CardItem(val factory: HomeMultiplayerFactory) : ModuleInfo()
