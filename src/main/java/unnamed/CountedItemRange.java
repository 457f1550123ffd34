/*
 * Extends an indexed range with a callback fixed at construction and a counter that starts at zero
 * and rises by one on each increment call.
 */
package unnamed;

final class CountedItemRange extends IndexedRange {
  private int count;
  private final ValueCallback3 callback;

  CountedItemRange(int index, int size, ValueCallback3 callback) {
    super(index, size);
    this.callback = callback;
  }

  int getCount() {
    return this.count;
  }

  ValueCallback3 getCallback() {
    return this.callback;
  }

  void increment() {
    ++this.count;
  }
}
