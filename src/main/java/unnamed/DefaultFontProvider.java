package unnamed;

import android.graphics.Typeface;

/**
 * Returns {@link Typeface#DEFAULT} for every {@link #fetchFont(String)} call.
 * Singleton.
 * Android only.
 *
 */
public class DefaultFontProvider extends FontProvider {
    /**
     * Get singleton instance of DefaultFontProvider
     *
     * @return instance
     */
    public static DefaultFontProvider getInstance() {
        return DefaultFontProviderHolder.instance;
    }

    /**
     * Get {@link Typeface#DEFAULT} everytime.
     *
     * @param fontName is name of font
     * @return always {@link Typeface#DEFAULT}
     */
    @Override
    public Typeface fetchFont(String fontName) {
        // The font name is ignored, including null or unknown names.
        return Typeface.DEFAULT;
    }

    /**
     * The holder class is loaded only on the first getInstance call. JVM class initialization then
     * creates the instance exactly once.
     */
    private static final class DefaultFontProviderHolder {
        private static DefaultFontProvider instance = new DefaultFontProvider();
    }
}
