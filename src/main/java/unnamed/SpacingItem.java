package unnamed;

/**
 * A text row of the challenge-friend lists (bound as textItem): the text and the space, in dp,
 * above and below it.
 */
public class SpacingItem {

    private final String text;
    private final int topSpacing;
    private final int bottomSpacing;

    public SpacingItem(String text, int topSpacing, int bottomSpacing) {
        this.text = text;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    public String getText() {
        return text;
    }

    public int getTopSpacing() {
        return topSpacing;
    }

    public int getBottomSpacing() {
        return bottomSpacing;
    }
}
