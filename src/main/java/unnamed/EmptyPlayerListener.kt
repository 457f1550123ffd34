/*
 * Gives empty bodies to the PlayerListener callbacks, so a subclass overrides only the playback
 * events it cares about.
 */
package unnamed

import com.zaltatro.opensdk.kgmusicaidlcop.utils.PlayMode

open class EmptyPlayerListener : PlayerListener {

    override fun onBufferingStart() {

    }

    override fun onBufferingEnd() {

    }

    override fun onPrepared() {

    }

    override fun onPlayModeChange(playMode: PlayMode?) {

    }

    override fun onSeekComplete() {

    }

    override fun onCompletion() {

    }

    override fun onPause() {

    }

    override fun onPlay() {

    }

    /**
     * Errors are dropped silently unless a subclass overrides this.
     */
    override fun onError(code: Int, msg: String?) {

    }
}
