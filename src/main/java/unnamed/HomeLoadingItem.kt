package unnamed

/**
 * Home list entry that shows the loading row at the end of the home list; it carries no data.
 */
class HomeLoadingItem : ModuleInfo()
