/*
 * Holds a list of UUIDs together with a text string; only the text is exposed, through getText.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

public class UuidTextHolder {
    private List<UUID> uuids;
    private String text;

    public UuidTextHolder(List<UUID> uuids, String text) {
        this.uuids = uuids;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
