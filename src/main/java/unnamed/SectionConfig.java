/*
 * Holds one section's index, count and four item lists; each list is wrapped read-only when the
 * object is built.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class SectionConfig {
    public final int index;
    public final int count;

    public final List<PhotoItem> primaryItems;

    public final List<StringTriple> secondaryItems;

    public final List<StringTriple> tertiaryItems;

    public final List<StringTriple> extraItems;

    public SectionConfig(int index, int count,
                         List<PhotoItem> primaryItems,
                         List<StringTriple> secondaryItems,
                         List<StringTriple> tertiaryItems,
                         List<StringTriple> extraItems) {
        this.index = index;
        this.count = count;

        // unmodifiableList wraps rather than copies, so later changes the caller makes to a passed
        // list stay visible here; a null list throws NullPointerException.
        this.primaryItems = Collections.unmodifiableList(primaryItems);
        this.secondaryItems = Collections.unmodifiableList(secondaryItems);
        this.tertiaryItems = Collections.unmodifiableList(tertiaryItems);
        this.extraItems = Collections.unmodifiableList(extraItems);
    }
}
