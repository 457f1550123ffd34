package unnamed

import android.content.Context

/**
 * Skin lookups: a key names a resource ("key_color_..." a colour, "key_icon_..." a drawable); the
 * app's own resource of that name is used, else the fallback id the caller gives.
 */
object SkinManager {

    /** True while the TM skin is applied; the app's default skin is not it. */
    @JvmStatic
    var isTmSkin: Boolean = false

    @JvmStatic
    fun getResId(key: String, defaultResId: Int): Int {
        val context: Context = AppContext.getContext() ?: return defaultResId
        val type = if (key.startsWith("key_color_")) "color" else "drawable"
        val id = context.resources.getIdentifier(key, type, context.packageName)
        return if (id != 0) id else defaultResId
    }
}
