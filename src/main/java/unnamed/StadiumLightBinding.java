package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;

import java.util.Objects;

/**
 * View binding of view_stadium_bg_light, a merge layout of three stacked light rings.
 */
public final class StadiumLightBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivInnerCircle;

    @NonNull
    public final ImageView ivMiddleCircle;

    @NonNull
    public final ImageView ivOuterCircle;

    private StadiumLightBinding(@NonNull View rootView, @NonNull ImageView ivInnerCircle, @NonNull ImageView ivMiddleCircle, @NonNull ImageView ivOuterCircle) {
        this.rootView = rootView;
        this.ivInnerCircle = ivInnerCircle;
        this.ivMiddleCircle = ivMiddleCircle;
        this.ivOuterCircle = ivOuterCircle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StadiumLightBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_stadium_bg_light, parent);
        return bind(parent);
    }

    @NonNull
    public static StadiumLightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_inner_circle;
            ImageView ivInnerCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivInnerCircle == null) {
                break missingId;
            }
            id = R.id.iv_middle_circle;
            ImageView ivMiddleCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivMiddleCircle == null) {
                break missingId;
            }
            id = R.id.iv_outer_circle;
            ImageView ivOuterCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivOuterCircle == null) {
                break missingId;
            }
            return new StadiumLightBinding(rootView, ivInnerCircle, ivMiddleCircle, ivOuterCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
