package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout card_diary_train_record_folding, as the data-binding compiler writes the abstract class: the views with ids
 * that TagFlowBinding maps, and its variables.
 */
public abstract class TagBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.WarpTagFlowLayout tagLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ivBg;

    @NonNull
    public final android.widget.LinearLayout ivBadge;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvTitle;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvCount;

    protected TagBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.WarpTagFlowLayout tagLayout,
            androidx.constraintlayout.widget.ConstraintLayout ivBg,
            android.widget.LinearLayout ivBadge,
            com.sysato.taurus_common.widget.TaurusTextView tvTitle,
            com.sysato.taurus_common.widget.TaurusTextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagLayout = tagLayout;
        this.ivBg = ivBg;
        this.ivBadge = ivBadge;
        this.tvTitle = tvTitle;
        this.tvCount = tvCount;
    }

    @NonNull
    public static TagBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TagBindingBase>inflateInternal(inflater, R.layout.card_diary_train_record_folding, root, attachToRoot, null);
    }

    @NonNull
    public static TagBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TagBindingBase>inflateInternal(inflater, R.layout.card_diary_train_record_folding, null, false, null);
    }

    public static TagBindingBase bind(@NonNull View view) {
        return (TagBindingBase) bind(null, view, R.layout.card_diary_train_record_folding);
    }
}
