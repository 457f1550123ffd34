/*
 * Re-declares the inherited getCommandMap so that it returns String-keyed RequestHandler maps.
 */
package unnamed;

import java.util.Map;

public interface CommandMapProvider extends ActionRegistry.CommandMapProvider {
    @Override
    Map<String, RequestHandler> getCommandMap();
}
