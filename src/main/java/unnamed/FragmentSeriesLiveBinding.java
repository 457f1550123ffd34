/*
 * Holds the views of the fragment_series_live layout for data binding, together with a
 * NewCourseDetailViewModel. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the result
 * to this type. The class is abstract, so a concrete subclass fills the final view fields through
 * the protected constructor and implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel;
import com.sysato.taurus_common.widget.TaurusButtonContainer;

public abstract class FragmentSeriesLiveBinding extends ViewDataBinding {
  public final ImageView coverImage;

  public final LinearLayout infoLayout;

  public final LinearLayout actionLayout;

  public final TextView titleText;

  public final TextView descText;

  public final TaurusButtonContainer buttonContainer;

  public final ImageView subscribeImg;

  public final TextView subscribeNum;

  public final TextView subscribeTxt;

  public final TextView unSubscribeTxt;

  /**
   * getViewModel returns this exactly as stored; it stays null until a subclass assigns it.
   */
  protected NewCourseDetailViewModel viewModel;

  /**
   * The first three arguments go to ViewDataBinding as the binding component, the root view and
   * the count of watched observable fields; the rest are child views already found in the layout.
   */
  protected FragmentSeriesLiveBinding(Object _confirmClick, View _root, int dataChange,
      ImageView coverImage, LinearLayout infoLayout, LinearLayout actionLayout,
      TextView titleText, TextView descText, TaurusButtonContainer buttonContainer, ImageView subscribeImg,
      TextView subscribeNum, TextView subscribeTxt, TextView unSubscribeTxt) {
    super(_confirmClick, _root, dataChange);
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.descText = descText;
    this.buttonContainer = buttonContainer;
    this.subscribeImg = subscribeImg;
    this.subscribeNum = subscribeNum;
    this.subscribeTxt = subscribeTxt;
    this.unSubscribeTxt = unSubscribeTxt;
  }

  public abstract void setViewModel(NewCourseDetailViewModel viewModel);

  public NewCourseDetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the view is not added to root,
   * though root still supplies its layout params.
   */
  public static FragmentSeriesLiveBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated root gets no parent layout params and is not attached
   * anywhere.
   */
  public static FragmentSeriesLiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeriesLiveBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only when the binding created for fragment_series_live is a subclass of this
    // type.
    return (FragmentSeriesLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_series_live, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSeriesLiveBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentSeriesLiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_series_live, null, false, component);
  }

  @Deprecated
  public static FragmentSeriesLiveBinding bind(View view, Object component) {
    // Wraps a view already inflated from fragment_series_live instead of inflating it again.
    return (FragmentSeriesLiveBinding) ViewDataBinding.bind(component, view, R.layout.fragment_series_live);
  }

  public static FragmentSeriesLiveBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
