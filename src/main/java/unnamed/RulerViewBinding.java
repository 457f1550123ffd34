/*
 * Data-binding holder for layout_ruler_view, taken from the R class imported from
 * com.sysato.taurus_common, exposing a DecimalScaleRulerView, a unit label and a value label, with
 * no bound variables. The short factory overloads supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads taking an explicit component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.DecimalScaleRulerView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class RulerViewBinding extends ViewDataBinding {

	public final DecimalScaleRulerView rulerView;

	public final TaurusTextView unitText;

	public final TextView valueText;

	/**
	 * Views are stored in parameter order: ruler, unit text, then value text.
	 */
	protected RulerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
							   DecimalScaleRulerView rulerView, TaurusTextView unitText, TextView valueText) {

		super(_bindingComponent, _root, _localFieldCount);
		this.rulerView = rulerView;
		this.unitText = unitText;
		this.valueText = valueText;
	}

	/**
	 * When attachToRoot is false, root only lends layout parameters and the inflated view is left
	 * unattached.
	 */
	public static RulerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static RulerViewBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static RulerViewBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static RulerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ruler_view, root, attachToRoot, component);
	}

	@Deprecated
	public static RulerViewBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ruler_view, null, false, component);
	}

	/**
	 * Binds an existing view, which must be the root of layout_ruler_view from that same R class.
	 */
	@Deprecated
	public static RulerViewBinding bind(View view, Object component) {
		return (RulerViewBinding)bind(component, view, R.layout.layout_ruler_view);
	}
}
