package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads the app's fonts (res/font) by name, keeping each loaded font.
 */
public final class FontLoader {

    private static final Map<String, Typeface> sFonts = new ConcurrentHashMap<>();

    private FontLoader() {
    }

    /**
     * The font named fontName, e.g. "gotham_medium"; null when there is no such font.
     */
    public static Typeface getFont(Context context, String fontName) {
        if (context == null || fontName == null || fontName.isEmpty()) {
            return null;
        }
        final Typeface cached = sFonts.get(fontName);
        if (cached != null) {
            return cached;
        }
        final int id = context.getResources().getIdentifier(fontName, "font", context.getPackageName());
        if (id == 0) {
            return null;
        }
        try {
            final Typeface typeface = ResourcesCompat.getFont(context, id);
            if (typeface != null) {
                sFonts.put(fontName, typeface);
            }
            return typeface;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The font in the given style (Typeface.NORMAL, BOLD, ...).
     */
    public static Typeface getFont(Context context, String fontName, int style) {
        final Typeface typeface = getFont(context, fontName);
        return typeface == null ? null : Typeface.create(typeface, style);
    }
}
