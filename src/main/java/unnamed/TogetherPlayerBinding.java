package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysato.virgo.R;

/**
 * View binding of view_together_player: typed references to the child views that its users look up.
 */
public final class TogetherPlayerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivCoach;

  public final ImageView ivEmoji;

  public final ImageView ivUserAvatar;

  public final TextView tvUserName;

  private TogetherPlayerBinding(FrameLayout rootView, ImageView ivCoach, ImageView ivEmoji, ImageView ivUserAvatar, TextView tvUserName) {
    this.rootView = rootView;
    this.ivCoach = ivCoach;
    this.ivEmoji = ivEmoji;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserName = tvUserName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TogetherPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TogetherPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_together_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TogetherPlayerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_coach;
      ImageView ivCoach = ViewBindings.findChildViewById(rootView, id);
      if (ivCoach == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new TogetherPlayerBinding((FrameLayout) rootView, ivCoach, ivEmoji, ivUserAvatar, tvUserName);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
