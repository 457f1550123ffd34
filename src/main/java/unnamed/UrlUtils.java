/*
 * Adds query parameters to URL strings or removes them by name. Both operations end in the map
 * form of appendParams, which encodes the values and joins them onto the URL with ? or &.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UrlUtils {

  public static String appendParams(String url, String key, String value) {
    // An empty or null key or value returns the URL unchanged.
    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
      Map<String, String> params = new HashMap<>();
      params.put(key, value);
      url = appendParams(url, params);
    }
    return url;
  }

  public static String removeParams(String url, String... params) {
    if (params != null && params.length != 0) {
      Uri uri = Uri.parse(url);
      // Names are deduplicated, so a repeated parameter survives once, with the first value that
      // getQueryParameter returns.
      Set<String> keys = new HashSet<>(uri.getQueryParameterNames());
      Iterator<String> iterator = keys.iterator();
      while (iterator.hasNext()) {
        String key = iterator.next();
        for (String param : params) {
          if (TextUtils.equals(key, param)) {
            iterator.remove();
          }
        }
      }
      Map<String, String> params2 = new HashMap<>();
      for (String key : keys) {
        params2.put(key, uri.getQueryParameter(key));
      }
      // Strips the query and fragment, re-appends the kept parameters in HashMap order, then puts
      // the fragment back last so it stays after the query.
      url = uri.buildUpon().clearQuery().encodedFragment(null).build().toString();

      url = appendParams(url, params2);
      if (uri.getEncodedFragment() != null) {
        url += "#" + uri.getEncodedFragment();
      }
    }
    return url;
  }

  public static String appendParams(String url, Map<String, String> params) {
    if (params != null && !params.isEmpty()) {
      StringBuilder urlBuffer = new StringBuilder();
      for (Map.Entry<String, String> entry : params.entrySet()) {
        // Null values are skipped, and if every value is null the URL is returned as it was.
        if (entry.getValue() == null) {
          continue;
        }
        urlBuffer.append(entry.getKey());
        urlBuffer.append("=");
        // Keys are appended as given; values are form-encoded with + turned into %20, so "a b"
        // becomes a%20b.
        urlBuffer.append(URLEncoder.encode(entry.getValue()).replaceAll("\\+", "%20"));
        urlBuffer.append("&");
      }
      if (urlBuffer.length() == 0) {
        return url;
      }
      String string = urlBuffer.toString();
      // Drops the trailing &; for example, "x?a=1" with {b: "c"} becomes "x?a=1&b=c", and "x" with
      // the same map becomes "x?b=c".
      urlBuffer = new StringBuilder(string.substring(0, string.length() - 1));
      if (url.contains("?")) {
        url += "&" + urlBuffer.toString();
      } else {
        url += "?" + urlBuffer.toString();
      }
    }
    return url;
  }
}
