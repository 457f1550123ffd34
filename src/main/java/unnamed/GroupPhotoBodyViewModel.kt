/*
 * Holds the data for a group photo and reports through a StateFlow when it has been loaded.
 * setGroupPhotoInfo stores the info, parses the template's placeJson into an AiBodyConfig, and
 * fills playerList, aiBodyList and mvpAccountId from it. Only then does initUserComplete switch to
 * true, so observers should wait for true before reading those fields.
 */
package unnamed

import androidx.lifecycle.ViewModel

import com.sysato.virgo.training.together.groupphoto.AiBodyConfig
import com.sysato.virgo.training.together.groupphoto.AiBodyInfo
import com.sysato.virgo.training.together.groupphoto.GroupPhotoInfo
import com.sysato.virgo.training.together.groupphoto.OnlinePlayer
import com.google.gson.Gson

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GroupPhotoBodyViewModel : ViewModel() {
    private var groupPhotoInfo: GroupPhotoInfo? = null
    /**
     * Starts false; only setGroupPhotoInfo sets it, to true.
     */
    private var initUserFlow = MutableStateFlow(false)
    val initUserComplete = initUserFlow.asStateFlow()
    var playerList: List<OnlinePlayer>? = null
    var aiBodyList: List<AiBodyInfo>? = null
    var mvpAccountId: Long? = null


    /**
     * Returns the second-to-last piece, so "a00b00c" gives "b". Input that splits into fewer than
     * two pieces gives null.
     */
    fun getSingleEncodeBoneData(bonesData: String?): String? {
        val split: List<String>? = bonesData?.split("00")
        return split?.getOrNull(split.size - 2)
    }


    fun setGroupPhotoInfo(groupPhotoInfo: GroupPhotoInfo) {
        this.groupPhotoInfo = groupPhotoInfo
        val placeJson = groupPhotoInfo.templateInfo?.placeJson
        SysatoLog.d(
            "TogetherGroupPhotoBodyL",
            "站位配置信息:$placeJson"
        )
        // Gson returns null for a null or empty placeJson, which leaves aiBodyList null. Malformed
        // JSON throws here, before initUserFlow is set.
        val trainingConfig: AiBodyConfig? =
            Gson().fromJson(placeJson, AiBodyConfig::class.java)
        playerList = groupPhotoInfo.onlinePlayers
        aiBodyList = trainingConfig?.list
        mvpAccountId = groupPhotoInfo.achievementInfo?.mvpAccountId
        // Set last, so a collector that sees true finds every field above already filled.
        initUserFlow.value = true
    }

    companion object
}
