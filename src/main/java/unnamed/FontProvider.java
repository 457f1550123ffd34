/*
 * Font asset delegate whose two lookups both return null, supplying neither a typeface nor a font
 * path.
 */
package unnamed;

import android.graphics.Typeface;

import com.airbnb.lottie.FontAssetDelegate;

public class FontProvider extends FontAssetDelegate {
    public Typeface fetchFont(String fontPath) {
        return null;
    }

    public String getFontPath(String fontFamily) {
        return null;
    }
}
