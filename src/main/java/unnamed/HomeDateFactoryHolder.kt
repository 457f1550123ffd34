/*
 * Wraps a HomeDateFactory as a ModuleInfo through its factory property.
 */
package unnamed

import com.sysato.taurus.ui.main.datasource.data.live.HomeDateFactory

class HomeDateFactoryHolder(
    val factory: HomeDateFactory
) : ModuleInfo()
