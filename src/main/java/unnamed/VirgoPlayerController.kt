/*
 * Remote control for a Virgo player: link jumps, seeking by delta, volume steps, play and pause.
 */
package unnamed

import com.sysato.taurus.socket.bean.Volume

interface VirgoPlayerController {
    fun jumpLink(link:String,start:Int)
    fun forwardAndRewind(code: String, delta:Int)
    fun reduceVolume()
    fun addVolume()
    fun getVirgoVolume():Volume?
    fun play()
    fun pause()
}
