/*
 * Mutable holder for a report name and a map of extra values; setExtras keeps the caller's map
 * itself, so later changes to that map show through.
 */
package unnamed;

import java.util.Map;

public class ReportRequest {

    String name;
    Map<String, Object> extras;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
