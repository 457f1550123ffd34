package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_plan_processing_user, as the data-binding compiler writes the abstract class: the views with ids
 * that PlanUserListBinding maps, and its variables.
 */
public abstract class AbstractPlanUserListBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView taurusTextView3;

    @NonNull
    public final android.view.View vLineBottom;

    @NonNull
    public final android.view.View vLineTop;

    @NonNull
    public final android.view.View vOval;

    @Nullable
    protected unnamed.ProcessingUserViewModel itemModel;

    protected AbstractPlanUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.TaurusTextView taurusTextView3,
            android.view.View vLineBottom,
            android.view.View vLineTop,
            android.view.View vOval) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taurusTextView3 = taurusTextView3;
        this.vLineBottom = vLineBottom;
        this.vLineTop = vLineTop;
        this.vOval = vOval;
    }

    public abstract void setItemModel(@Nullable unnamed.ProcessingUserViewModel itemModel);

    @Nullable
    public unnamed.ProcessingUserViewModel getItemModel() {
        return itemModel;
    }

    @NonNull
    public static AbstractPlanUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractPlanUserListBinding>inflateInternal(inflater, R.layout.item_plan_processing_user, root, attachToRoot, null);
    }

    @NonNull
    public static AbstractPlanUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<AbstractPlanUserListBinding>inflateInternal(inflater, R.layout.item_plan_processing_user, null, false, null);
    }

    public static AbstractPlanUserListBinding bind(@NonNull View view) {
        return (AbstractPlanUserListBinding) bind(null, view, R.layout.item_plan_processing_user);
    }
}
