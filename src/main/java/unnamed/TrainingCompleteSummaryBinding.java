/*
 * View binding for the view_training_complete_plan_summary layout, whose root is a
 * ConstraintLayout holding a card, a middle FrameLayout and a countdown view. inflate always
 * inflates without attaching, adds the view to the parent only if asked, and then calls bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all three are found.
 * A missing child throws NullPointerException naming the resource of the first id that failed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;
import com.sysato.virgo.training.serialized.complete.CompleteCardView;
import com.sysato.virgo.widgets.complete.widget.TrainingCompleteTimeCountDownView;

public final class TrainingCompleteSummaryBinding implements ViewBinding {
   public final CompleteCardView card;
   public final FrameLayout middleContainer;
   public final TrainingCompleteTimeCountDownView countDownTime;
   private final ConstraintLayout rootView;

   private TrainingCompleteSummaryBinding(ConstraintLayout rootView, CompleteCardView card, FrameLayout middleContainer, TrainingCompleteTimeCountDownView countDownTime) {
      this.rootView = rootView;
      this.card = card;
      this.middleContainer = middleContainer;
      this.countDownTime = countDownTime;
   }

   public static TrainingCompleteSummaryBinding bind(View view) {
      int id = R.id.card;
      // id is updated before each lookup, so on failure it still holds the id of the view that was
      // not found.
      CompleteCardView cardView = (CompleteCardView)ViewBindings.findChildViewById(view, id);
      if (cardView != null) {
         id = R.id.fl_middle_container;
         FrameLayout middleContainerView = (FrameLayout)ViewBindings.findChildViewById(view, id);
         if (middleContainerView != null) {
            id = R.id.v_count_down_time;
            TrainingCompleteTimeCountDownView countDownView = (TrainingCompleteTimeCountDownView)ViewBindings.findChildViewById(view, id);
            if (countDownView != null) {
               // The root view is cast to ConstraintLayout, so a root of any other type throws
               // ClassCastException.
               return new TrainingCompleteSummaryBinding((ConstraintLayout)view, cardView, middleContainerView, countDownView);
            }
         }

         // Reached when the middle container or the countdown view is missing; id then names
         // whichever of those two lookups failed.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   public static TrainingCompleteSummaryBinding inflate(LayoutInflater inflater) {
      // Without a parent, the layout is inflated detached and the caller must place getRoot() in a
      // hierarchy.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static TrainingCompleteSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing the parent with attach false lets the layout use the parent's layout params while
      // still returning the inflated view itself. If attachToParent is true, parent must not be
      // null or addView below fails.
      View view = inflater.inflate(R.layout.view_training_complete_plan_summary, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
