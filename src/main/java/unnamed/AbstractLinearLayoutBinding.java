package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_comment_detail_blank, as the data-binding compiler writes the abstract class: the views with ids
 * that LinearLayoutBinding maps, and its variables.
 */
public abstract class AbstractLinearLayoutBinding extends ViewDataBinding {

    protected AbstractLinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AbstractLinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractLinearLayoutBinding>inflateInternal(inflater, R.layout.activity_comment_detail_blank, root, attachToRoot, null);
    }

    @NonNull
    public static AbstractLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<AbstractLinearLayoutBinding>inflateInternal(inflater, R.layout.activity_comment_detail_blank, null, false, null);
    }

    public static AbstractLinearLayoutBinding bind(@NonNull View view) {
        return (AbstractLinearLayoutBinding) bind(null, view, R.layout.activity_comment_detail_blank);
    }
}
