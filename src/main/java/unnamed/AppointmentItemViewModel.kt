/*
 * Wraps one appointment room item. getLabel builds text from the item's content card, and
 * gotoCoursePreview opens the course preview sheet for that card's content id.
 */
package unnamed

import android.view.View
import com.sysato.taurus.entity.AppointmentDetailEntity
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus_common.router.TaurusRouter

open class AppointmentItemViewModel(
        val data: AppointmentDetailEntity.RoomDetail.Item
    ) {

    fun getLabel(): String {
        val contentCard: HomeContent = data.contentCard
        return CardInfoFormatter.getCommonCardInfo(contentCard.period, contentCard.coachName(), contentCard.intensity).toString()
    }


    /**
     * The view is used only for its context when opening the route.
     */
    fun gotoCoursePreview(view: View) {
        TaurusRouter.open(view.context, "sysato://flutter/course_detail_preview_sheet?transparent_bg=true&&contentId=${data.contentCard.contentId}")
    }
}
