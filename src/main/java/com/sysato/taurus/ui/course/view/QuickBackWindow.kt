/*
 * Shows a positioned yes/no popup for quickly going back, built from the popup_quick_back_floating
 * layout. onCreate sends a display tracking event and wires tvYes and tvNo so that each sends a
 * click event before running the caller's positive or negative callback. onDismiss sends one more
 * click event. All events share the content_detail page and the quick_return_float element.
 */
package com.sysato.taurus.ui.course.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.sysato.taurus.R
import com.lxj.xpopup.core.PositionPopupView
import unnamed.BuriedPointTracker
import unnamed.SafeClickListener2

@SuppressLint("ViewConstructor")
class QuickBackWindow(
    activity: Context,
    private val positiveClick: () -> Unit,
    private val negativeClick: () -> Unit,
) : PositionPopupView(activity) {

    companion object {
        /**
         * Page name shared by the display event and every click event.
         */
        private const val pageName = "content_detail"
    }

    private fun logDisplay() {
        BuriedPointTracker.buriedPointV2(pageName, "display") { map ->
            map.put("element_name", "quick_return_float")
        }
    }

    /**
     * clickType is sent as a string: 0 for tvYes, 1 for tvNo and 2 for dismissal.
     */
    private fun logTagClick(clickType: Int) {
        BuriedPointTracker.buriedPointV2(pageName, "click") { map ->
            map.put("element_name", "quick_return_float")
            map.put("click_type", "$clickType")
        }
    }

    override fun onCreate() {
        super.onCreate()
        logDisplay()
        // The tracking event is sent before the caller's callback runs.
        findViewById<TextView>(R.id.tvYes).setOnClickListener(
            SafeClickListener2 {
                logTagClick(0)
                positiveClick.invoke()
            }
        )

        findViewById<TextView>(R.id.tvNo).setOnClickListener(
            SafeClickListener2 {
                logTagClick(1)
                negativeClick.invoke()
            }
        )
    }

    /**
     * Runs on every dismissal, whatever closed the popup, and logs click type 2.
     */
    override fun onDismiss() {
        super.onDismiss()
        logTagClick(2)
    }

    /**
     * The layout must contain TextViews with ids tvYes and tvNo, because onCreate looks both up
     * and sets listeners on them directly.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_quick_back_floating
    }


}
