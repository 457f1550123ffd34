package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;

import java.util.Objects;

/**
 * View binding for view_training_complete_info, which is merged into its parent: inflate attaches
 * it and binds that parent.
 */
public final class TrainingCompleteInfoBinding implements RootViewProvider {
    private final View rootView;
    public final View clCourseTimeLayout;
    public final View clCourseEnergyLayout;
    public final View clCourseBoxingCountLayout;
    public final View clCourseGroupLayout;
    public final TextView timeText;
    public final TextView energyText;
    public final TextView boxingCountText;
    public final TextView groupCountText;

    private TrainingCompleteInfoBinding(View rootView, View clCourseTimeLayout, View clCourseEnergyLayout,
                                        View clCourseBoxingCountLayout, View clCourseGroupLayout, TextView timeText,
                                        TextView energyText, TextView boxingCountText, TextView groupCountText) {
        this.rootView = rootView;
        this.clCourseTimeLayout = clCourseTimeLayout;
        this.clCourseEnergyLayout = clCourseEnergyLayout;
        this.clCourseBoxingCountLayout = clCourseBoxingCountLayout;
        this.clCourseGroupLayout = clCourseGroupLayout;
        this.timeText = timeText;
        this.energyText = energyText;
        this.boxingCountText = boxingCountText;
        this.groupCountText = groupCountText;
    }

    public static TrainingCompleteInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_training_complete_info, parent);
        return bind(parent);
    }

    public static TrainingCompleteInfoBinding bind(View rootView) {
        int[] ids = {R.id.cl_course_time_layout, R.id.cl_course_energy_layout, R.id.cl_course_boxing_count_layout,
                R.id.cl_course_group_layout, R.id.tv_course_time, R.id.tv_course_energy, R.id.tv_course_boxing_count,
                R.id.tv_course_group};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new TrainingCompleteInfoBinding(rootView, views[0], views[1], views[2], views[3], (TextView) views[4],
                (TextView) views[5], (TextView) views[6], (TextView) views[7]);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
