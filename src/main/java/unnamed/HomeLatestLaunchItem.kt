package unnamed

/**
 * Home module entry for the latest courses card; it carries the factory that holds the list.
 */
class HomeLatestLaunchItem(val factory: LatestCourseViewModel) : ModuleInfo()
