/*
 * Exposes the avatar ImageView of the item_processing_user layout together with a bindable
 * PlanProcessingUser.User item. Instances come from inflate, which builds the view tree, or from
 * bind, which wraps a tree already inflated from that layout. ViewDataBinding creates the concrete
 * subclass, which fills avatarImage and implements setItem. The overloads without a component
 * argument look up DataBindingUtil's default component and forward to the deprecated ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.PlanProcessingUser;

public abstract class PlanUserItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    /**
     * Null until the subclass's setItem assigns it; getItem returns this field unchanged.
     */
    @Bindable
    protected PlanProcessingUser.User item;

    protected PlanUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }

    public abstract void setItem(@Nullable PlanProcessingUser.User item);

    @Nullable
    public PlanProcessingUser.User getItem() {
        return item;
    }

    @NonNull
    public static PlanUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlanUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot true, the new tree is added to root. The returned
        // binding is cast, so a mismatched layout mapping fails with ClassCastException.
        return (PlanUserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_processing_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlanUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlanUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and false give a detached tree that the caller must place in a parent.
        return (PlanUserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_processing_user, null, false, bindingComponent);
    }

    public static PlanUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanUserItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_processing_user tree for the lookup and cast to
        // yield this type.
        return (PlanUserItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_processing_user);
    }
}
