/*
 * Holds one process-wide HTTP environment, DEV until setHttpEnv replaces it; getInstance returns
 * this same object, so every caller shares that setting.
 */
package unnamed

import android.view.SurfaceView
import com.sysato.emptyailibrary.constant.HttpEnv

object AiDisplayConfig {

    private var httpEnv = HttpEnv.DEV

    fun getHttpEnv(): HttpEnv {
        return httpEnv
    }

    fun setHttpEnv(httpEnv: HttpEnv) {
        this.httpEnv = httpEnv
    }

    fun getInstance(): AiDisplayConfig {
        return this
    }

    fun getAvatarActiveStatus(aiResult: AlgorithmState?): Boolean {
        return false
    }

    fun enableSurfaceRender(enable: Boolean) {}

    fun setDisplayWidget(surfaceView: SurfaceView) {

    }

}
