/*
 * Plays one song, or a song list from an index, with a seek callback.
 */
package unnamed

import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data

interface SongPlayer{
    fun playSingSong(songHash:String, songId:String, seekTo:(Int)->Boolean)
    fun playList(songList:List<Data.Song>,index:Int,seekTo:(Int)->Boolean)
}
