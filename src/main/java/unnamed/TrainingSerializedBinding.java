/*
 * View binding for the view_training_serialized layout: inflate creates the layout and delegates
 * to bind. bind finds the two frame containers and the debug text view under the root and wraps
 * them with the root ConstraintLayout. Every child is required, so a layout lacking one fails at
 * bind time with the resource name of the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;

public final class TrainingSerializedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTraining;

  @NonNull
  public final TextView tvDebug;

  private TrainingSerializedBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flTraining,
      @NonNull TextView tvDebug) {
    this.root = root;
    this.flContainer = flContainer;
    this.flTraining = flTraining;
    this.tvDebug = tvDebug;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrainingSerializedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingSerializedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies its layout parameters. The view is
    // attached afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_training_serialized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingSerializedBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_training;
      FrameLayout flTraining = ViewBindings.findChildViewById(rootView, id);
      if (flTraining == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new TrainingSerializedBinding((ConstraintLayout) rootView, flContainer, flTraining,
          tvDebug);
    }
    // id still holds the lookup that broke out of the block, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
