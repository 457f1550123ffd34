/*
 * Declares the data-binding class for the fragment_ble_device_connecting layout. It keeps final
 * references to that layout's three animation views, button container, two relative layouts and
 * three text views, plus the BleViewModel that a subclass stores through setViewModel. Every
 * static bind and inflate overload ends in a ViewDataBinding call with this layout id and casts
 * the result to this type. The shorter overloads only fill in DataBindingUtil's default component.
 */
package unnamed;

import com.sysato.taurus.ui.ble.fragment.BleViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusButtonContainer;

/**
 * Base binding for a layout driven by BleViewModel; the concrete subclass supplies
 * setViewModel and the binding logic.
 */
public abstract class ActivityViewModelBinding extends ViewDataBinding {
	
	public final SafeLottieAnimationView lottieAnimation;
	public final TaurusButtonContainer buttonContainer;
	public final SafeLottieAnimationView lottieAnimation2;
	public final SafeLottieAnimationView lottieAnimation3;
	public final RelativeLayout containerLayout;
	public final RelativeLayout containerLayout2;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView valueText;
	/**
	 * Read back by getViewModel. Nothing in this class assigns it, so it is filled only by the
	 * subclass's setViewModel.
	 */
	protected BleViewModel viewModel;
	
	/**
	 * Only stores the view references. localFieldCount goes to ViewDataBinding, which sizes its
	 * observed-field slots with it.
	 */
	protected ActivityViewModelBinding(Object bindingComponent, View root, int localFieldCount, SafeLottieAnimationView lottieAnimation, TaurusButtonContainer buttonContainer, SafeLottieAnimationView lottieAnimation2, SafeLottieAnimationView lottieAnimation3, RelativeLayout containerLayout, RelativeLayout containerLayout2, TextView titleText, TextView subtitleText, TextView valueText) {
		super(bindingComponent, root, localFieldCount);
		this.lottieAnimation = lottieAnimation;
		this.buttonContainer = buttonContainer;
		this.lottieAnimation2 = lottieAnimation2;
		this.lottieAnimation3 = lottieAnimation3;
		this.containerLayout = containerLayout;
		this.containerLayout2 = containerLayout2;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
	}
	
	public static ActivityViewModelBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	public static ActivityViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	public BleViewModel getViewModel() {
		return this.viewModel;
	}
	
	@Deprecated
	public static ActivityViewModelBinding bind(View view, Object component) {
		// Binds a view that is already inflated. The cast succeeds only if the binding created for
		// this layout is a subtype of this class.
		return (ActivityViewModelBinding)ViewDataBinding.bind(component, view, R.layout.fragment_ble_device_connecting);
	}
	
	@Deprecated
	public static ActivityViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return (ActivityViewModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_device_connecting, root, attachToRoot, component);
	}
	
	public static ActivityViewModelBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityViewModelBinding inflate(LayoutInflater inflater, Object component) {
		// Passes a null parent with attachToRoot false, so the returned root is detached and its
		// layout params are not applied from a parent.
		return (ActivityViewModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_device_connecting, (ViewGroup)null, false, component);
	}
	
	public abstract void setViewModel(BleViewModel viewModel);
}
