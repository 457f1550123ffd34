/*
 * Pairs a HomeDiamondFactory, exposed as a public val, with the ModuleInfo base type.
 */
package unnamed

import com.sysato.taurus.ui.main.datasource.data.diamond.HomeDiamondFactory

class HomeDiamondHolder(val factory: HomeDiamondFactory) : ModuleInfo()
