package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_common, as the data-binding compiler writes the abstract class: the views with ids
 * that PlanBinding maps, and its variables.
 */
public abstract class BaseActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView moreText;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final android.widget.TextView mealList;

    @NonNull
    public final android.widget.TextView content;

    @NonNull
    public final android.widget.ImageView backgroundTop;

    @NonNull
    public final android.view.View cardSplit;

    @NonNull
    public final android.view.View mealTop;

    @NonNull
    public final android.widget.ScrollView bottomBackground;

    @NonNull
    public final android.widget.LinearLayout cardCradule;

    @NonNull
    public final android.widget.TextView tagAddWatchPlan;

    @NonNull
    public final android.widget.TextView title;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel mViewModel;

    protected BaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView moreText,
            android.widget.RelativeLayout rootLayout,
            android.widget.TextView mealList,
            android.widget.TextView content,
            android.widget.ImageView backgroundTop,
            android.view.View cardSplit,
            android.view.View mealTop,
            android.widget.ScrollView bottomBackground,
            android.widget.LinearLayout cardCradule,
            android.widget.TextView tagAddWatchPlan,
            android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreText = moreText;
        this.rootLayout = rootLayout;
        this.mealList = mealList;
        this.content = content;
        this.backgroundTop = backgroundTop;
        this.cardSplit = cardSplit;
        this.mealTop = mealTop;
        this.bottomBackground = bottomBackground;
        this.cardCradule = cardCradule;
        this.tagAddWatchPlan = tagAddWatchPlan;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseActivityBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, null);
    }

    @NonNull
    public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BaseActivityBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, null);
    }

    public static BaseActivityBinding bind(@NonNull View view) {
        return (BaseActivityBinding) bind(null, view, R.layout.dialog_common);
    }
}
