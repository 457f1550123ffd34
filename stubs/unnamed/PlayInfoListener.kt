package unnamed

import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data

/**
 * Stand-in for the KuGou music open SDK's play-info listener (not served by any registry), with
 * the callbacks its engine (KGEngine) makes and PlayerListenerAdapter implements.
 */
interface PlayInfoListener {
    fun onProgressUpdate(currentTime: Long, totalTime: Long, musicId: Int)

    fun onInitInfo(data: Data.Song?)

    fun onNewSongUpdate(data: Data.Song?)

    fun onPlayListChanged(data: MutableList<Data.Song>?, oldMusicId: Int)

    fun onBlockByOthersCodes(blockCodes: Int)

    fun onCoverGet(ret: String?, url: String?)
}
