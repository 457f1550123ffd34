package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;

public final class ItemDigitalGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGroupPhoto;

  @NonNull
  public final LinearLayout playersLayout;

  private ItemDigitalGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGroupPhoto,
      @NonNull LinearLayout playersLayout) {
    this.rootView = rootView;
    this.ivGroupPhoto = ivGroupPhoto;
    this.playersLayout = playersLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_digital_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_group_photo;
      ImageView ivGroupPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupPhoto == null) {
        break missingId;
      }

      id = R.id.players_layout;
      LinearLayout playersLayout = ViewBindings.findChildViewById(rootView, id);
      if (playersLayout == null) {
        break missingId;
      }

      return new ItemDigitalGroupBinding((FrameLayout) rootView, ivGroupPhoto, playersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
