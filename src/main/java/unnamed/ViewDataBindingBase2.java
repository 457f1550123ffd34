package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.summary.model.CourseSummaryModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

/**
 * Binding base for a layout with a title bar, summary rows, a list and three view stubs.
 * Subclasses implement setViewModel and the binding logic.
 */
public abstract class ViewDataBindingBase2 extends ViewDataBinding {
   public final ErrorRetryView errorRetryView;
   public final TaurusTitleBar titleBar;
   public final LinearLayout summaryLayout1;
   public final LinearLayout summaryLayout2;
   public final LinearLayout summaryLayout3;
   public final LinearLayout summaryLayout4;
   public final LinearLayout summaryLayout5;
   public final RecyclerView recyclerView;
   public final TextView headerText;
   public final TextView summaryText1;
   public final TextView summaryText2;
   public final TextView summaryText3;
   public final TextView summaryText4;
   public final View divider1;
   public final View divider2;
   public final View divider3;
   public final ImageView imageView;
   /**
    * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
    */
   protected CourseSummaryModel viewModel;
   public final ViewStubProxy observable1;
   public final ViewStubProxy observable2;
   public final ViewStubProxy observable3;

   protected ViewDataBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, ErrorRetryView errorRetryView, TaurusTitleBar titleBar, LinearLayout summaryLayout1, LinearLayout summaryLayout2, LinearLayout summaryLayout3, LinearLayout summaryLayout4, LinearLayout summaryLayout5, RecyclerView recyclerView, TextView headerText, TextView summaryText1, TextView summaryText2, TextView summaryText3, TextView summaryText4, View divider1, View divider2, View divider3, ImageView imageView, ViewStubProxy observable1, ViewStubProxy observable2, ViewStubProxy observable3) {
      // _localFieldCount tells the base class how many observable fields it must track.
      super(_bindingComponent, _root, _localFieldCount);
      this.errorRetryView = errorRetryView;
      this.titleBar = titleBar;
      this.summaryLayout1 = summaryLayout1;
      this.summaryLayout2 = summaryLayout2;
      this.summaryLayout3 = summaryLayout3;
      this.summaryLayout4 = summaryLayout4;
      this.summaryLayout5 = summaryLayout5;
      this.recyclerView = recyclerView;
      this.headerText = headerText;
      this.summaryText1 = summaryText1;
      this.summaryText2 = summaryText2;
      this.summaryText3 = summaryText3;
      this.summaryText4 = summaryText4;
      this.divider1 = divider1;
      this.divider2 = divider2;
      this.divider3 = divider3;
      this.imageView = imageView;
      this.observable1 = observable1;
      this.observable2 = observable2;
      this.observable3 = observable3;
   }

   public abstract void setViewModel(CourseSummaryModel var1);

   public CourseSummaryModel getViewModel() {
      return this.viewModel;
   }

   /**
    * Uses the default binding component; the overloads below take an explicit one.
    */
   public static ViewDataBindingBase2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ViewDataBindingBase2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // Every inflate and bind path uses this same layout id, so this class only fits that layout.
      return (ViewDataBindingBase2)ViewDataBinding.inflateInternal(inflater, 2131558473, root, attachToRoot, component);
   }

   public static ViewDataBindingBase2 inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ViewDataBindingBase2 inflate(LayoutInflater inflater, Object component) {
      // Parent is null and attachToRoot is false, so the caller must add the root view to a
      // hierarchy.
      return (ViewDataBindingBase2)ViewDataBinding.inflateInternal(inflater, 2131558473, (ViewGroup)null, false, component);
   }

   public static ViewDataBindingBase2 bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ViewDataBindingBase2 bind(View view, Object component) {
      // The view must come from this layout, or the cast to this type fails.
      return (ViewDataBindingBase2)ViewDataBinding.bind(component, view, 2131558473);
   }
}
