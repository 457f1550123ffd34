package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection checks of the app. (CollectionUtils.kt beside it holds other, file-level
 * helpers, compiled as CollectionUtilsKt.)
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * The string at position, or "" for a null list, an index out of range or a null element.
     */
    public static String getSafe(List<String> list, int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return "";
        }
        final String s = list.get(position);
        return s == null ? "" : s;
    }
}
