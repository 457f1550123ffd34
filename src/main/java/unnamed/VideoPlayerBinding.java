/*
 * Data-binding holder for the layout resource activity_login, keeping final references to its
 * seventeen views, among them an ExoPlayer PlayerView, and a LoginViewModel variable set through
 * the abstract setViewModel. Static inflate and bind factories build it; the short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads taking a
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

	public final TextView titleText;

	public final LinearLayout backLayout;

	public final RelativeLayout controlLayout;

	public final EditText inputText;

	public final RelativeLayout topLayout;

	public final RelativeLayout bottomLayout;

	public final ImageView fullscreenImage;

	public final LinearLayout progressLayout;

	public final RelativeLayout playerContainer;

	public final PlayerView playerView;

	public final ProgressBar progressBar;

	public final TextView timeText;

	public final TextView durationText;

	public final TextView speedText;

	public final TextView qualityText;

	public final ImageView lockImage;

	/**
	 * Bound variable read by getViewModel; it stays null until the subclass's setViewModel stores
	 * a value.
	 */
	protected LoginViewModel viewModel;

	public final View overlayView;

	/**
	 * overlayView is fifth in the parameter list though declared last among the fields; arguments
	 * are matched by position, so same-typed views such as the five TextViews can be swapped
	 * without a compile error.
	 */
	protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
								 TextView titleText, LinearLayout backLayout, RelativeLayout controlLayout, 
								 EditText inputText, View overlayView, RelativeLayout topLayout, 
								 RelativeLayout bottomLayout, ImageView fullscreenImage, LinearLayout progressLayout,
								 RelativeLayout playerContainer, PlayerView playerView, ProgressBar progressBar, 
								 TextView timeText, TextView durationText, TextView speedText,
								 TextView qualityText, ImageView lockImage) {

		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.backLayout = backLayout;
		this.controlLayout = controlLayout;
		this.inputText = inputText;
		this.overlayView = overlayView;
		this.topLayout = topLayout;
		this.bottomLayout = bottomLayout;
		this.fullscreenImage = fullscreenImage;
		this.progressLayout = progressLayout;
		this.playerContainer = playerContainer;
		this.playerView = playerView;
		this.progressBar = progressBar;
		this.timeText = timeText;
		this.durationText = durationText;
		this.speedText = speedText;
		this.qualityText = qualityText;
		this.lockImage = lockImage;
	}

	/**
	 * Implemented by the concrete subclass, which is where the viewModel field gets its value.
	 */
	public abstract void setViewModel(LoginViewModel viewModel);

	public LoginViewModel getViewModel() {
		return this.viewModel;
	}

	/**
	 * With attachToRoot true the view is added to root; with false, root only supplies layout
	 * parameters.
	 */
	public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * No parent is given, so the root element's layout parameters are not applied on inflation.
	 */
	public static VideoPlayerBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static VideoPlayerBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
	}

	@Deprecated
	public static VideoPlayerBinding inflate(LayoutInflater inflater, Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
	}

	/**
	 * Binds an already inflated activity_login root view instead of inflating a new one.
	 */
	@Deprecated
	public static VideoPlayerBinding bind(View view, Object component) {
		return (VideoPlayerBinding)bind(component, view, R.layout.activity_login);
	}
}
