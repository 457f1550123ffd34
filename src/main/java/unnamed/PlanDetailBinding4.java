/*
 * Abstract data-binding class for the plan_custom_detail_grid_week layout, exposing a
 * non-scrolling recycler view and a title view. It also carries a plan detail view model variable.
 * Each static bind and inflate method casts the library's result for that layout id. The overloads
 * without a component argument pass the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel;
import com.sysato.taurus_common.widget.NoneScrollRecycleView;

public abstract class PlanDetailBinding4 extends ViewDataBinding {
   public final NoneScrollRecycleView recyclerView;
   public final TextView titleView;
   /**
    * Read back through getViewModel, and assigned only by the subclass's setter.
    */
   protected PlanDetailViewModel viewModel;

   protected PlanDetailBinding4(Object bindingComponent, View root, int localFieldCount, NoneScrollRecycleView recyclerView, TextView titleView) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
      this.titleView = titleView;
   }

   public static PlanDetailBinding4 bind(View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   public static PlanDetailBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   public PlanDetailViewModel getViewModel() {
      return this.viewModel;
   }

   @Deprecated
   public static PlanDetailBinding4 bind(View view, Object component) {
      // The cast assumes the view was inflated from this layout.
      return (PlanDetailBinding4)ViewDataBinding.bind(component, view, R.layout.plan_custom_detail_grid_week);
   }

   @Deprecated
   public static PlanDetailBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // attachToRoot follows LayoutInflater: when true, the new views are added to root.
      return (PlanDetailBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.plan_custom_detail_grid_week, root, attachToRoot, component);
   }

   public static PlanDetailBinding4 inflate(LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static PlanDetailBinding4 inflate(LayoutInflater inflater, Object component) {
      // Inflates with no parent and without attaching, so no parent layout params are applied.
      return (PlanDetailBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.plan_custom_detail_grid_week, null, false, component);
   }

   /**
    * Abstract, so the subclass decides how a new model is stored and pushed to the views.
    */
   public abstract void setViewModel(PlanDetailViewModel viewModel);
}
