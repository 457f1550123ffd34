/*
 * Pairs a regular and a bold font file, each with its own AnimatableFloatValue, all set once in
 * the constructor and read through public final fields.
 */
package unnamed;

public class FontPair {
    public FontPair(FontFile regularFace, FontFile boldFace, AnimatableFloatValue regularStyle, AnimatableFloatValue boldStyle) {
        this.regularFace = regularFace;
        this.boldFace = boldFace;
        this.regularStyle = regularStyle;
        this.boldStyle = boldStyle;
    }
    public final FontFile regularFace;
    public final FontFile boldFace;
    public final AnimatableFloatValue regularStyle;
    public final AnimatableFloatValue boldStyle;
}
