package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.sysato.virgo.R;

/**
 * View binding of view_together_group_photo_mobile: the group photo page of a together class on the mobile layout.
 */
public final class TogetherGroupPhotoMobileBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private TogetherGroupPhotoMobileBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TogetherGroupPhotoMobileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_together_group_photo_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TogetherGroupPhotoMobileBinding bind(@NonNull View rootView) {
        return new TogetherGroupPhotoMobileBinding(rootView);
    }
}
