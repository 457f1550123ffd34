/*
 * Picks, before the AutoSize library scales each page, whether scaling follows screen width or
 * height. Targets implementing CancelAdapt or CustomAdapt are only logged. Any other target
 * switches to height-based scaling when the foldable screen is unfolded, and back to width
 * otherwise.
 */
package unnamed

import android.app.Activity
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.internal.CancelAdapt
import me.jessyan.autosize.internal.CustomAdapt
import me.jessyan.autosize.onAdaptListener
import unnamed.AutoSizeInitTask.Companion.TAG

class AutoSizeAdaptListener internal constructor() : onAdaptListener {

    override fun onAdaptBefore(target: Any, activity: Activity) {
        // Skipped targets keep whatever isBaseOnWidth value the last adaptation set.
        if (target is CancelAdapt || target is CustomAdapt) {
            SysatoLog.d(TAG, "target is CancelAdapt or CustomAdapt")
        } else {
            val isFoldScreenUnfoldStatus = DensityUtils.isFoldScreenUnfoldStatus(AppContext.getContext())
            SysatoLog.d(TAG, "isFoldScreenUnfoldStatus:$isFoldScreenUnfoldStatus")
            /**
             * if screen is unfold status,set adapt base onHeight because screen width is large
             */
            AutoSizeConfig.getInstance().isBaseOnWidth = !isFoldScreenUnfoldStatus
        }
    }

    override fun onAdaptAfter(target: Any, activity: Activity) {

    }
}
