package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_controller_bottom_tab_view, as the data-binding compiler writes the abstract class: the views with ids
 * that ControllerBottomTabBindingImpl maps, and its variables.
 */
public abstract class ControllerBottomTabBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton btnFastForward;

    @NonNull
    public final android.widget.ImageButton btnHrmDevices;

    @NonNull
    public final android.widget.ImageButton btnRetreatQuickly;

    @NonNull
    public final android.widget.ImageButton btnSetting;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline9;

    @NonNull
    public final android.widget.LinearLayout llInteraction;

    @NonNull
    public final android.widget.LinearLayout llNormal;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.view.View vPermissionsFlag;

    @Nullable
    protected com.sysato.taurus.widget.ControllerBottomTabView tabView;

    protected ControllerBottomTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageButton btnFastForward,
            android.widget.ImageButton btnHrmDevices,
            android.widget.ImageButton btnRetreatQuickly,
            android.widget.ImageButton btnSetting,
            androidx.constraintlayout.widget.Guideline guideline9,
            android.widget.LinearLayout llInteraction,
            android.widget.LinearLayout llNormal,
            android.widget.TextView tvTitle,
            android.view.View vPermissionsFlag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFastForward = btnFastForward;
        this.btnHrmDevices = btnHrmDevices;
        this.btnRetreatQuickly = btnRetreatQuickly;
        this.btnSetting = btnSetting;
        this.guideline9 = guideline9;
        this.llInteraction = llInteraction;
        this.llNormal = llNormal;
        this.tvTitle = tvTitle;
        this.vPermissionsFlag = vPermissionsFlag;
    }

    public abstract void setTabView(@Nullable com.sysato.taurus.widget.ControllerBottomTabView tabView);

    @Nullable
    public com.sysato.taurus.widget.ControllerBottomTabView getTabView() {
        return tabView;
    }

    @NonNull
    public static ControllerBottomTabBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ControllerBottomTabBindingBase>inflateInternal(inflater, R.layout.layout_controller_bottom_tab_view, root, attachToRoot, null);
    }

    @NonNull
    public static ControllerBottomTabBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ControllerBottomTabBindingBase>inflateInternal(inflater, R.layout.layout_controller_bottom_tab_view, null, false, null);
    }

    public static ControllerBottomTabBindingBase bind(@NonNull View view) {
        return (ControllerBottomTabBindingBase) bind(null, view, R.layout.layout_controller_bottom_tab_view);
    }
}
