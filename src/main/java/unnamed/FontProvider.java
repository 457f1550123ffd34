package unnamed;

import android.graphics.Typeface;

/**
 * Default font lookup that resolves nothing.
 */
public class FontProvider {
    public Typeface fetchFont(String fontPath) {
        // Always null, meaning no font is supplied.
        return null;
    }

    public String getFontPath(String fontFamily) {
        return null;
    }
}
