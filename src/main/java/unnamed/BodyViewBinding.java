/*
 * Binds the inflated body layout's two BodyView children to typed fields. inflate attaches the
 * layout straight into parent and then binds parent itself as the root. bind looks up each
 * required id in a fixed order and throws on the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.emptyailibrary.ui.widget.avatar.BodyView;
import com.sysato.virgo.R;

import java.util.Objects;

public final class BodyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BodyView skeletonView;

  @NonNull
  public final BodyView viewBody;

  private BodyViewBinding(@NonNull View rootView, @NonNull BodyView skeletonView,
      @NonNull BodyView viewBody) {
    this.rootView = rootView;
    this.skeletonView = skeletonView;
    this.viewBody = viewBody;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent and no attach flag adds the layout's views to parent, so parent is
    // the view searched and returned as root.
    inflater.inflate(R.layout.view_together_group_photo_body, parent);
    return bind(parent);
  }

  @NonNull
  public static BodyViewBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block leaves id holding the id that failed, and that id is
    // named in the exception below.
    missingId: {
      id = R.id.skeleton_view;
      BodyView skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.view_body;
      BodyView viewBody = ViewBindings.findChildViewById(rootView, id);
      if (viewBody == null) {
        break missingId;
      }

      return new BodyViewBinding((View) rootView, skeletonView, viewBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
