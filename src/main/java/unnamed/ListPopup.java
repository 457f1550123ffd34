package unnamed;

import android.widget.ListView;

/**
 * An interface for a popup window that shows a list view.
 */
public interface ListPopup {
	/**
	 * @return The list view you wish to display
	 */
	public ListView getListView();

	/**
	 * Shows the popup window view
	 */
	public void show();

	/**
	 * Dismisses the popup window view
	 */
	public void dismiss();

	/**
	 * @return True if the popup window is visible, false otherwise.
	 */
	public boolean isShowing();

}
