package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;

/**
 * Only onCreateMenu and onMenuItemSelected must be implemented. onPrepareMenu and onMenuClosed
 * default to doing nothing, so overriding them is optional.
 */
public interface MenuCallback {

  /**
   * Called when the menu should be created. Add items to the provided menu.
   * @param menu The menu to add items to.
   * @param menuInflater A menu inflater which allows to inflate items from an XML menu resource.
   */
  void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater);

  /**
   * Called right before the menu will be shown.
   * @param menu The menu which contains previously added items.
   */
  default void onPrepareMenu(@NonNull Menu menu) {}

  /**
   * Called when a menu item has been selected by the user.
   * @param menuItem The menu item that was selected.
   * @return true when the menu callback has consumed the item callback, otherwise false.
   */
  boolean onMenuItemSelected(@NonNull MenuItem menuItem);

  /**
   * Called when the menu has been closed.
   * @param menu The menu which was closed.
   */
  default void onMenuClosed(@NonNull Menu menu) {}
}
