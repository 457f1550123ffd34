/*
 * Abstract base binding for the main_latest_launch_card_view layout: it exposes the layout's six
 * views as public final fields, holds the HomeContent a subclass binds, and offers static inflate
 * and bind factories. The short factories add DataBindingUtil's default component and call the
 * deprecated overloads, which create the binding through ViewDataBinding and cast it to this type.
 */
package unnamed;

import android.view.View;

public abstract class MainLatestLaunchCardViewBinding extends androidx.databinding.ViewDataBinding {

    public final com.sysato.taurus_base.widget.SafeLottieAnimationView animationView;
    public final android.widget.LinearLayout contentLayout;
    public final com.sysato.taurus_common.widget.TaurusTextView actionText;
    public final android.widget.LinearLayout footerLayout;
    public final com.sysato.taurus_common.widget.TaurusTextView subtitleText;
    public final android.widget.TextView titleText;
    /**
     * Set by the concrete subclass's setHomeContent; getHomeContent only returns it.
     */
    protected com.sysato.taurus.ui.main.datasource.entity.HomeContent mHomeContent;

    /**
     * Parameter order differs from field order: a subclass must pass the animation, content,
     * footer, title, subtitle and then action views, or views land in the wrong fields where types
     * match (content and footer are both LinearLayouts, subtitle and action both TaurusTextViews).
     */
    protected MainLatestLaunchCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_base.widget.SafeLottieAnimationView animationView
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout footerLayout
        , android.widget.TextView titleText
        , com.sysato.taurus_common.widget.TaurusTextView subtitleText
        , com.sysato.taurus_common.widget.TaurusTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setHomeContent(com.sysato.taurus.ui.main.datasource.entity.HomeContent HomeContent);
    public com.sysato.taurus.ui.main.datasource.entity.HomeContent getHomeContent() {
        return mHomeContent;
    }
    public static MainLatestLaunchCardViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent the root is not attached; the caller adds it.
     */
    public static MainLatestLaunchCardViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainLatestLaunchCardViewBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainLatestLaunchCardViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast fails unless the binding created for this layout is a
        // MainLatestLaunchCardViewBinding.
        return (MainLatestLaunchCardViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.main_latest_launch_card_view, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static MainLatestLaunchCardViewBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (MainLatestLaunchCardViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.main_latest_launch_card_view, null, false, bindingComponent);
    }
    @Deprecated
    public static MainLatestLaunchCardViewBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an already inflated view instead of creating one.
        return (MainLatestLaunchCardViewBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.main_latest_launch_card_view);
    }
}
