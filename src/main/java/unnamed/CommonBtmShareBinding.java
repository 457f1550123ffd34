/*
 * Gives typed access to the two named views of the common_btm_share_layout resource: a
 * LinearLayout of buttons and a TaurusShareView. The inflate methods build that view tree and the
 * bind methods wrap a tree already inflated from it. Both paths go through ViewDataBinding, which
 * creates the concrete subclass whose constructor fills the two final fields. The overloads
 * without a binding component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.jalderen.taurus_share.TaurusShareView;

public abstract class CommonBtmShareBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TaurusShareView shareView;

    protected CommonBtmShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttonLayout
        , TaurusShareView shareView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.shareView = shareView;
    }

    @NonNull
    public static CommonBtmShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonBtmShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast, so a binding of another class for this layout id throws
        // ClassCastException. The tree is added to root only when root is non-null and
        // attachToRoot is true.
        return (CommonBtmShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_btm_share_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonBtmShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonBtmShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false returns a detached tree, so the caller must add it
        // to a parent itself.
        return (CommonBtmShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_btm_share_layout, null, false, bindingComponent);
    }

    public static CommonBtmShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonBtmShareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a tree inflated from common_btm_share_layout, because the
        // lookup goes by that layout id.
        return (CommonBtmShareBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.common_btm_share_layout);
    }
}
