package unnamed

import com.zaltatro.opensdk.kgmusicaidlcop.utils.PlayMode

/**
 * Stand-in for the KuGou music open SDK's play-state listener (not served by any registry), with
 * the callbacks its engine (KGEngine) makes and EmptyPlayerListener implements.
 */
interface PlayerListener {
    fun onBufferingStart()

    fun onBufferingEnd()

    fun onPrepared()

    fun onPlayModeChange(playMode: PlayMode?)

    fun onSeekComplete()

    fun onCompletion()

    fun onPause()

    fun onPlay()

    fun onError(code: Int, msg: String?)
}
