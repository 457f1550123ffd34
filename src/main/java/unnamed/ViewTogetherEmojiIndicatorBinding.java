package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;

import java.util.Objects;

/**
 * The type View together emoji indicator binding.
 */
public final class ViewTogetherEmojiIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvIndex;

  private ViewTogetherEmojiIndicatorBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTogetherEmojiIndicatorBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // A view that is not found breaks out of this block, while success returns from inside it, so
    // code after the block runs only on failure.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      return new ViewTogetherEmojiIndicatorBinding(rootView, recyclerView, tvIndex);
    }
    // id still holds the lookup that failed, because each lookup sets id just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate view together emoji indicator binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @return the view together emoji indicator binding
   */
  @NonNull
  public static ViewTogetherEmojiIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the layout is attached straight into parent, so parent serves as the
    // binding's root and its children are looked up.
    inflater.inflate(R.layout.view_together_emoji_indicator, parent);
    return bind(parent);
  }
}
