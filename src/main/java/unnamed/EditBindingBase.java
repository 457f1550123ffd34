package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_personal_edit, as the data-binding compiler writes the abstract class: the views with ids
 * that EditTitleBinding maps, and its variables.
 */
public abstract class EditBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText nickNameEdit;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleBar;

    @NonNull
    public final android.widget.TextView textView3;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel viewModel;

    protected EditBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText nickNameEdit,
            com.sysato.taurus_common.widget.TaurusTitleBar titleBar,
            android.widget.TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nickNameEdit = nickNameEdit;
        this.titleBar = titleBar;
        this.textView3 = textView3;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static EditBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<EditBindingBase>inflateInternal(inflater, R.layout.activity_personal_edit, root, attachToRoot, null);
    }

    @NonNull
    public static EditBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<EditBindingBase>inflateInternal(inflater, R.layout.activity_personal_edit, null, false, null);
    }

    public static EditBindingBase bind(@NonNull View view) {
        return (EditBindingBase) bind(null, view, R.layout.activity_personal_edit);
    }
}
