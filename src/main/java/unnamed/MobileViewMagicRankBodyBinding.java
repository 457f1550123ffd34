package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysato.virgo.R;
import com.sysato.virgo.training.widget.UserBodyView;

/**
 * View binding of mobile_view_magic_rank_body: typed references to the child views that its users look up.
 */
public final class MobileViewMagicRankBodyBinding implements ViewBinding {
  private final View rootView;

  public final ImageView ivBgLight;

  public final ImageView ivBgStage;

  public final UserBodyView userRankView;

  private MobileViewMagicRankBodyBinding(View rootView, ImageView ivBgLight, ImageView ivBgStage, UserBodyView userRankView) {
    this.rootView = rootView;
    this.ivBgLight = ivBgLight;
    this.ivBgStage = ivBgStage;
    this.userRankView = userRankView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MobileViewMagicRankBodyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MobileViewMagicRankBodyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mobile_view_magic_rank_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MobileViewMagicRankBodyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg_light;
      ImageView ivBgLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLight == null) {
        break missingId;
      }

      id = R.id.iv_bg_stage;
      ImageView ivBgStage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgStage == null) {
        break missingId;
      }

      id = R.id.user_rank_view;
      UserBodyView userRankView = ViewBindings.findChildViewById(rootView, id);
      if (userRankView == null) {
        break missingId;
      }

      return new MobileViewMagicRankBodyBinding((View) rootView, ivBgLight, ivBgStage, userRankView);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
