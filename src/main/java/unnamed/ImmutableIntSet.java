package unnamed;

import static unnamed.Checks.checkIndex;
import static unnamed.Checks.checkState;

import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;

/**
 * An immutable set of integers.
 */
public final class ImmutableIntSet {

  /** A builder for {@link ImmutableIntSet} instances. */
  public static final class Builder {

    /**
     * The keys are the members. Every stored value is true, since remove deletes the key.
     */
    private final SparseBooleanArray values;

    private boolean built;

    public Builder() {
      values = new SparseBooleanArray();
    }

    /** Adds a value to the set. This is a no-op if the set already contains {@code value}. */
    public Builder add(int value) {
      checkState(!built);
      // append is quick when value exceeds every key present; otherwise the array inserts it in
      // sorted position. A duplicate only rewrites the same key.
      values.append(value, true);
      return this;
    }

    /** Adds a list of values to the set. Values that are already in the set are ignored. */
    public Builder addAll(int... values) {
      for (int value : values) {
        add(value);
      }
      return this;
    }

    /** Conditionally adds a value to the set if {@code condition} is true. */
    public Builder addIf(int value, boolean condition) {
      if (condition) {
        return add(value);
      }
      return this;
    }

    /** Returns an {@link ImmutableIntSet} instance. Must only be called once. */
    public ImmutableIntSet build() {
      // build hands over this same array without copying, so the built flag must block every later
      // add or remove.
      checkState(!built);
      built = true;
      return new ImmutableIntSet(values);
    }

    /** Removes a value from the set. This is a no-op if the set doesn't contain {@code value}. */
    public Builder remove(int value) {
      checkState(!built);
      values.delete(value);
      return this;
    }

    /** Removes a list of values from the set. Values that are not in the set are ignored. */
    public Builder removeAll(int... values) {
      for (int value : values) {
        remove(value);
      }
      return this;
    }

    /** Conditionally removes a value from the set if {@code condition} is true. */
    public Builder removeIf(int value, boolean condition) {
      if (condition) {
        return remove(value);
      }
      return this;
    }

    /** Adds all values from an existing {@link ImmutableIntSet}. */
    public Builder addAll(ImmutableIntSet set) {
      // Values arrive in ascending order, which keeps append on its quick path.
      for (int i = 0; i < set.size(); i++) {
        add(set.get(i));
      }
      return this;
    }
  }

  private final SparseBooleanArray values;

  private ImmutableIntSet(SparseBooleanArray values) {
    this.values = values;
  }

  /** Returns whether the set contains a specified value. */
  public boolean contains(int value) {
    // An absent key reads as false.
    return values.get(value);
  }

  /** Returns whether the set contains any of a specified list of values. */
  public boolean containsAny(int... values) {
    for (int value : values) {
      if (contains(value)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ImmutableIntSet)) {
      return false;
    }
    ImmutableIntSet that = (ImmutableIntSet) o;
    // From SDK 24 the array's own equals is used. Below that, keys are compared by index, which
    // equals set comparison because keys stay sorted.
    if (Util.SDK_INT >= 24) {
      return values.equals(that.values);
    } else {
      if (size() != that.size()) {
        return false;
      }
      for (int i = 0; i < size(); i++) {
        if (get(i) != that.get(i)) {
          return false;
        }
      }
      return true;
    }
  }

  /** Returns the value at a given index. */
  public int get(int index) {
    // index must lie in [0, size()). Index 0 is the smallest value.
    checkIndex(index, 0, size());
    return values.keyAt(index);
  }

  @Override
  public int hashCode() {
    if (Util.SDK_INT >= 24) {
      return values.hashCode();
    } else {
      // Fallback: seed with the size, then 31*h + key. For {2, 5}: 2, 31*2+2 = 64, 31*64+5 = 1989.
      int hashCode = size();
      for (int i = 0; i < size(); i++) {
        hashCode = 31 * hashCode + get(i);
      }
      return hashCode;
    }
  }

  /** Returns the number of values in the set. */
  public int size() {
    return values.size();
  }
}
