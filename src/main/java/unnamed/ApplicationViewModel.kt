/*
 * A BaseViewModel bound to the Application, with no members of its own.
 */
package unnamed

import android.app.Application

import com.sysato.taurus_base.base.BaseViewModel

class ApplicationViewModel(application: Application): BaseViewModel(application)
