/*
 * Static helpers for URIs: taking the path after its first slash, and listing query parameter
 * names. On older API levels the names are parsed by hand from the encoded query.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class UriUtils {
    private UriUtils() {
    }

    public static String exactPathFromUrl(String url) {
        try {
            String path = Uri.parse(url).getPath();
            return path.substring(path.indexOf("/") + 1);
        } catch (Exception e) {
            AppLog.error("UriUtils", "error parseUrl: " + url, e);
            return null;
        }
    }

    // Below API 11 the query parameter names are parsed by hand from the encoded query.
    public static Set<String> getQueryParameterNames(Uri uri) throws UnsupportedOperationException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return uri.getQueryParameterNames();
        } else {
            if (uri.isOpaque()) {
                // An opaque URI has no hierarchical query to parse, so it is rejected instead of
                // returning an empty set.
                throw new UnsupportedOperationException("This isn't a hierarchical URI.");
            } else {
                String query = uri.getEncodedQuery();
                
                if (query == null) {
                    // A URI without a query yields an empty set rather than null.
                    return Collections.emptySet();
                } else {
                    Set<String> names = new LinkedHashSet();
                    int start = 0;

                    do {
                        // The next code-38 character ends the current pair, or the query's end
                        // does when there is none left. The first code-61 character marks where
                        // the name ends.
                        int next = query.indexOf(38, start);
                        int end = next == -1 ? query.length() : next;
                        int separator = query.indexOf(61, start);
                        
                        // A code-61 character that lies beyond this pair, or is missing, means the
                        // pair has no value, so the whole pair is taken as the name.
                        if (separator > end || separator == -1) {
                            separator = end;
                        }

                        String name = query.substring(start, separator);
                        // Names are decoded before being added. The LinkedHashSet drops repeated
                        // names and keeps first-seen order.
                        names.add(Uri.decode(name));
                        // Moves past the separator. The loop ends once start reaches the query
                        // length.
                        start = end + 1;
                    } while (start < query.length());

                    // Read-only, matching the unmodifiable set the platform method returns.
                    return Collections.unmodifiableSet(names);
                }
            }
        }
    }
}
