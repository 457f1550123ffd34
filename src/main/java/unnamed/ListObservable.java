package unnamed;

import androidx.annotation.NonNull;

/**
 * A list whose changes can be listened to.
 *
 * @param <T> The type of the list items
 */
public interface ListObservable<T> {

  /**
   * Adds a {@link ListChangeListener} to this {@code ListObservable}.
   *
   * @param listener The callback that will run
   */
  void addListListener(@NonNull ListChangeListener<T> listener);
}
