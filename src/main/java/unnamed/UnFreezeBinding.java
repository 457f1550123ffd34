/*
 * Data-binding holder for the activity_new_assess_course layout, holding six views, two of them
 * nested bindings, plus UnFreezeHelper and BaseViewModel variables whose setters the concrete
 * subclass implements. Static inflate and bind factories create it, with the short overloads
 * adding DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;

public abstract class UnFreezeBinding extends ViewDataBinding {

	public final View back;

	protected UnFreezeHelper unFreezeHelper;

	/**
	 * Nested binding for an included layout; its views are reached through this object, not as
	 * direct fields here.
	 */
	public final NewAssessCourseABinding pageA;

	public final NewAssessCourseBBinding pageB;

	public final ImageView ivCover;

	public final TaurusButton taurusButton;

	public final TextView tvMember;

	protected BaseViewModel viewModel;

	/**
	 * Parameter names differ from the fields: by position overlayView fills back, iconImage
	 * ivCover, leftIndicator pageA, rightIndicator pageB, actionButton taurusButton and
	 * messageText tvMember, so callers must keep this order.
	 */
	protected UnFreezeBinding(Object _bindingComponent, View _root, int _localFieldCount,
							  View overlayView, ImageView iconImage, NewAssessCourseABinding leftIndicator, 
							  NewAssessCourseBBinding rightIndicator, TaurusButton actionButton, TextView messageText) {

		super(_bindingComponent, _root, _localFieldCount);
		this.back = overlayView;
		this.ivCover = iconImage;
		this.pageA = leftIndicator;
		this.pageB = rightIndicator;
		this.taurusButton = actionButton;
		this.tvMember = messageText;
	}

	/**
	 * The getter returns only what the subclass stored in unFreezeHelper; it is null until then.
	 */
	public abstract void setUnFreezeHelper(UnFreezeHelper unFreezeHelper);

	public UnFreezeHelper getUnFreezeHelper() {
		return this.unFreezeHelper;
	}

	public abstract void setViewModel(BaseViewModel viewModel);

	public BaseViewModel getViewModel() {
		return this.viewModel;
	}

	public static UnFreezeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static UnFreezeBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static UnFreezeBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static UnFreezeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_assess_course, root, attachToRoot, component);
	}

	@Deprecated
	public static UnFreezeBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_assess_course, null, false, component);
	}

	/**
	 * Binds an existing root view of activity_new_assess_course instead of inflating one.
	 */
	@Deprecated
	public static UnFreezeBinding bind(View view, Object component) {
		return (UnFreezeBinding)bind(component, view, R.layout.activity_new_assess_course);
	}
}
