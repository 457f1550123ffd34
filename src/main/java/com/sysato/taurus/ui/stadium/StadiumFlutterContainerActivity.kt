/*
 * Hosts the Flutter page "playground_detail" and passes each intent extra to it as a string
 * parameter. It also listens for two router events: one stores playback data and opens a floating
 * window, and the other closes the preview player.
 */
package com.sysato.taurus.ui.stadium

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.flutter.plugin.bridge.BridgeApiRegistry
import com.sysato.taurus.ui.base.AbstractFlutterContainerActivity
import com.sysato.virgo.entity.ClassroomTypeEnum
import com.sysato.virgo.entity.TrainingFrom
import com.sysato.virgo.training.model.PlaybackData
import unnamed.SysatoLog
import unnamed.PlaybackHolder
import unnamed.PreviewPlayModule
import unnamed.RouterFacade

/**
 * 场馆详情 Flutter 容器页面
 */
@Route(path = "/taurus/StadiumFlutterContainerActivity")
class StadiumFlutterContainerActivity : AbstractFlutterContainerActivity() {

    override fun flutterUrl() = "playground_detail"

    override fun urlParams(): Map<String, Any?> {
        return intent?.let { intent ->
            intent.extras?.let {
                mutableMapOf<String, String>().apply {
                    for (key in it.keySet()) {
                        // Bundle.getString returns null for missing or non-String values, so such
                        // extras reach Flutter as the text "null". A missing intent or missing
                        // extras gives an empty map.
                        put(key, it.getString(key).toString())
                    }
                }
            }
        } ?: emptyMap()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        RouterFacade.get("show_official_float_window", String::class.java).observe(this,{
            // The event payload is used as the content id; PlaybackHolder is filled before
            // initFloatingWindow runs.
            PlaybackHolder.playbackData = createPlaybackData(it, ClassroomTypeEnum.BOILING_STADIUM)
            initFloatingWindow()
        })

        RouterFacade.get("close_float_window").observe(this,{
            val previewPlayModule = BridgeApiRegistry.globalInstance
                .get(PreviewPlayModule::class.java)
            // If no PreviewPlayModule is registered, the event does nothing.
            previewPlayModule?.closePreviewPlay()
        })
    }

    private fun createPlaybackData(cntId: String, classroomTypeEnum: ClassroomTypeEnum): PlaybackData {
        SysatoLog.d(
            "OfficialFlutterContainerActivity",
            "createPlaybackData"
        )
        // The data is marked as coming from a promotion activity; it starts directly as hands-up
        // training in the given classroom type.
        val data = PlaybackData(TrainingFrom.PROMOTION_ACTIVITY)
        data.cntId = cntId;
        data.room.roomType = classroomTypeEnum
        data.isHandsUpTraining = true
        data.startDirectly = true

        return data
    }
}
