package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_ai_action_view, as the data-binding compiler writes the abstract class: the views with ids
 * that EquipLayoutBinding maps, and its variables.
 */
public abstract class EquipLayoutBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.LinearLayout equipLayout;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView tvChallenge;

    @NonNull
    public final android.view.View leftEquipDivider;

    @NonNull
    public final android.view.View rightEquipDivider;

    protected EquipLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout contentLayout,
            android.widget.LinearLayout equipLayout,
            android.widget.LinearLayout rootLayout,
            android.widget.TextView tvChallenge,
            android.view.View leftEquipDivider,
            android.view.View rightEquipDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.equipLayout = equipLayout;
        this.rootLayout = rootLayout;
        this.tvChallenge = tvChallenge;
        this.leftEquipDivider = leftEquipDivider;
        this.rightEquipDivider = rightEquipDivider;
    }

    @NonNull
    public static EquipLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<EquipLayoutBindingBase>inflateInternal(inflater, R.layout.layout_ai_action_view, root, attachToRoot, null);
    }

    @NonNull
    public static EquipLayoutBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<EquipLayoutBindingBase>inflateInternal(inflater, R.layout.layout_ai_action_view, null, false, null);
    }

    public static EquipLayoutBindingBase bind(@NonNull View view) {
        return (EquipLayoutBindingBase) bind(null, view, R.layout.layout_ai_action_view);
    }
}
