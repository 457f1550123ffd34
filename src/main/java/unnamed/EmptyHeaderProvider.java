/*
 * Adds no headers: each call returns a new, empty, mutable map, whatever the path.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements HeaderProvider {

    @Override
    public Map<String, String> addHeaders(String path) {
        return new HashMap<>();
    }

}
