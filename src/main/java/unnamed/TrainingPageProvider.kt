/*
 * Base for a training page that shows one PageView at a time inside the Presenter's container.
 * onCreate must run first, because the activity, fragment manager and AI controller getters and
 * the container calls throw NullPointerException while mActivity is null. addViewInContainer and
 * resetViewContainer share mLastView, the view last added. Each handled RxEvent clears it and is
 * reported as not consumed.
 */
package unnamed

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.training2.model.RxEvent
import com.dortenia.gpadc.ssddemo.AiController

abstract class TrainingPageProvider : ITrainingView {
  open var mActivity: Presenter? = null
  open var mLastView: PageView? = null

  override fun getActivity(): FragmentActivity = mActivity?.trainActivity!!
  override fun getFragmentManager(): FragmentManager = mActivity?.trainActivity!!.supportFragmentManager
  override fun getAiController(): AiController {
    return mActivity?.currentAiController!!
  }

  override fun onCreate(activity: Presenter) {
    this.mActivity = activity
  }

  abstract override fun onShowDeviceInfo()

  override fun onDestroy() {
  }

  override fun onHandleRxEvent(event: RxEvent): Boolean {
    AppLog.i(
        TAG, "onHandleRxEvent, event(from=${event.command},type=${event.type}) ")
    resetViewContainer()
    return false
  }

  override fun addViewInContainer(view: PageView) {
    // Index 0 puts the page beneath any views already in the container, filling it in both
    // directions.
    mActivity?.container!!.addView(
        view, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    mLastView = view
  }

  open fun resetViewContainer() {
    mLastView?.run {
      exit(TAG)
      mActivity?.container!!.removeView(this)
    }
    mLastView = null
  }


  companion object {
    private const val TAG = "MainActivityProvider"
  }
}
