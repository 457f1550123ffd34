/*
 * Answers the "live/providerList" socket request with a JSON list of the live course's play URLs,
 * giving each one's provider and resolution and flagging the pair the player is currently using.
 */
package unnamed

import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.connection.Request
import com.sysato.virgo.entity.ProviderEntity
import com.sysato.virgo.training2.BaseTrainingViewModel

internal class ProviderListAction : ActionRequestHandler("live/providerList", false) {
    override fun handleAction(connection: ClientSocket, request: Request): BaseRes {
        val res = BaseRes(request, "SUCC")

        val providers = mutableListOf<ProviderEntity>()
        // With no main training view model, or with no live play URLs, the reply is still "SUCC"
        // and carries an empty providers list.
        BaseTrainingViewModel.mainInstance?.let { trainingViewModel ->
            val courseInfo = trainingViewModel.courseInfo
            val livePlayUrls = courseInfo.liveInfo?.playUrls
            if (livePlayUrls != null) {
                val multiBitrateInfo = trainingViewModel.playController.getMultiBitrateInfo()
                val providerName = multiBitrateInfo.first
                val resolutionName = multiBitrateInfo.second
                livePlayUrls.forEach { playUrl ->
                    var isCurr = false
                    // An entry counts as current only when both fields match the pair from
                    // getMultiBitrateInfo, where first is the provider and second the resolution;
                    // e.g. playing ("A", "720p") flags ("A", "720p") but not ("A", "1080p"), and
                    // duplicate entries with that pair would all be flagged.
                    if (playUrl.providerName == providerName && playUrl.resolutionName == resolutionName){
                        isCurr = true
                    }
                    providers.add(
                        ProviderEntity(
                            playUrl.providerName,
                            playUrl.resolutionName,
                            isCurr
                        )
                    )
                }
            }
        }

        val resContent = HashMap<String, Any>()
        resContent["providers"] = providers
        // The content is a JSON string shaped like {"providers": [...]}.
        res.content = JsonSerializer.toJson(resContent)
        return res
    }
}
