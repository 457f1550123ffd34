package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysato.virgo.R;
import java.util.Objects;

/**
 * View binding of view_health_measure_complete, inflated into its parent.
 */
public final class HealthMeasureCompleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCourseName;

  private HealthMeasureCompleteBinding(@NonNull View rootView, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthMeasureCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_health_measure_complete, parent);
    return bind(parent);
  }

  @NonNull
  public static HealthMeasureCompleteBinding bind(@NonNull View rootView) {
    int id = R.id.tv_course_name;
    TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
    if (tvCourseName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HealthMeasureCompleteBinding(rootView, tvCourseName);
  }
}
