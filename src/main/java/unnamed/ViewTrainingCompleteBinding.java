/*
 * View binding for the training-complete layout, holding two frame containers and a logo image.
 * inflate adds the layout into the parent and binds from the parent, so the parent becomes the
 * root; bind looks each view up by id and fails on the first one not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;

import java.util.Objects;

public final class ViewTrainingCompleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTopContainer;

  @NonNull
  public final ImageView ivLogo;

  private ViewTrainingCompleteBinding(@NonNull View rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flTopContainer, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flTopContainer = flTopContainer;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Always attaches to parent, which is why parent is checked for null first.
    inflater.inflate(R.layout.view_training_complete, parent);
    return ViewTrainingCompleteBinding.bind(parent);
  }

  @NonNull
  public static ViewTrainingCompleteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_container;
      FrameLayout flTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTopContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      return new ViewTrainingCompleteBinding((View) rootView, flContainer, flTopContainer, ivLogo);
    }
    // Reports the resource name, not the number, of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
