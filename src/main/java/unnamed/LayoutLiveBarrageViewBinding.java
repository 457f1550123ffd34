package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonGuideContainer;

/**
 * Binding for one layout resource; bind and inflate both cast to this type, so the resource must
 * generate this class.
 */
public abstract class LayoutLiveBarrageViewBinding extends ViewDataBinding {
    public final CommonGuideContainer guideContainer;

    protected LayoutLiveBarrageViewBinding(Object bindingComponent, View view, int localFieldCount, CommonGuideContainer commonGuideContainer) {
        super(bindingComponent, view, localFieldCount);
        this.guideContainer = commonGuideContainer;
    }

    /**
     * Uses the default component set through DataBindingUtil, which may be null.
     */
    public static LayoutLiveBarrageViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLiveBarrageViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveBarrageViewBinding bind(View view, Object bindingComponent) {
        // The cast throws if the view's layout was bound to a different binding class.
        return (LayoutLiveBarrageViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_live_barrage_view);
    }

    @Deprecated
    public static LayoutLiveBarrageViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (LayoutLiveBarrageViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_live_barrage_view, viewGroup, attachToParent, bindingComponent);
    }

    public static LayoutLiveBarrageViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLiveBarrageViewBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates detached with no parent, so layout params from a parent are not applied.
        return (LayoutLiveBarrageViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_live_barrage_view, (ViewGroup) null, false, bindingComponent);
    }
}
