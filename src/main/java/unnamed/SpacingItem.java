package unnamed;

/**
 * A text row of the challenge-friend lists (bound as textItem): the text and the space, in dp,
 * above and below it.
 */
public class SpacingItem {

    private final String text;
    private final int paddingTop;
    private final int paddingBottom;

    public SpacingItem(String text, int paddingTop, int paddingBottom) {
        this.text = text;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    public String getText() {
        return text;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }
}
