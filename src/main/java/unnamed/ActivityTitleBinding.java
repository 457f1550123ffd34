package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout activity_title (the title bar that qqmusic_bind includes), written as the
 * data-binding compiler writes it for an included plain layout, with the view its users reach.
 */
public final class ActivityTitleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView backButton;

    private ActivityTitleBinding(@NonNull View rootView, @NonNull ImageView backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTitleBinding bind(@NonNull View rootView) {
        ImageView backButton = rootView.findViewById(R.id.back_button);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: back_button");
        }
        return new ActivityTitleBinding(rootView, backButton);
    }
}
