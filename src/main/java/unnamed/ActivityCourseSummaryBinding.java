/*
 * Gives typed access to the views of the activity_course_summary layout and to its
 * CourseSummaryModel. Callers get an instance only through the static inflate or bind methods,
 * which pass the layout id to ViewDataBinding and cast the result. A concrete subclass builds it
 * through the protected constructor, which stores each view reference once. The model is written
 * by the subclass's setViewModel and read back through getViewModel, so it is null until a model
 * has been set. The three ViewStubProxy fields wrap stubs that hold no real view until they are
 * inflated.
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
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.summary.model.CourseSummaryModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class ActivityCourseSummaryBinding extends ViewDataBinding {
   public final ErrorRetryView errorRetryView;
   public final TaurusTitleBar titleBar;
   public final LinearLayout btnChallengeAgain;
   public final LinearLayout llActions;
   public final LinearLayout btnGoComment;
   public final LinearLayout btnGoHome;
   public final LinearLayout reserveShowView;
   public final RecyclerView recyclerView;
   public final TextView btnShare;
   public final TextView summaryText1;
   public final TextView summaryText2;
   public final TextView summaryText3;
   public final TextView summaryText4;
   public final View divider1;
   public final View divider2;
   public final View divider3;
   public final ImageView imageView;
   /**
    * Holds the bound model; it is protected so the subclass can assign it inside setViewModel.
    */
   protected CourseSummaryModel viewModel;
   /**
    * Each proxy stands for a view stub whose content exists only after it is inflated, so the
    * inner view may be absent when first read.
    */
   public final ViewStubProxy vsMemberOverdue;
   public final ViewStubProxy vsScreenGuide;
   public final ViewStubProxy vsZeroBuy;

   /**
    * Takes the views in the order the subclass passes them; _localFieldCount goes to
    * ViewDataBinding as the number of observed local field slots.
    */
   protected ActivityCourseSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ErrorRetryView errorRetryView, TaurusTitleBar titleBar, LinearLayout btnChallengeAgain, LinearLayout llActions, LinearLayout btnGoComment, LinearLayout btnGoHome, LinearLayout reserveShowView, RecyclerView recyclerView, TextView btnShare, TextView summaryText1, TextView summaryText2, TextView summaryText3, TextView summaryText4, View divider1, View divider2, View divider3, ImageView imageView, ViewStubProxy vsMemberOverdue, ViewStubProxy vsScreenGuide, ViewStubProxy vsZeroBuy) {
      super(_bindingComponent, _root, _localFieldCount);
      this.errorRetryView = errorRetryView;
      this.titleBar = titleBar;
      this.btnChallengeAgain = btnChallengeAgain;
      this.llActions = llActions;
      this.btnGoComment = btnGoComment;
      this.btnGoHome = btnGoHome;
      this.reserveShowView = reserveShowView;
      this.recyclerView = recyclerView;
      this.btnShare = btnShare;
      this.summaryText1 = summaryText1;
      this.summaryText2 = summaryText2;
      this.summaryText3 = summaryText3;
      this.summaryText4 = summaryText4;
      this.divider1 = divider1;
      this.divider2 = divider2;
      this.divider3 = divider3;
      this.imageView = imageView;
      this.vsMemberOverdue = vsMemberOverdue;
      this.vsScreenGuide = vsScreenGuide;
      this.vsZeroBuy = vsZeroBuy;
   }

   /**
    * Left to the subclass; getViewModel only returns what that implementation stores in viewModel.
    */
   public abstract void setViewModel(CourseSummaryModel var1);

   public CourseSummaryModel getViewModel() {
      return this.viewModel;
   }

   /**
    * Uses the default binding component; with attachToRoot false the root view takes its layout
    * params from root but is not added to it.
    */
   public static ActivityCourseSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityCourseSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ActivityCourseSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_summary, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
    * itself.
    */
   public static ActivityCourseSummaryBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityCourseSummaryBinding inflate(LayoutInflater inflater, Object component) {
      return (ActivityCourseSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_summary, (ViewGroup)null, false, component);
   }

   /**
    * Wraps a view already inflated from activity_course_summary instead of inflating a new one.
    */
   public static ActivityCourseSummaryBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityCourseSummaryBinding bind(View view, Object component) {
      return (ActivityCourseSummaryBinding)ViewDataBinding.bind(component, view, R.layout.activity_course_summary);
   }
}
