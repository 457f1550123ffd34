/*
 * Data-binding holder for the layout_playground_hint_display layout, exposing its two
 * TaurusTextView fields and one MarqueeTextView; it declares no bound variables. Instances come
 * only from the static inflate and bind factories, where the short overloads add
 * DataBindingUtil.getDefaultComponent() and call the overloads that take a component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.widget.MarqueeTextView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class MarqueeLayoutBinding extends ViewDataBinding {

	public final TaurusTextView primaryText;

	public final TaurusTextView secondaryText;

	public final MarqueeTextView marqueeText;

	/**
	 * The three views are stored in parameter order, so the caller must pass the primary,
	 * secondary, then marquee view.
	 */
	protected MarqueeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
								   TaurusTextView primaryText, TaurusTextView secondaryText, 
								   MarqueeTextView marqueeText) {

		super(_bindingComponent, _root, _localFieldCount);
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.marqueeText = marqueeText;
	}

	public static MarqueeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates without a parent, so the layout's root layout parameters stay unapplied until the
	 * view is attached.
	 */
	public static MarqueeLayoutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static MarqueeLayoutBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MarqueeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_playground_hint_display, root, attachToRoot, component);
	}

	@Deprecated
	public static MarqueeLayoutBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_playground_hint_display, null, false, component);
	}

	/**
	 * Binds an existing view, which must be the root of layout_playground_hint_display.
	 */
	@Deprecated
	public static MarqueeLayoutBinding bind(View view, Object component) {
		return (MarqueeLayoutBinding)bind(component, view, R.layout.layout_playground_hint_display);
	}
}
