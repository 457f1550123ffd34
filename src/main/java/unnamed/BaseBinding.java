package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout plan_detail_day_item, as the data-binding compiler writes the abstract class: the views with ids
 * that ItemBinding maps, and its variables.
 */
public abstract class BaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout itemSeqView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView extendsRecyclerView;

    @NonNull
    public final android.widget.TextView itemCoverImg;

    @NonNull
    public final android.widget.TextView extendsFrameLayout;

    @NonNull
    public final android.widget.TextView itemNickname;

    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout itemSeqView,
            androidx.recyclerview.widget.RecyclerView extendsRecyclerView,
            android.widget.TextView itemCoverImg,
            android.widget.TextView extendsFrameLayout,
            android.widget.TextView itemNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSeqView = itemSeqView;
        this.extendsRecyclerView = extendsRecyclerView;
        this.itemCoverImg = itemCoverImg;
        this.extendsFrameLayout = extendsFrameLayout;
        this.itemNickname = itemNickname;
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseBinding>inflateInternal(inflater, R.layout.plan_detail_day_item, root, attachToRoot, null);
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BaseBinding>inflateInternal(inflater, R.layout.plan_detail_day_item, null, false, null);
    }

    public static BaseBinding bind(@NonNull View view) {
        return (BaseBinding) bind(null, view, R.layout.plan_detail_day_item);
    }
}
