package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.widgets.NewLineLayout;

import java.util.Objects;

/**
 * View binding for the view_together_round_normal layout.
 */
public final class TogetherRoundNormalBinding implements ViewBinding {

    /** The view of type ConstraintLayout with id "cl_course_energy_layout".*/
    public final ConstraintLayout energyLayout;

    /** The view of type ConstraintLayout with id "cl_course_time_layout".*/
    public final ConstraintLayout timeLayout;

    /**The view of type ImageView with id "ic_course_label".  */
    public final ImageView courseLabelIcon;

    /** The view of type ImageView with id "ic_energy_label". */
    public final ImageView energyLabelIcon;

    /** The view of type TextView with id "tv_course_energy".*/
    public final TextView courseEnergyText;

    /** The view of type TextView with id "tv_course_label". */
    public final TextView courseLabelText;

    /** The view of type TextView with id "tv_course_time". */
    public final TextView courseTimeText;

    /** The view of type TextView with id "tv_energy_label".  */
    public final TextView energyLabelText;

    /**The view of type NewLineLayout with id "v_new_line_layout".*/
    public final NewLineLayout newLineLayout;

    /**
     * Root passed to bind. After inflate this is the caller's parent, not a view inflated into it.
     */
    private final View rootView;

    /**
     * Only bind calls this, after checking each view for null, so no field is ever null.
     */
    private TogetherRoundNormalBinding(
        View rootView,
        ConstraintLayout energyLayout,
        ConstraintLayout timeLayout,
        ImageView courseLabelIcon,
        ImageView energyLabelIcon,
        TextView courseEnergyText,
        TextView courseLabelText,
        TextView courseTimeText,
        TextView energyLabelText,
        NewLineLayout newLineLayout
    ) {
        this.rootView = rootView;
        this.energyLayout = energyLayout;
        this.timeLayout = timeLayout;
        this.courseLabelIcon = courseLabelIcon;
        this.energyLabelIcon = energyLabelIcon;
        this.courseEnergyText = courseEnergyText;
        this.courseLabelText = courseLabelText;
        this.courseTimeText = courseTimeText;
        this.energyLabelText = energyLabelText;
        this.newLineLayout = newLineLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TogetherRoundNormalBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and its id is reported below.
        int id;
        missingId: {
            id = R.id.cl_course_energy_layout;
            ConstraintLayout energyLayout = ViewBindings.findChildViewById(rootView, id);
            if (energyLayout == null) {
                break missingId;
            }

            // Checks run in this order, and the first null stops the rest; with several views
            // missing, only the earliest is reported.
            id = R.id.cl_course_time_layout;
            ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.ic_course_label;
            ImageView courseLabelIcon = ViewBindings.findChildViewById(rootView, id);
            if (courseLabelIcon == null) {
                break missingId;
            }

            id = R.id.ic_energy_label;
            ImageView energyLabelIcon = ViewBindings.findChildViewById(rootView, id);
            if (energyLabelIcon == null) {
                break missingId;
            }

            id = R.id.tv_course_energy;
            TextView courseEnergyText = ViewBindings.findChildViewById(rootView, id);
            if (courseEnergyText == null) {
                break missingId;
            }

            id = R.id.tv_course_label;
            TextView courseLabelText = ViewBindings.findChildViewById(rootView, id);
            if (courseLabelText == null) {
                break missingId;
            }

            id = R.id.tv_course_time;
            TextView courseTimeText = ViewBindings.findChildViewById(rootView, id);
            if (courseTimeText == null) {
                break missingId;
            }

            id = R.id.tv_energy_label;
            TextView energyLabelText = ViewBindings.findChildViewById(rootView, id);
            if (energyLabelText == null) {
                break missingId;
            }

            id = R.id.v_new_line_layout;
            NewLineLayout newLineLayout = ViewBindings.findChildViewById(rootView, id);
            if (newLineLayout == null) {
                break missingId;
            }

            // All nine lookups succeeded. Argument order must match the constructor, where
            // neighbours of the same type can be swapped without a compile error.
            return new TogetherRoundNormalBinding(rootView, energyLayout, timeLayout, courseLabelIcon,
                energyLabelIcon, courseEnergyText, courseLabelText, courseTimeText, energyLabelText,
                newLineLayout);
        }
        // id still holds the failed lookup, so the message carries that view's full resource name,
        // for example the name of tv_course_time if only it is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TogetherRoundNormalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Without a parent there is nowhere to attach the layout's views or to search for them
        // afterwards.
        Objects.requireNonNull(parent, "parent");
        // Views are attached straight into parent, and the result is not kept because bind
        // searches parent itself.
        inflater.inflate(R.layout.view_together_round_normal, parent);
        return bind(parent);
    }
}
