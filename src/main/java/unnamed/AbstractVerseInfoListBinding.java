package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_course_summary_tab_verse, as the data-binding compiler writes the abstract class: the views with ids
 * that VerseInfoListBinding maps, and its variables.
 */
public abstract class AbstractVerseInfoListBinding extends ViewDataBinding {

    @Nullable
    protected com.sysato.taurus.ui.summary.model.item.VerseInfoItemModel mItemModel;

    protected AbstractVerseInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemModel(@Nullable com.sysato.taurus.ui.summary.model.item.VerseInfoItemModel itemModel);

    @Nullable
    public com.sysato.taurus.ui.summary.model.item.VerseInfoItemModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static AbstractVerseInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractVerseInfoListBinding>inflateInternal(inflater, R.layout.layout_course_summary_tab_verse, root, attachToRoot, null);
    }

    @NonNull
    public static AbstractVerseInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<AbstractVerseInfoListBinding>inflateInternal(inflater, R.layout.layout_course_summary_tab_verse, null, false, null);
    }

    public static AbstractVerseInfoListBinding bind(@NonNull View view) {
        return (AbstractVerseInfoListBinding) bind(null, view, R.layout.layout_course_summary_tab_verse);
    }
}
