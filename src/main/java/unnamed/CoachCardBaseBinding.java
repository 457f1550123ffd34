package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base as the data-binding compiler writes the abstract class: the views with ids that
 * CoachCardBinding maps, and its variables.
 */
public abstract class CoachCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.ImageView funcCoachFlag;

    @NonNull
    public final android.widget.TextView messageView;

    @NonNull
    public final android.widget.LinearLayout response;

    @Nullable
    protected CourseCoachViewModel mViewModel;

    protected CoachCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView iconView,
            android.widget.ImageView funcCoachFlag,
            android.widget.TextView messageView,
            android.widget.LinearLayout response) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.funcCoachFlag = funcCoachFlag;
        this.messageView = messageView;
        this.response = response;
    }

    public abstract void setViewModel(@Nullable CourseCoachViewModel viewModel);

    @Nullable
    public CourseCoachViewModel getViewModel() {
        return mViewModel;
    }

}
