package unnamed;

import java.util.Map;

/**
 * An interface that allows callers to provide HTTP headers for a URL request.
 *
 */
public interface HeaderProvider {

	/**
	 * Add headers to this request.
	 *
	 * @param url The URL that is being fetched.
	 * @return The headers to add to the request, with header key -> value mapping.
	 */
	public Map<String, String> addHeaders(String url);
}
