package unnamed

import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data

/**
 * PlayInfoListener 的空实现
 */
open class PlayerListenerAdapter : PlayInfoListener {
    /**
     * 播放进度更新
     */
    override fun onProgressUpdate(currentTime: Long, totalTime: Long, musicId: Int) {

    }

    /**
     * 初始化播放信息
     */
    override fun onInitInfo(data: Data.Song?) {

    }

    /**
     * 播放歌曲更新
     */
    override fun onNewSongUpdate(data: Data.Song?) {

    }

    /**
     * 播放列表更新
     */
    override fun onPlayListChanged(data: MutableList<Data.Song>?, oldMusicId: Int) {}

    /**
     * 播放被阻断
     * @param blockCodes 错误码
     */
    override fun onBlockByOthersCodes(blockCodes: Int) {

    }

    /**
     * 歌曲封面信息返回
     * @param url 歌曲封面 url
     */
    override fun onCoverGet(ret: String?, url: String?) {

    }
}
