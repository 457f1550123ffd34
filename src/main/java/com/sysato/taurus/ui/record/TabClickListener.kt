/*
 * Moves the statistics activity's pager to this tab's page when the tab is clicked.
 */
package com.sysato.taurus.ui.record

import com.sysato.taurus.widget.SafeClickListener

class TabClickListener(val activity: RecordTrainStatisticActivity, val position: Int) : SafeClickListener() {
    override fun onSafeClick() {
        activity.binding.trainRecordViewPager.currentItem = position
    }
}
