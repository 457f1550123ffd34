/*
 * View binding for view_stadium_body_layout: a ConstraintLayout root holding three StadiumBodyView
 * children with ids sbv_left, sbv_middle and sbv_right. inflate builds the view tree and passes it
 * to bind, which looks up each child and creates the binding only when all three are found;
 * otherwise it throws with the missing id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.training.continuous.summary.body.StadiumBodyView;

public final class ViewStadiumBodyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StadiumBodyView leftBody;

    @NonNull
    public final StadiumBodyView middleBody;

    @NonNull
    public final StadiumBodyView rightBody;

    private ViewStadiumBodyBinding(@NonNull ConstraintLayout rootView, @NonNull StadiumBodyView leftBody, @NonNull StadiumBodyView middleBody, @NonNull StadiumBodyView rightBody) {
        this.rootView = rootView;
        this.leftBody = leftBody;
        this.middleBody = middleBody;
        this.rightBody = rightBody;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewStadiumBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStadiumBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, then adds the view itself; the
        // parent still supplies layout params. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_stadium_body_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewStadiumBodyBinding bind(@NonNull View rootView) {
        // id2 always holds the id being looked up, so after a break it names the first missing
        // child.
        int id2 = R.id.sbv_left;
        // Any failed lookup breaks out of this block to the throw below; only the path where all
        // three are found returns.
        missingId: {
            StadiumBodyView leftBody = (StadiumBodyView) ViewBindings.findChildViewById(rootView, id2);
            if (leftBody == null) {
                break missingId;
            }
            id2 = R.id.sbv_middle;
            StadiumBodyView middleBody = (StadiumBodyView) ViewBindings.findChildViewById(rootView, id2);
            if (middleBody == null) {
                break missingId;
            }
            id2 = R.id.sbv_right;
            StadiumBodyView rightBody = (StadiumBodyView) ViewBindings.findChildViewById(rootView, id2);
            if (rightBody == null) {
                break missingId;
            }
            // The cast requires the root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new ViewStadiumBodyBinding((ConstraintLayout)rootView, leftBody, middleBody, rightBody);
        }

        // Example: if sbv_middle is missing, id2 is R.id.sbv_middle and the message ends with that
        // id's resource name.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
