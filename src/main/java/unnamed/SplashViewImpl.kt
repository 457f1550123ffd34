/*
 * Placeholder splash view: each lifecycle and display callback only logs its arguments. getView
 * returns a new empty View built from the application context rather than the context passed in.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View

class SplashViewImpl : ISplashView {

    companion object {
        private const val TAG = "SplashViewImpl"
    }

    override fun getView(ctx: Context): View? {
        AppLog.d(TAG, "getView ctx=$ctx")

        // The given ctx is only logged and is not used to build the view.
        return View(AppContext.getContext())
    }

    override fun setVisible(visible: Int) {
        AppLog.d(TAG, "setVisible visible=$visible")
    }

    override fun onPause() {
        AppLog.d(TAG, "onPause")
    }

    override fun onResume() {
        AppLog.d(TAG, "onResume")
    }

    override fun exit() {
        AppLog.d(TAG, "exit")
    }

    override fun show(showWelcome: Boolean, from: String, bundle: Bundle?, animated: Boolean) {
        AppLog.d(TAG, "show showWelcome=$showWelcome from=$from")
    }

}
