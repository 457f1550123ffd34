/*
 * View binding that resolves three required child views by id. It can be built either from an
 * existing root or by inflating the layout into a parent, and it throws when any of the three
 * views is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.training.widget.RadiusGradientBgLayout;

import java.util.Objects;

/**
 * View binding for the stadium loudspeaker layout.
 */
public final class LoudspeakerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLoudspeaker;

  @NonNull
  public final RadiusGradientBgLayout rgbLayout;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; instances come only from bind once all views are found.
   */
  private LoudspeakerBinding(@NonNull View rootView, @NonNull ImageView ivLoudspeaker,
      @NonNull RadiusGradientBgLayout rgbLayout, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivLoudspeaker = ivLoudspeaker;
    this.rgbLayout = rgbLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into the given parent {@link ViewGroup} and binds it.
   */
  @NonNull
  public static LoudspeakerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached straight into parent, which then becomes the binding's root, so
    // parent must not be null.
    Objects.requireNonNull(parent, "parent");
    // Because a parent is passed, the inflated views are added to it; the returned view is not
    // used.
    inflater.inflate(R.layout.view_stadium_loudspeaker, parent);
    // Binding from parent means getRoot returns the parent itself.
    return bind(parent);
  }

  /**
   * Binds the child views of the given root {@link View}.
   */
  @NonNull
  public static LoudspeakerBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    // Any break skips the return and falls through to the throw below.
    missingId: {
      id = R.id.iv_loudspeaker;
      ImageView ivLoudspeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivLoudspeaker == null) {
        break missingId;
      }

      id = R.id.rgb_layout;
      RadiusGradientBgLayout rgbLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgbLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LoudspeakerBinding(rootView, ivLoudspeaker, rgbLayout, tvTips);
    }
    // Turns the numeric id into its resource name, in package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
