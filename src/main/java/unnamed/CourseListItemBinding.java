/*
 * Declares the abstract binding for the item_manage_down_loaded layout. It holds public references
 * to the layout's views and a DetailViewModel slot, while a concrete subclass supplies
 * setViewModel and the binding logic. The static inflate and bind methods all go through
 * ViewDataBinding, pass the default component when none is given, and return the result cast to
 * this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.swipe.CustomSwipeLayout;

/**
 * Each view field is final and set once in the constructor, so callers reach the views through
 * these fields instead of looking them up.
 */
public abstract class CourseListItemBinding extends ViewDataBinding {
  public final TextView countText;

  public final TextView durationText;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout actionLayout;

  public final ImageView actionIcon;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final Guideline centerGuideline;

  public final Guideline endGuideline;

  public final Guideline startGuideline;

  public final TextView priceText;

  public final TextView statusText;

  public final LinearLayout tagContainer;

  public final ImageView thumbnail;

  public final TextView subtitleText;

  public final TextView titleText;

  public final CustomSwipeLayout swipeLayout;

  /**
   * The constructor leaves this null; getViewModel returns whatever a subclass has stored here.
   */
  protected DetailViewModel viewModel;

  /**
   * Arguments must arrive in this parameter order, which differs from the field declaration order;
   * swapping two views of the same type would compile but bind the wrong view.
   */
  protected CourseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, ConstraintLayout contentLayout,
      ImageView thumbnail, View divider, TextView subtitleText, ConstraintLayout actionLayout,
      ImageView actionIcon, Guideline startGuideline, Guideline centerGuideline,
      Guideline endGuideline, LinearLayout tagContainer, CustomSwipeLayout swipeLayout,
      TextView priceText, TextView durationText, TextView countText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.thumbnail = thumbnail;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.actionLayout = actionLayout;
    this.actionIcon = actionIcon;
    this.startGuideline = startGuideline;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.tagContainer = tagContainer;
    this.swipeLayout = swipeLayout;
    this.priceText = priceText;
    this.durationText = durationText;
    this.countText = countText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return viewModel;
  }

  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; when attachToRoot is true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseListItemBinding>inflateInternal(inflater, R.layout.item_manage_down_loaded, root, attachToRoot, component);
  }

  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout parameters are not resolved against any
    // container, so the caller must set them when adding the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseListItemBinding>inflateInternal(inflater, R.layout.item_manage_down_loaded, null, false, component);
  }

  public static CourseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_manage_down_loaded.
    return (CourseListItemBinding)bind(component, view, R.layout.item_manage_down_loaded);
  }
}
