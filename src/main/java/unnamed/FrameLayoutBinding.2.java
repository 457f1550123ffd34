package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose only bound view is a FrameLayout; there are no variables.
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {
	
	public final FrameLayout frameLayout;
	
	protected FrameLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {
		super(bindingComponent, root, localFieldCount);
		this.frameLayout = frameLayout;
	}
	
	public static FrameLayoutBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static FrameLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static FrameLayoutBinding bind(View view, Object component) {
		// The view must belong to the frame_layout layout or the cast fails.
		return (FrameLayoutBinding)ViewDataBinding.bind(component, view, R.layout.frame_layout);
	}

	@Deprecated
	public static FrameLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return (FrameLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frame_layout, root, attachToRoot, component);
	}
	
	public static FrameLayoutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FrameLayoutBinding inflate(LayoutInflater inflater, Object component) {
		// No parent is given, so the inflated view stays detached.
		return (FrameLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frame_layout, (ViewGroup)null, false, component);
	}
}
