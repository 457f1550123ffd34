package unnamed;

/**
 * One row of the design demo lists: the label shown and the resource (color, drawable or style)
 * that the row presents.
 */
public class DesignItem {
    private final String name;
    private final int id;

    public DesignItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
