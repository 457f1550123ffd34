/*
 * Home wrapper model that adds a nullable lifecycle owner and two mutable flags, hidden and
 * isResume, both false at first.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.sysato.taurus.ui.main.home.model.AbstractHomeWrapperModel

class HomeLifecycleWrapperModel(application: Application) :
    AbstractHomeWrapperModel(application) {
    /**
     * Stays null until a caller assigns it.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var hidden = false
    var isResume = false

}
