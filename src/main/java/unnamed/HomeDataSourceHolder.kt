/*
 * Wraps a LatestCourseViewModel as a ModuleInfo through its factory property.
 */
package unnamed

class HomeDataSourceHolder(
    val factory: LatestCourseViewModel
) : ModuleInfo()
