package unnamed

import com.sysato.taurus.ui.main.datasource.data.practicing.HomePracticingFactory

/**
 * Home module entry for the practicing (carnival) card; it carries the factory that holds its
 * data.
 */
class HomePracticingViewModel(val factory: HomePracticingFactory) : ModuleInfo()
