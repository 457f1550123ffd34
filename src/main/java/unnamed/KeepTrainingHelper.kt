package unnamed

import android.content.Intent
import com.sysato.taurus_common.datasource.entity.TrainingInfo

/**
 * "Keep playing" after the device reported a course already running: opens the play screen (the
 * game player for a game course) on the content the device plays, as the play-progress sync does.
 */
object KeepTrainingHelper {

    @JvmStatic
    fun keepTraining(info: TrainingInfo) {
        val activity = AppManager.getAppManager().currentActivity() ?: return
        val target = CourseRouter.getCourseActivity(info.isGame) ?: return
        activity.startActivity(Intent(activity, target).putExtra("KeyExtrasData", info.cntId))
    }
}
