/*
 * Wraps a HomeRankCourseFactory as a ModuleInfo entry for module lists.
 */
package unnamed

import com.sysato.taurus.ui.main.datasource.data.rank.HomeRankCourseFactory

class RankCourseFactoryItem(val factoryRank: HomeRankCourseFactory) : ModuleInfo()
