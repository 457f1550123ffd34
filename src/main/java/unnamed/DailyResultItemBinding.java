/*
 * Binding for the fragment_plan_completion layout. It exposes plain views, three number views and
 * two bindings of included layouts, and it carries one DailyResultItemModel that the concrete
 * subclass pushes into them through setItemModel. The inflate overloads create the view tree from
 * the layout, while bind wraps a view already inflated from it. Each short overload fills in the
 * default binding component and forwards to its longer twin.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.plan.model.DailyResultItemModel;
import com.sysato.taurus_base.widget.SysatoNumberView;

public abstract class DailyResultItemBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout rather than a plain view, so the views inside it
     * are reached through this object.
     */
    public final PickerItemBinding progressView;
    public final FrameLayout container;
    public final SysatoNumberView caloriesView;
    public final SysatoNumberView proteinView;
    public final SysatoNumberView carbsView;
    /**
     * Another included layout's binding, so the widgets inside it are reached through this field
     * rather than through this class's own fields.
     */
    public final ShowTrainingResultBinding summaryView;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    /**
     * Backing value for getItemModel; it is null until a subclass assigns it.
     */
    protected DailyResultItemModel itemModel;

    protected DailyResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PickerItemBinding progressView
            , FrameLayout container
            , SysatoNumberView caloriesView
            , SysatoNumberView proteinView
            , SysatoNumberView carbsView
            , ShowTrainingResultBinding summaryView
            , TextView label1
            , TextView label2
            , TextView label3
            , TextView label4
            , View divider1
            , View divider2
            , View divider3
    ) {
        // All thirteen references are handed in already resolved, so the constructor stores them
        // as they are and does no lookups.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.container = container;
        this.caloriesView = caloriesView;
        this.proteinView = proteinView;
        this.carbsView = carbsView;
        this.summaryView = summaryView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    public static DailyResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DailyResultItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DailyResultItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached, so the caller
        // must place it in a hierarchy.
        return (DailyResultItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_completion, null, false, _bindingComponent);
    }

    @Deprecated
    public static DailyResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object _bindingComponent) {
        // When attachToRoot is true, the inflated root becomes a child of root; otherwise root
        // only supplies layout params.
        return (DailyResultItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_completion, root, attachToRoot, _bindingComponent);
    }

    public DailyResultItemModel getItemModel() {
        return this.itemModel;
    }

    /**
     * The concrete subclass implements this and decides which views the model's values update.
     */
    public abstract void setItemModel(DailyResultItemModel itemModel);

    public static DailyResultItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DailyResultItemBinding bind(View view, Object component) {
        // The view must come from fragment_plan_completion; the binding the library returns is
        // cast to this class.
        return (DailyResultItemBinding) bind(component, view, R.layout.fragment_plan_completion);
    }
}
