/*
 * View binding for the view_preview_young_story layout. It holds the root view plus a PlayerView
 * and a TrainingPreviewView found by id. inflate attaches the layout to the parent and binds
 * against the parent, so the parent becomes the binding root. bind looks up each required child
 * and throws a NullPointerException that names the first missing id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.virgo.R;
import com.sysato.virgo.training2.TrainingPreviewView;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Objects;

/**
 * View binding for the view_preview_young_story layout.
 */
public final class TrainingPreviewBinding implements ViewBinding {
  private final View rootView;

  public final PlayerView playerView;

  public final TrainingPreviewView previewInfo;

  private TrainingPreviewBinding(View rootView, PlayerView playerView,
      TrainingPreviewView previewInfo) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.previewInfo = previewInfo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TrainingPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is required because the layout is inflated into it and the parent itself becomes
    // the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_preview_young_story, parent);
    return bind(parent);
  }

  public static TrainingPreviewBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, and
    // only full success returns inside it. For example, if player_view is found but preview_info
    // is not, id is R.id.preview_info and the message names that resource.
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preview_info;
      TrainingPreviewView previewInfo = ViewBindings.findChildViewById(rootView, id);
      if (previewInfo == null) {
        break missingId;
      }

      return new TrainingPreviewBinding(rootView, playerView, previewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
