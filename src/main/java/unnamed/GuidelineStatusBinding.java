/*
 * Abstract base binding for the item_search_user_info layout: it holds the layout's guideline,
 * icon, content layout and three text views as public final fields, keeps the ObservableItemList
 * view model a subclass binds, and offers static inflate and bind factories. The short factories
 * supply DataBindingUtil's default component and delegate to the deprecated overloads, which cast
 * ViewDataBinding's result to this type.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

public abstract class GuidelineStatusBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned by the concrete subclass's setViewModel; getViewModel returns it unchanged.
     */
    protected ObservableItemList mViewModel;
    public final Guideline guideline;
    public final android.widget.ImageView iconView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView tertiaryText;

    protected GuidelineStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView iconView
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        , android.widget.TextView tertiaryText
    ) {
        // _localFieldCount sizes the base class's table of observable registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
    public abstract void setViewModel(ObservableItemList ViewModel);
    public ObservableItemList getViewModel() {
        return mViewModel;
    }
    public static GuidelineStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GuidelineStatusBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GuidelineStatusBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GuidelineStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast fails unless the binding created for this layout is a GuidelineStatusBinding.
        return (GuidelineStatusBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_search_user_info, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static GuidelineStatusBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Null parent and false attachToRoot: the caller must add the returned root view itself.
        return (GuidelineStatusBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_search_user_info, null, false, bindingComponent);
    }
    @Deprecated
    public static GuidelineStatusBinding bind(android.view.View view, Object bindingComponent) {
        // Binds a view that was already inflated from item_search_user_info instead of creating
        // one.
        return (GuidelineStatusBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.item_search_user_info);
    }
}
