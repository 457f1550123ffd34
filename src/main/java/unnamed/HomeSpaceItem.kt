package unnamed

/**
 * Home list entry that shows a plain gap between home cards; it carries no data.
 */
class HomeSpaceItem : ModuleInfo()
