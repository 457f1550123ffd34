/*
 * Data-binding holder for one layout resource that exposes its FrameLayout as a final field. All
 * the static bind and inflate methods end in ViewDataBinding.bind or inflateInternal with the same
 * layout ID. The undeprecated overloads fill in DataBindingUtil's default component and delegate.
 * Each cast assumes the library returns an instance of this class for that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    protected FrameLayoutBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.frameLayout = frameLayout;
    }

    public static FrameLayoutBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches the inflated root to viewGroup only when z is true; the one-argument inflate below
     * passes a null parent and false instead.
     */
    public static FrameLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameLayoutBinding bind(View view, Object obj) {
        return (FrameLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.activity_official_flutter_container);
    }

    @Deprecated
    public static FrameLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FrameLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_official_flutter_container, viewGroup, z, obj);
    }

    public static FrameLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameLayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FrameLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_official_flutter_container, null, false, obj);
    }
}
