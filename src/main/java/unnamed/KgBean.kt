/*
 * Models a JSON response for Gson: a status envelope holding paged list data whose entries
 * describe songs and their files. SerializedName maps the snake_case keys onto camelCase
 * properties. Every property is nullable and defaulted, so absent keys leave a value of null or
 * zero.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class KgBean(
    var data: Data? = null,
    var errcode: Int? = 0,
    var error: String? = null,
    @SerializedName("error_code")
    var errorCode: Int? = 0,
    var status: Int? = 0,
    var timestamp: Int? = 0
) {
    /**
     * Page metadata (page, pagesize, total) together with the entries for that page.
     */
    data class Data(
        @SerializedName("ip_area")
        var ipArea: String? = null,
        var lists: List<Lists>? = null,
        var page: Int? = 0,
        var pagesize: Int? = 0,
        var subjecttype: Int? = 0,
        var total: Int? = 0
    ) {
        /**
         * One song entry, carrying file details such as fileHash, fileSize and suffix, plus singer
         * ids and names.
         */
        data class Lists(
            @SerializedName("album_audio_id")
            var albumAudioId: String? = null,
            var albumName: String? = null,
            var classType: Int? = 0,
            var duration: Int? = 0,
            var fileHash: String? = null,
            var fileName: String? = null,
            var fileSize: Int? = 0,
            var oriSongName: String? = null,
            var privilege: Int? = 0,
            var privilegeType: Int? = 0,
            var singerId: List<Int>? = null,
            var singerName: String? = null,
            var songName: String? = null,
            var suffix: String? = null
        )
    }

}
