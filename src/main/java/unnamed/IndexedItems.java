/*
 * Positional item access: the index of an entry, the item at an index, and the item count.
 */
package unnamed;

public interface IndexedItems<T> {
  int indexOf(T entry);

  T getItem(int index);

  int getItemsCount();
}
