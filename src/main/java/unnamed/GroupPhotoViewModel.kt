package unnamed

import androidx.lifecycle.ViewModel
import com.sysato.virgo.training.together.groupphoto.AiBodyConfig
import com.sysato.virgo.training.together.groupphoto.AiBodyInfo
import com.sysato.virgo.training.together.groupphoto.GroupPhotoInfo
import com.sysato.virgo.training.together.groupphoto.OnlinePlayer
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GroupPhotoViewModel : ViewModel() {

    companion object {
        private const val TAG = "MagicGroupPhotoBodyLayoutViewModel"
    }

    private var groupPhotoInfo: GroupPhotoInfo? = null

    var playerList: List<OnlinePlayer>? = null
    var aiBodyList: List<AiBodyInfo>? = null
    var mvpAccountId: Long? = null

    private var _initUserCompleteState = MutableStateFlow(false)
    val initUserComplete = _initUserCompleteState.asStateFlow()

    /**
     * 编码的骨骼数据 00为分割符
     * 获取单个身体编码好的数据：倒数第二个开始的分割
     */
    fun getSingleEncodeBoneData(bonesData: String?) = bonesData?.split("00")?.let {
        // Takes the second-to-last piece after splitting on "00". For example, "A00B00" splits
        // into "A", "B", "" and gives "B". A null input returns null, and input without "00"
        // yields one piece and gives null.
        it.getOrNull(it.size - 2)
    }

    /**
     * 设置groupPhotoInfo,并刷新界面
     */
    fun setGroupPhotoInfo(groupPhotoInfo: GroupPhotoInfo) {
        this.groupPhotoInfo = groupPhotoInfo
        val placeJson = this.groupPhotoInfo?.templateInfo?.placeJson
        AppLog.d(TAG, "站位配置信息:${placeJson}")
        // The result is null when placeJson is null or empty, leaving aiBodyList null.
        val aiBodyConfig = Gson().fromJson(placeJson, AiBodyConfig::class.java)

        this.playerList = this.groupPhotoInfo?.onlinePlayers
        this.aiBodyList = aiBodyConfig?.list
        this.mvpAccountId = this.groupPhotoInfo?.achievementInfo?.mvpAccountId

        // Set last, so collectors of initUserComplete see the lists already filled.
        _initUserCompleteState.value = true
    }

}
