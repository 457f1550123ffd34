/*
 * Declares what a training screen gives its presenter: lifecycle hooks, adding page views, its
 * activity, fragment manager and AI controller, and Rx event handling answering with a Boolean.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.training2.model.RxEvent
import com.dortenia.gpadc.ssddemo.AiController

interface ITrainingView {

    fun onCreate(presenter: Presenter)
    fun addViewInContainer(pageView: PageView)
    fun onDestroy()
    fun onShowDeviceInfo()
    fun getActivity(): FragmentActivity
    fun getFragmentManager(): FragmentManager
    fun onHandleRxEvent(rxEvent: RxEvent): Boolean
    fun getAiController(): AiController

}
