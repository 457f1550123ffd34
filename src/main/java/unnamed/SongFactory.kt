/*
 * Builds a Song that carries only the mix id, as album audio id, and the hash, with empty Album
 * and Singer objects attached.
 */
package unnamed

import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data.Album
import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data.Singer
import com.zaltatro.opensdk.kgmusicaidlcop.entity.Data.Song

fun generateSong(mixId: String, hash: String): Song {
  val song = Song()
  song.setAlbum_audio_id(mixId)
  song.setHash(hash)
  song.setAlbum(Album())
  song.setSinger(Singer())
  return song
}
