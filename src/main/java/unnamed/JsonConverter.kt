package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysato.digital.player.offline.Video

/**
 * Stores a pre-cache entry's video list as one JSON text column.
 */
class JsonConverter {

    private val gson = Gson()

    @TypeConverter
    fun toJsonArray(videos: List<Video>?): String? = videos?.let { gson.toJson(it) }

    @TypeConverter
    fun fromJsonArray(json: String?): List<Video>? =
        json?.let { gson.fromJson<List<Video>>(it, object : TypeToken<List<Video>>() {}.type) }
}
