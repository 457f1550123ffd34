package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the fields of a JSON object in insertion order; build() gives them as a map.
 */
public class JsonBuilder {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    public JsonBuilder put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public Map<String, Object> build() {
        return fields;
    }
}
