package unnamed

import com.sysato.virgo.entity.MediaType

/**
 * Media kind of a material from its type text ("VIDEO", "image" ...), null when it names none.
 */
object MediaTypeUtils {

    @JvmStatic
    fun getMediaType(type: String?): MediaType? =
        MediaType.values().firstOrNull { it.name.equals(type, ignoreCase = true) }
}
