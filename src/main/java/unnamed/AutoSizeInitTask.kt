/*
 * Configures the shared AutoSize settings when run: the system font scale is ignored and the
 * fold-aware adapt listener is installed.
 */
package unnamed

import me.jessyan.autosize.AutoSizeConfig

class AutoSizeInitTask : LaterTask() {
    override fun run() {
        AutoSizeConfig.getInstance().isExcludeFontScale = true
        AutoSizeConfig.getInstance().setOnAdaptListener(AutoSizeAdaptListener())
    }

    companion object {
        internal const val TAG = "AutoSizeTaskInit"
    }
}
