/*
 * Binding for the item_playground_friend layout. It holds that layout's views as final fields and
 * one ChallengeRank item, and the concrete subclass's setItem carries the item into those views.
 * The static inflate overloads build the views and the binding from the layout. The bind overloads
 * attach a binding to a view already inflated from it. The shorter overloads only add the default
 * binding component and then delegate to the longer ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.ChallengeRank;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.OutCircleView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ChallengeRankBinding extends ViewDataBinding {

    public final OutCircleView progressRing;
    public final FrameLayout container;
    public final ImageView icon;
    public final ImageView badge;
    public final SafeLottieAnimationView animationView;
    public final TaurusTextView rankText;
    public final TextView nameText;
    public final TextView scoreText;
    public final View divider;
    /**
     * Backing value for getItem; it stays null until a subclass assigns it, because Java defaults
     * object fields to null.
     */
    protected ChallengeRank item;

    protected ChallengeRankBinding(Object _bindingComponent, View _root, int _localFieldCount
            , OutCircleView progressRing
            , FrameLayout container
            , ImageView icon
            , ImageView badge
            , SafeLottieAnimationView animationView
            , TaurusTextView rankText
            , TextView nameText
            , TextView scoreText
            , View divider
    ) {
        // The view references arrive already resolved by the caller, so the constructor only
        // stores them and performs no lookups of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressRing = progressRing;
        this.container = container;
        this.icon = icon;
        this.badge = badge;
        this.animationView = animationView;
        this.rankText = rankText;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.divider = divider;
    }

    public static ChallengeRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so callers that have no custom component can use
        // this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChallengeRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChallengeRankBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is attached to nothing, and
        // the caller must add it to a view hierarchy.
        return (ChallengeRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_playground_friend, null, false, _bindingComponent);
    }

    @Deprecated
    public static ChallengeRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object _bindingComponent) {
        // Same layout, but the parent supplies layout params and, when attachToRoot is true, also
        // receives the inflated root as a child.
        return (ChallengeRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_playground_friend, root, attachToRoot, _bindingComponent);
    }

    public ChallengeRank getItem() {
        return this.item;
    }

    /**
     * The concrete subclass implements this and decides how the item's values reach the views.
     */
    public abstract void setItem(ChallengeRank item);

    public static ChallengeRankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChallengeRankBinding bind(View view, Object component) {
        // Meant for a view inflated from item_playground_friend; the binding the library returns
        // is cast to this class.
        return (ChallengeRankBinding) bind(component, view, R.layout.item_playground_friend);
    }
}
