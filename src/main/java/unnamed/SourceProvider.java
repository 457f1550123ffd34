/*
 * Supplies a non-null data source for items of type T.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface SourceProvider<T> {
    @NonNull
    DataSource<T> source();
}
