/*
 * Abstract data-binding base for the item_area_select layout. It holds the title, subtitle and
 * value text views, a divider view, and a view model that subclasses receive through the abstract
 * setViewModel. The static bind and inflate overloads all end in ViewDataBinding.bind or
 * inflateInternal with R.layout.item_area_select. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AreaSelectBindingBase extends ViewDataBinding {
   /**
    * Never assigned in this class, so getViewModel returns null unless a subclass sets it.
    */
   protected AreaSelectViewModel viewModel;
   public final View divider;
   public final TextView subtitleText;
   public final TextView titleText;
   public final TextView valueText;

   protected AreaSelectBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView valueText, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.divider = divider;
   }

   public static AreaSelectBindingBase bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static AreaSelectBindingBase bind(View view, Object component) {
      // The cast only succeeds if the binding created for item_area_select is an
      // AreaSelectBindingBase subclass; otherwise it throws ClassCastException.
      return (AreaSelectBindingBase)ViewDataBinding.bind(component, view, R.layout.item_area_select);
   }

   public static AreaSelectBindingBase inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   public static AreaSelectBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static AreaSelectBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (AreaSelectBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_area_select, root, attachToRoot, component);
   }

   @Deprecated
   public static AreaSelectBindingBase inflate(LayoutInflater inflater, Object component) {
      // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
      // hierarchy itself.
      return (AreaSelectBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_area_select, (ViewGroup)null, false, component);
   }

   public AreaSelectViewModel getViewModel() {
      return this.viewModel;
   }

   public abstract void setViewModel(AreaSelectViewModel viewModel);
}
