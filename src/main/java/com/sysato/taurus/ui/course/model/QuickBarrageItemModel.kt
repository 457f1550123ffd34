/*
 * Shows preset quick-message strings in a RecyclerView and sends the one the user taps as a
 * live-course barrage. addQuickBarrages replaces the observable list that the adapter renders
 * through itemBinding, then logs a display event. Each bound row gets a click listener that picks
 * a sending path by whether the room detail is magic. On success, a local LiveBarrageEntity is
 * built, its content is forwarded through sendBarrageToVirgo, and it is appended to the live
 * barrage list. Every tap also logs a click event.
 */
package com.sysato.taurus.ui.course.model

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.LiveBarrageEntity
import com.sysato.taurus.ui.course.viewModel.LiveInteractionModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.BaseItemViewModel
import unnamed.BuriedPointTracker
import unnamed.SafeClickListener
import unnamed.getSafe_2

class QuickBarrageItemModel(viewModel: LiveInteractionModel) :
    BaseItemViewModel<LiveInteractionModel>(viewModel) {
    /**
     * Holds the preset texts; onBindViewHolder reads this list by adapter position, so the
     * adapter's items must be this same list.
     */
    val barrageList = ObservableArrayList<String>()
    /**
     * Binds each String to the item variable of the item_quick_barrage row layout.
     */
    val itemBinding = ItemBinding.of<String>(BR.item, R.layout.item_quick_barrage)
    val adapter = object : BindingRecyclerViewAdapter<String>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // An exception from the base binding is printed and swallowed, so the row still gets
            // its click listener below.
            try {
                super.onBindViewHolder(holder, position, payloads)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The text is captured at bind time, so the listener sends what this row showed when
            // it was bound.
            val item = barrageList[position]
            // Each rebind replaces the row's previous listener, so a recycled view never keeps a
            // stale item.
            holder.itemView.setOnClickListener(SafeClickListener {
                // Magic rooms send through the training-room channel
                if (viewModel.roomDetailEntity?.isMagic() == true) {
                    // Takes the room id and classroom type from the room detail; the local echo is
                    // built only in the success callback.
                    viewModel.sendTrainRoomBarrage(
                        viewModel.roomDetailEntity!!.roomId.toString(),
                        "preset_word",
                        "preset_word",
                        viewModel.roomDetailEntity!!.classroomType?.name,
                        item,
                        {
                            // Sender fields come from userInfo. If userInfo is null, each field
                            // becomes the string "null", because toString is called on a null
                            // value. The receive fields are left blank.
                            val entity: LiveBarrageEntity = LiveBarrageEntity(
                                "BARRAGE",
                                1,
                                content = LiveBarrageEntity.Content(
                                    send = LiveBarrageEntity.Content.Send(
                                        avatar = viewModel.userInfo?.avatar.toString(),
                                        uid = viewModel.userInfo?.accountId.toString(),
                                        uname = viewModel.userInfo?.userName.toString(),
                                        isCoach = viewModel.userInfo?.isCoach == true
                                    ), label = "preset_word",
                                    receive = LiveBarrageEntity.Content.Receive(
                                        uid = "",
                                        avatar = "",
                                        uname = "",
                                        isCoach = false
                                    ), text = item,
                                    ts = System.currentTimeMillis().toString(),
                                    type = "preset_word"
                                )
                            )
                            // The content id falls back to 0L when the course detail or its
                            // content info is missing.
                            viewModel.sendBarrageToVirgo(
                                viewModel.courseDetailInfo?.contentInfo?.contentId ?: 0L,
                                entity.content
                            )
                            // Appends the message locally so the sender sees it right away.
                            viewModel.liveBarrageItemModel.addNewBarrage(entity)
                        }
                    )
                } else {
                    // In this path the tapped text goes in as tag while text stays the fixed word,
                    // yet the local entity still uses the tapped text.
                    viewModel.sendBarrage(
                        text = "preset_word",
                        wordType = "preset_word",
                        tag = item,
                        successCallback = {
                            val entity: LiveBarrageEntity = LiveBarrageEntity(
                                "BARRAGE",
                                1,
                                content = LiveBarrageEntity.Content(
                                    send = LiveBarrageEntity.Content.Send(
                                        avatar = viewModel.userInfo?.avatar.toString(),
                                        uid = viewModel.userInfo?.accountId.toString(),
                                        uname = viewModel.userInfo?.userName.toString(),
                                        isCoach = viewModel.userInfo?.isCoach == true
                                    ), label = "preset_word",
                                    receive = LiveBarrageEntity.Content.Receive(
                                        uid = "",
                                        avatar = "",
                                        uname = "",
                                        isCoach = false
                                    ), text = item,
                                    ts = System.currentTimeMillis().toString(),
                                    type = "preset_word"
                                )
                            )
                            viewModel.sendBarrageToVirgo(
                                viewModel.courseDetailInfo?.contentInfo?.contentId ?: 0L,
                                entity.content
                            )
                            viewModel.liveBarrageItemModel.addNewBarrage(entity)
                        }
                    )
                }
                // Runs right after the send is requested, before any callback, so it is logged
                // whether or not the send succeeds.
                reportBarrages("click")
            })
        }
    }

    fun addQuickBarrages(quickBarrages: List<String>) {
        // Clears first, so the call replaces the list instead of appending; an empty input leaves
        // no rows but still logs a display event.
        this.barrageList.clear()
        barrageList.addAll(quickBarrages)
        reportBarrages("display")
    }

    private fun reportBarrages(eventName: String) {
        // Logs under the live_course_interaction group, with eventName set to display or click.
        BuriedPointTracker.Analytics.buriedPointV2(
            "live_course_interaction",
            eventName
        ) {
            it["element_name"] =
                "preset_live_course_message"
            it["content_id"] = viewModel.contentId
            // Reads the calendar id of the first training plan, if one exists.
            val calendarId = viewModel.courseDetailInfo?.trainingPlanList?.getSafe_2(0)?.calendarId
            // Sent as a string, for example 42 becomes "42", or as null when the course detail or
            // the id is missing.
            it["calendar_id"] =
                if (viewModel.courseDetailInfo != null && calendarId != null) calendarId.toString() else null
            it["message_type"] = "preset_message"
        }
    }

}
