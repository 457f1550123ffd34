/*
 * Hosts one full-screen auxiliary page at a time, chosen by the "pageName" string inside the
 * "bundle" entry of an RxEvent's data. show wakes the device, makes the container visible, and
 * replaces its children with the matching page, which it keeps as currentPage for back handling.
 * The back key goes to that page first, and goes to the welcome screen if the page does not handle
 * it. exit fades the page out, calls its exit, and hides the container. In test builds, a
 * companion-level broadcast receiver can also start an other-page activity by name.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.sysato.extension.enableKeyEvent
import com.sysato.extension.receiveBroadcast
import com.sysato.virgo.screensaver.ScreenSaverView
import com.sysato.virgo.screensaver.entity.MedalData
import com.sysato.virgo.training2.model.RxEvent
import com.sysato.virgo.ui.festival.FestivalView
import com.sysato.virgo.widgets.NetworkDetectorView
import com.sysato.virgo.widgets.upgrade.UpgradeView
import com.sysato.virgo.widgets.upgrade.UpgradeViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.BackPressHandler
import unnamed.BuildUtils
import unnamed.LogUtil
import unnamed.Navigator
import unnamed.PowerStateManager
import androidx.transition.TransitionManager
import androidx.transition.Fade

class OtherPageContainer(context: Context, attrs: AttributeSet?) :
    PageView(context, attrs) {

    companion object {
        internal val debugAction = AppContext.getContext().packageName + ".debug.otherpage"

        /**
         * Runs once, when the companion object is first used, and only in test builds.
         */
        init {
            if (BuildUtils.forTest) {
                initDebug()
            }
        }

        private fun initDebug() {
            val scope = MainScope()
            scope.launch {
                // collectLatest handles each broadcast's "name" extra; broadcasts without that
                // extra are ignored.
                AppContext.getContext().receiveBroadcast(debugAction).collectLatest {
                    val value = it.getStringExtra("name")
                    if (value != null) {
                        Navigator.startActivityForOther(value)
                    }
                }
            }
        }
    }

    private var currentPage: BackPressHandler? = null

    override fun exit(from: String) {
        super.exit(from)
        LogUtil.logInfo("OtherPageContainer", "[exit] from: $from")
        // The page is added as a View in show, so the cast here matches how it was stored.
        currentPage?.let {
            // fade the current page out
            TransitionManager.beginDelayedTransition(this, Fade(2).addTarget(it as View))
            it.exit()
        }
        currentPage = null
        removeAllViews()
        visibility = GONE
    }

    private fun getBundle(rxEvent: RxEvent): Bundle {
        // Throws if the event has no "bundle" entry or that entry is not a Bundle.
        return rxEvent.data["bundle"] as Bundle
    }

    private fun layoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Always consumes a back-key press; any other key or action goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            val handle = currentPage?.onBackPressed() ?: false
            if (!handle) {
                Navigator.enterWelcome("back_pressed", false)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun show(rxEvent: RxEvent): Boolean {
        LogUtil.logInfo("OtherPageContainer", "[show] extra: ${rxEvent.data}")
        PowerStateManager.getInstance().wakeUp("OtherPageContainer-show")
        visibility = VISIBLE
        enableKeyEvent()

        val bundle = getBundle(rxEvent)
        val pageName = bundle.getString("pageName")
        // Each branch clears the old children before adding its page. A pageName that matches no
        // branch leaves the current children and currentPage as they are.
        if (pageName == NetworkDetectorView::class.java.name) {
            removeAllViews()
            currentPage = NetworkDetectorView(context).apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                requestFocusFromTouch()
            }
            addView(currentPage as View, layoutParams())
            (currentPage as NetworkDetectorView).startDetection()
        } else if (pageName == WebLoaderView::class.java.name) {
            removeAllViews()
            val url = getBundle(rxEvent).getSerializable("data_extra") as String
            currentPage = WebLoaderView(context)
            addView(currentPage as View, layoutParams())
            (currentPage as WebLoaderView).show(url)
        } else if (pageName == ScreenSaverView::class.java.name) {
            val trainingList = getBundle(rxEvent).getSerializable(
                "data_extra"
            )
            // If there is no list, the existing children are kept instead of being replaced.
            if (trainingList != null) {
                removeAllViews()
                currentPage = ScreenSaverView(context)
                addView(currentPage as View, layoutParams())
                (currentPage as ScreenSaverView).show(trainingList as List<MedalData>)
            }
        } else if (pageName == UpgradeView::class.java.name) {
            removeAllViews()
            currentPage = UpgradeView(context, null)
            addView(currentPage as View, layoutParams())
            (currentPage as UpgradeView).show(UpgradeViewModel(bundle))
        } else if (pageName == FestivalView::class.java.name) {
            removeAllViews()
            currentPage = FestivalView(context, null)
            addView(currentPage as View, layoutParams())
        }


        // Nothing was added, so exit hides the container. The visibility check below then returns
        // false and goes to the welcome screen.
        if (childCount == 0) {
            exit("noView")
        }

        // Visible means a page is showing, either newly added or kept from before, so the event
        // counts as handled.
        if (visibility == VISIBLE) {
            return true
        }
        Navigator.enterWelcome("OtherPageContainer-notHandled", false)
        return false
    }
}
