/*
 * Holds a snapshot of a list of entries together with a count and a reversal flag. Equality and
 * hashing use the entries and the flag, but not the count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ItemListState {

  private final int count;
  private final boolean reversed;
  private final List<StateEntry> items;

  /**
   * Copies the entries, so later changes to the caller's list do not alter this state.
   */
  ItemListState(List<StateEntry> items, int count, boolean reversed) {
    this.items = new ArrayList<>(items);
    this.count = count;
    this.reversed = reversed;
  }

  List<StateEntry> getItems() {
    return items;
  }


  int getCount() {
    return count;
  }

  /**
   * Compares the entries only, ignoring both the count and the reversal flag.
   */
  boolean itemsEqual(List<StateEntry> other) {
    return items.equals(other);
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ItemListState)) {
      return false;
    }

    ItemListState otherState = (ItemListState) other;
    return items.equals(otherState.getItems()) && reversed == otherState.reversed;
  }

  @Override
  public int hashCode() {
    return items.hashCode() ^ ((Boolean)reversed).hashCode();
  }

  @Override
  public String toString() {
    return "{ " + items + " }";
  }
}
