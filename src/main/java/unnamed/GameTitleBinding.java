package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.taurus.R;

/**
 * View binding for the game page's title row with the settings icon (layout view_game_title).
 */
public final class GameTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSetting;

  private GameTitleBinding(@NonNull View rootView, @NonNull ImageView ivSetting) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_game_title, parent);
    return bind(parent);
  }

  @NonNull
  public static GameTitleBinding bind(@NonNull View rootView) {
    ImageView ivSetting = ViewBindings.findChildViewById(rootView, R.id.iv_setting);
    if (ivSetting == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.iv_setting)));
    }
    return new GameTitleBinding(rootView, ivSetting);
  }
}
