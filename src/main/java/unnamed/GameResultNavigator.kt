package unnamed

import com.idlefish.flutterboost.containers.FlutterBoostActivity

/**
 * The game result page is the Flutter route "game_result" (see TaurusRouter.startGameResult).
 */
object GameResultNavigator {

    /** Finishes every open game result page. */
    fun closeGameResultPage() {
        AppManager.getAppManager().activityStack.filter {
            it is FlutterBoostActivity && it.url == "game_result"
        }.forEach { it.finish() }
    }
}
