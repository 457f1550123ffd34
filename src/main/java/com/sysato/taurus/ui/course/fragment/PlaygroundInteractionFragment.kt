/*
 * Shows an interaction tab for either a course or a practicing room, and passes the chosen stadium
 * to PlaygroundInteractionModel. A factory stores one source entity under its own argument key.
 * initData reads both keys and starts loading for whichever one holds a stadium.
 * initViewObservable then hooks up bus events that refresh the stadium, MQTT messages that update
 * the stage users, and an error page whose retry repeats that same loading. onDestroy undoes the
 * MQTT registration the view model holds.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.Stadium
import com.sysato.taurus.entity.TrainingStageShow
import com.sysato.taurus.ui.course.viewModel.LiveInteractionModel
import com.sysato.taurus.ui.course.viewModel.PlaygroundInteractionModel
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.utils.ResourcesUtil
import org.json.JSONObject
import unnamed.JsonParserHolder
import unnamed.PlaygroundInteractionBinding
import unnamed.RouterFacade

class PlaygroundInteractionFragment : BaseFragment<PlaygroundInteractionBinding, PlaygroundInteractionModel>() {

    companion object {

        /**
         * Each factory writes a different key ("KeyExtras" here, "KeyExtrasData" below), so
         * initData can tell which kind of source it received. Only one key is ever set per
         * instance.
         */
        fun newInstance(courseDetailInfo:NewCourseDetailInfo): PlaygroundInteractionFragment {
            val bundle = Bundle()
            bundle.putSerializable("KeyExtras", courseDetailInfo)
            val fragment = PlaygroundInteractionFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(roomDetailEntity: PracticingRoomDetailEntity): PlaygroundInteractionFragment {
            val bundle = Bundle()
            bundle.putSerializable("KeyExtrasData", roomDetailEntity)
            val fragment = PlaygroundInteractionFragment()
            fragment.arguments = bundle
            return fragment
        }


        const val TAG = "tag"
        const val STAGE_LATEST_USERS = "STAGE_LATEST_USERS"
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_playground_interaction
    }

    override fun initData() {
        super.initData()

        // The nullable casts turn a missing key into null instead of throwing, so the key that no
        // factory set simply stays null.
        viewModel.courseDetailInfo = arguments?.getSerializable("KeyExtras") as NewCourseDetailInfo?
        viewModel.roomDetailEntity = arguments?.getSerializable("KeyExtrasData") as PracticingRoomDetailEntity?
        viewModel.courseDetailInfo?.stadium?.let {
            // Loading only starts when a stadium is present; a course with no stadium loads
            // nothing.
            viewModel.initData(it)
        }
        viewModel.roomDetailEntity?.run {
            stadium?.let {
                // The room path also passes roomId and classroomType to the view model, which the
                // course path does not.
                viewModel.initRoomData(roomId, it, classroomType)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Both bus events feed the same refresh, so either a stadium update or a training-room
        // update reloads the view.
        RouterFacade.get("event_stadium", Stadium::class.java).observe(this) {
            viewModel.refreshStadium(it)
        }
        RouterFacade.get("event_train_room", Stadium::class.java).observe(this) {
            viewModel.refreshStadium(it)
        }

        // Stage users pushed through MQTT messages
        RouterFacade.get("MQTT_MESSAGE", LiveInteractionModel.MqttMessageEvent::class.java).observe(this) {
            // A null payload or invalid JSON gives a null json. The when below matches no branch
            // on null, so such messages are dropped.
            val json = it.payload?.run {
                runCatching { JSONObject(this) }.getOrNull()
            }

            // Only messages tagged STAGE_LATEST_USERS are handled; every other tag is ignored.
            when (json?.optString("tag")) {
                STAGE_LATEST_USERS -> {
                    val trainingStageShow = JsonParserHolder.getParser().fromJson(
                        json?.optString("content"),
                        TrainingStageShow::class.java
                    )
                    // If parsing yields null, nothing is added. Otherwise the latest stage users
                    // go to the stage item model together with msgHashCode.
                    trainingStageShow?.let {
                        viewModel.stageItemModel.addStageList(
                            it.latestStageShowUsers,
                            it.msgHashCode
                        )
                    }
                }
            }
        }

        // true shows the network-error view in dark style without a title bar; false hides it
        // completely.
        viewModel.isShowErrorPage().observe(this) {
            if (it) {
                binding.errorRetryView.setDarkModel()
                binding.errorRetryView.showTitleBar(false)
                binding.errorRetryView.show(ResourcesUtil.getString(R.string.video_netwo_disable))
            } else {
                binding.errorRetryView.visibility = View.GONE
            }
        }
        // Retry repeats the loading steps from initData, so the two blocks must be changed
        // together.
        binding.errorRetryView.reLoadData {
            viewModel.courseDetailInfo?.stadium?.let {
                viewModel.initData(it)
            }
            viewModel.roomDetailEntity?.run {
                stadium?.let {
                    viewModel.initRoomData(roomId, it, classroomType)
                }
            }
        }

    }

    override fun pageName(): String {
        return "interaction_tab"
    }

    /**
     * The base log params are extended: content_id only when the view model has one, and room_id
     * only for the room source.
     */
    override fun pageLogParams(): MutableMap<String, String> {
        return super.pageLogParams().apply {
            viewModel.contentId?.let {
                put("content_id", it)
            }
            viewModel.roomDetailEntity?.let {
                put("room_id", it.roomId.toString())
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unregisterMqttTopic()
    }
}
