/*
 * Base binding for a layout that holds a CommonGuideContainer. Each bind and inflate overload
 * resolves to ViewDataBinding.bind or inflateInternal with the main_immediate_train_guide_view
 * layout and casts the result back to this type. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonGuideContainer;

public abstract class CommonGuideBinding extends ViewDataBinding {
    /**
     * Set once from the constructor argument supplied by the implementing subclass.
     */
    public final CommonGuideContainer guideContainer;

    protected CommonGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,CommonGuideContainer guideContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideContainer = guideContainer;
    }
    
    public static CommonGuideBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static CommonGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static CommonGuideBinding bind(View view, Object component) {
        return (CommonGuideBinding)ViewDataBinding.bind(component, view, R.layout.main_immediate_train_guide_view);
    }
    
    @Deprecated
    public static CommonGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CommonGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_immediate_train_guide_view, root, attachToRoot, component);
    }
    
    /**
     * Uses a null parent and attachToRoot false, so the caller must attach the returned root view
     * itself.
     */
    public static CommonGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static CommonGuideBinding inflate(LayoutInflater inflater, Object component) {
        return (CommonGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_immediate_train_guide_view, null, false, component);
    }
}
