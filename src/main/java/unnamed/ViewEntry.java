/*
 * Unchangeable holder that pairs a view with its position and an optional string tag.
 */
package unnamed;

import android.view.View;

/**
 * Wraps information about a view.
 */
public final class ViewEntry {
    public final View view;
    public final int position;
    public final String tag;

    @Deprecated
    public ViewEntry(View view, int position) {
      // This constructor leaves tag as null.
      this(view, position, null);
    }

    @Deprecated
    public ViewEntry(View view, int position, String tag) {
      this.view = view;
      this.position = position;
      this.tag = tag;
    }
  }
