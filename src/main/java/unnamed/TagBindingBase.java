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
    public final com.sysato.taurus_common.widget.WarpTagFlowLayout dislikeTextView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flexboxLayout;

    @NonNull
    public final android.widget.LinearLayout operationPanelRootView;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView deleteDislikeTagsButton;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView resetButton;

    protected TagBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.WarpTagFlowLayout dislikeTextView,
            androidx.constraintlayout.widget.ConstraintLayout flexboxLayout,
            android.widget.LinearLayout operationPanelRootView,
            com.sysato.taurus_common.widget.TaurusTextView deleteDislikeTagsButton,
            com.sysato.taurus_common.widget.TaurusTextView resetButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dislikeTextView = dislikeTextView;
        this.flexboxLayout = flexboxLayout;
        this.operationPanelRootView = operationPanelRootView;
        this.deleteDislikeTagsButton = deleteDislikeTagsButton;
        this.resetButton = resetButton;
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
