/*
 * Callback given both the previous and the current list together.
 */
package unnamed;

import java.util.List;

public interface ListChangeListener<T> {
    void onCurrentListChanged(List<T> previousList, List<T> currentList);
}
