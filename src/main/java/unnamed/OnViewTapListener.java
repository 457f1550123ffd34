/*
 * Callback that receives a tapped view and the x and y coordinates of the tap.
 */
package unnamed;

import android.view.View;

public interface OnViewTapListener {
	void onViewTap(View view, float x, float y);
}
