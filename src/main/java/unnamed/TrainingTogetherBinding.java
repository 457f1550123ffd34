/*
 * Binds the view_training_together layout. inflate builds the view tree, then bind looks up each
 * required child by ID and stores it in a public final field. A missing child stops bind with a
 * NullPointerException that names the first resource not found. contentLayout is the root itself
 * rather than a looked-up child.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.training.together.stage.MagicGroupBodyLayoutView;

public final class TrainingTogetherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBackward;

    @NonNull
    public final Button btnForward;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flTraining;

    @NonNull
    public final LinearLayout llDebug;

    @NonNull
    public final MagicGroupBodyLayoutView tblBody;

    @NonNull
    public final TextView tvDebug;

    private TrainingTogetherBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBackward,
            @NonNull Button btnForward, @NonNull Button btnStart,
            @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout flContainer,
            @NonNull FrameLayout flTraining, @NonNull LinearLayout llDebug,
            @NonNull MagicGroupBodyLayoutView tblBody, @NonNull TextView tvDebug) {
        this.rootView = rootView;
        this.btnBackward = btnBackward;
        this.btnForward = btnForward;
        this.btnStart = btnStart;
        this.contentLayout = contentLayout;
        this.flContainer = flContainer;
        this.flTraining = flTraining;
        this.llDebug = llDebug;
        this.tblBody = tblBody;
        this.tvDebug = tvDebug;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainingTogetherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not applied against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrainingTogetherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so the returned view is the layout's root and not the
        // parent; attaching, when asked, happens on the next line.
        View root = inflater.inflate(R.layout.view_training_together, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainingTogetherBinding bind(@NonNull View rootView) {
        // Holds the ID being tried, so after a break the error message names exactly the view that
        // was not found.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw; only a full set of
        // views reaches the return inside it.
        missingId: {
            id = R.id.btn_backward;
            Button btnBackward = ViewBindings.findChildViewById(rootView, id);
            if (btnBackward == null) {
                break missingId;
            }

            id = R.id.btn_forward;
            Button btnForward = ViewBindings.findChildViewById(rootView, id);
            if (btnForward == null) {
                break missingId;
            }

            id = R.id.btn_start;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            // The root is reused as contentLayout with no lookup; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fl_training;
            FrameLayout flTraining = ViewBindings.findChildViewById(rootView, id);
            if (flTraining == null) {
                break missingId;
            }

            id = R.id.ll_debug;
            LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
            if (llDebug == null) {
                break missingId;
            }

            id = R.id.tbl_body;
            MagicGroupBodyLayoutView tblBody = ViewBindings.findChildViewById(rootView, id);
            if (tblBody == null) {
                break missingId;
            }

            id = R.id.tv_debug;
            TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
            if (tvDebug == null) {
                break missingId;
            }

            return new TrainingTogetherBinding((ConstraintLayout) rootView, btnBackward, btnForward,
                    btnStart, contentLayout, flContainer, flTraining, llDebug, tblBody, tvDebug);
        }
        // getResourceName turns the numeric ID into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
