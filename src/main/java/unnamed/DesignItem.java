package unnamed;

/**
 * One row of the design demo lists: the label shown, the resource (color, drawable or style)
 * that the row presents and, for a style, the sample text it is shown on (the label when none).
 */
public class DesignItem {
    private final String name;
    private final int id;
    private final String text;

    public DesignItem(String name, int id) {
        this(name, id, null);
    }

    public DesignItem(String name, int id, String text) {
        this.name = name;
        this.id = id;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
