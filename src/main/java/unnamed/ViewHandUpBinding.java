package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.virgo.R;

/**
 * View binding for view_hand_up, which is merged into its parent: bind takes that parent.
 */
public final class ViewHandUpBinding implements RootViewProvider {
    private final View rootView;
    public final LottieAnimationView progressBar;
    public final TextView title;

    private ViewHandUpBinding(View rootView, LottieAnimationView progressBar, TextView title) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.title = title;
    }

    public static ViewHandUpBinding bind(View rootView) {
        int id = R.id.progress_bar;
        LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new ViewHandUpBinding(rootView, progressBar, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
