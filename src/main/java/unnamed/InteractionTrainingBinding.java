package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.widgets.TrainingUserDataView;

/**
 * Binds the view_training_young_story layout of an interaction course: the stage container
 * fl_training, the time and calories view v_time_calories and the debug text tv_debug_info.
 */
public final class InteractionTrainingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flTraining;

  @NonNull
  public final TextView tvDebugInfo;

  @NonNull
  public final TrainingUserDataView vTimeCalories;

  private InteractionTrainingBinding(@NonNull FrameLayout root, @NonNull FrameLayout flTraining,
      @NonNull TextView tvDebugInfo, @NonNull TrainingUserDataView vTimeCalories) {
    this.root = root;
    this.flTraining = flTraining;
    this.tvDebugInfo = tvDebugInfo;
    this.vTimeCalories = vTimeCalories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static InteractionTrainingBinding bind(@NonNull View rootView) {
    // On the first missing view, reports its resource name.
    int id;
    missingId: {
      id = R.id.fl_training;
      FrameLayout flTraining = ViewBindings.findChildViewById(rootView, id);
      if (flTraining == null) {
        break missingId;
      }

      id = R.id.tv_debug_info;
      TextView tvDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugInfo == null) {
        break missingId;
      }

      id = R.id.v_time_calories;
      TrainingUserDataView vTimeCalories = ViewBindings.findChildViewById(rootView, id);
      if (vTimeCalories == null) {
        break missingId;
      }

      return new InteractionTrainingBinding((FrameLayout) rootView, flTraining, tvDebugInfo,
          vTimeCalories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
