package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.sysato.virgo.R;
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView;
import java.util.Objects;

/**
 * View binding of view_training_sub_section_pace, inflated into its parent.
 */
public final class TrainingSubSectionPaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontDelegateLottieAnimationView countView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final FontDelegateLottieAnimationView multiHitView;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ImageView paceIcon;

  @NonNull
  public final LottieAnimationView paceLottie;

  private TrainingSubSectionPaceBinding(@NonNull View rootView,
      @NonNull FontDelegateLottieAnimationView countView, @NonNull TextView hintView,
      @NonNull FontDelegateLottieAnimationView multiHitView, @NonNull TextView noticeText,
      @NonNull ImageView paceIcon, @NonNull LottieAnimationView paceLottie) {
    this.rootView = rootView;
    this.countView = countView;
    this.hintView = hintView;
    this.multiHitView = multiHitView;
    this.noticeText = noticeText;
    this.paceIcon = paceIcon;
    this.paceLottie = paceLottie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingSubSectionPaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_training_sub_section_pace, parent);
    return bind(parent);
  }

  @NonNull
  public static TrainingSubSectionPaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count_view;
      FontDelegateLottieAnimationView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }
      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }
      id = R.id.multi_hit_view;
      FontDelegateLottieAnimationView multiHitView = ViewBindings.findChildViewById(rootView, id);
      if (multiHitView == null) {
        break missingId;
      }
      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }
      id = R.id.pace_icon;
      ImageView paceIcon = ViewBindings.findChildViewById(rootView, id);
      if (paceIcon == null) {
        break missingId;
      }
      id = R.id.pace_lottie;
      LottieAnimationView paceLottie = ViewBindings.findChildViewById(rootView, id);
      if (paceLottie == null) {
        break missingId;
      }
      return new TrainingSubSectionPaceBinding(rootView, countView, hintView, multiHitView,
          noticeText, paceIcon, paceLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
