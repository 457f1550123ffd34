/*
 * A group photo card in the summary list. Creating it reports a display event. clickItemView posts
 * the photo module URL to the "room_photo" router channel and then reports a click event. Both
 * events carry the room id taken from the inherited roomResultInfo.
 */
package com.sysato.taurus.ui.summary.model.item

import unnamed.BuriedPointTracker
import com.jeremyliao.liveeventbus.core.Observable
import unnamed.ListViewModel
import unnamed.ModularItem
import unnamed.RouterFacade

class RoomPhotoItemModel(roomResultModel: ListViewModel) : ModularItem(roomResultModel){

    init {
        BuriedPointTracker.buriedPointV2("room_training_summary", "display") {
            it.put("element_name", "group_photo_card")
            it.put("room_id", roomResultInfo?.roomRecord?.roomId)
        }
    }

    fun clickItemView(){
        val router:Observable<Any> = RouterFacade.get("room_photo")
        // When roomResultInfo or its photos are missing, null is posted instead of the post being
        // skipped.
        router.post(roomResultInfo?.roomPhotos?.roomPhotosH5ModuleUrl)
        BuriedPointTracker.buriedPointV2("room_training_summary", "click") {
            it.put("element_name", "group_photo_card")
            it.put("room_id", roomResultInfo?.roomRecord?.roomId)
        }
    }

    companion object
}
