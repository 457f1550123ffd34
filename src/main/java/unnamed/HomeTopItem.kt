package unnamed

/**
 * Home list entry that shows the space at the top of the home list; it carries no data.
 */
class HomeTopItem : ModuleInfo()
