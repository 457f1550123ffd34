/*
 * A ModuleInfo that carries the factory for a home tab.
 */
package unnamed

import com.sysato.taurus.ui.main.datasource.data.tab.HomeTabFactory

class HomeTabHolder(val factory: HomeTabFactory) : ModuleInfo() {

}
