/*
 * Finds which course player screen is open. AppManager is asked whether an instance of the class
 * routed at the play path exists; if so, that class is returned. If not, the game-play class is
 * tried in the same way, else null. The play screen wins when both are open.
 */
package unnamed

class CourseControllerLocator {
    companion object {
        fun currentController(): Class<*>? {
            val appManager = AppManager.getAppManager()
            val routerTable = RouterManager
            // 查找课程播放控制器
            val playController = routerTable.getClassByRouterPath("/taurus/CoursePlayActivity")
            if (playController != null && appManager.getActivity(playController) != null) {
                return playController
            }
            val gamePlayController = routerTable.getClassByRouterPath("/taurus/CourseGamePlayActivity")
            return if (gamePlayController != null && appManager.getActivity(gamePlayController) != null) {
                gamePlayController
            } else {
                null
            }
        }
    }

}
