/*
 * Adapter variant that only supplies the mini week record item layout.
 */
package unnamed

import com.sysato.virgo.R

class WeekRecordMiniLayout(
) : WeekRecordAdapter() {
    override fun getLayoutResId(): Int {
        return R.layout.item_week_record_mini
    }
}
