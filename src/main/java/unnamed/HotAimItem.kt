/*
 * Packages a HomeHotAimFactory as a ModuleInfo subtype, exposed through aimFactory.
 */
package unnamed

import com.sysato.taurus.ui.main.datasource.data.hotAim.HomeHotAimFactory

class HotAimItem(
    val aimFactory: HomeHotAimFactory,
) : ModuleInfo()
