/*
 * Contract for turning a JSON string into a value of type T.
 */
package unnamed;

import org.json.JSONException;

public interface JsonParser<T> {
    T parseJson(String json) throws JSONException;
}
