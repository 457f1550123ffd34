/*
 * Font description whose family, name, style and size are fixed at construction. It also has a
 * Typeface slot that stays null until setTypeface stores a loaded face.
 */
package unnamed;

import android.graphics.Typeface;

public class FontInfo {
    private final String family;
    private final String name;
    private final String style;
    private final float size;
    /**
     * Not final, unlike the other fields, so the face can be attached after construction and
     * replaced later.
     */
    private Typeface typeface;

    public FontInfo(String family, String name, String style, float size) {
        this.family = family;
        this.name = name;
        this.style = style;
        this.size = size;
    }

    public String getFamily() {
        return family;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
