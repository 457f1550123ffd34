/*
 * Abstract data-binding base for the evaluation layout. It keeps direct references to the text
 * input, tag flow, label row and star view, and holds the bound view model that a concrete
 * subclass assigns through setViewModel. Callers get an instance from the static inflate or bind
 * factories. Each of these ends in ViewDataBinding with R.layout.evaluation, using
 * DataBindingUtil's default component unless a component is passed in explicitly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.view.EvaluationStarView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class EvaluationBinding extends ViewDataBinding {

   public final EditText editText;

   public final TagFlowLayout tagLayout;

   public final LinearLayout llLabel;

   public final EvaluationStarView startView;

   /**
    * Stays null until the subclass's setViewModel assigns it; getViewModel returns it unchanged.
    */
   @Bindable

    protected AppraisalLabelViewModel viewModel;
   /**
    * Hands the root view and the count of observed local fields to ViewDataBinding, then stores
    * the four views so callers need no lookups by ID.
    */
   protected EvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, TagFlowLayout tagLayout, LinearLayout llLabel, EvaluationStarView startView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.editText = editText;
      this.tagLayout = tagLayout;
      this.llLabel = llLabel;
      this.startView = startView;

   }

   public abstract void setViewModel(@Nullable AppraisalLabelViewModel viewModel);
    @Nullable
    public AppraisalLabelViewModel getViewModel() {
        return viewModel;
    }
   /**
    * Inflates under the given parent; with attachToRoot false the parent only supplies layout
    * parameters, and the caller adds the view itself.
    */
   @NonNull
    public static EvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
   @NonNull
    @Deprecated
    public static EvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.evaluation, root, attachToRoot, component);
    }
   /**
    * Inflates with no parent and never attaches, so the layout's root layout parameters are not
    * applied until the caller adds the view somewhere.
    */
   @NonNull
    public static EvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
   @NonNull
    @Deprecated
    public static EvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.evaluation, null, false, component);
    }
   /**
    * Wraps a view already inflated from the evaluation layout instead of inflating a new one.
    */
   @NonNull
    public static EvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

   @NonNull
    @Deprecated
    public static EvaluationBinding bind(@NonNull View view, @Nullable Object component) {
        return (EvaluationBinding)bind(component, view, R.layout.evaluation);
    }

}
