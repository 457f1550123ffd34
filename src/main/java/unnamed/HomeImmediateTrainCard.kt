/*
 * Home module info that carries the HomeImmediateTrainFactory given at construction.
 */
package unnamed

import com.sysato.taurus.ui.main.datasource.data.immediateTrain.HomeImmediateTrainFactory

class HomeImmediateTrainCard(val factory: HomeImmediateTrainFactory) : ModuleInfo()
