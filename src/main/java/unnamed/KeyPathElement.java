/*
 * Accepts typed value callbacks and resolves a key path at a given depth into a list of resolved
 * paths.
 */
package unnamed;

import java.util.List;

public interface KeyPathElement {
    <T> void addValueCallback(T property, ValueCallback4<T> callback);

    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> resolved, KeyPath partialKeyPath);
}
