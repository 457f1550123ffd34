package unnamed;

import android.view.View;

/**
 * Forwards each click to the callback together with the stored position.
 */
public final class ClickHandler implements View.OnClickListener {

  final ClickCallback callback;
  final int position;

  public ClickHandler(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // Passes the position fixed at construction, not one read from the view at click time.
    callback._internalCallbackOnClick(position, v);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int position, View v);
  }
}
