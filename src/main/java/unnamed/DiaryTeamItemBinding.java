/*
 * Abstract data binding for the card_diary_team_exercise layout: it holds fifteen view references
 * and the DiaryTeamInfo shown in the card, leaving setInfo to a concrete subclass that must store
 * the value and refresh the views. The static bind and inflate overloads without a component
 * delegate to the deprecated ones using the default component, and those call ViewDataBinding with
 * this layout id and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.datasource.entity.DiaryTeamInfo;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DiaryTeamItemBinding extends ViewDataBinding {
   public final TextView titleText;
   public final ConstraintLayout leftCard;
   public final ConstraintLayout rightCard;
   public final ImageOverlapView avatarOverlap;
   public final LinearLayout leftContainer;
   public final LinearLayout rightContainer;
   public final FrameLayout frameContainer;
   public final TaurusTextView teamNameView;
   public final TextView dateView;
   public final TextView countView;
   public final TextView disableView;
   public final TaurusTextView scoreView;
   public final TextView labelView;
   public final TaurusTextView nameView;
   public final Chronometer timerView;
   /**
    * Null until a subclass's setInfo stores a value; getInfo returns whatever was stored last.
    */
   protected DiaryTeamInfo teamInfo;

   protected DiaryTeamItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ConstraintLayout leftCard, ConstraintLayout rightCard, ImageOverlapView avatarOverlap, LinearLayout leftContainer, LinearLayout rightContainer, FrameLayout frameContainer, TaurusTextView teamNameView, TextView dateView, TextView countView, TextView disableView, TaurusTextView scoreView, TextView labelView, TaurusTextView nameView, Chronometer timerView) {
      // localFieldCount is passed up unchanged and sets how many observable slots the subclass can
      // register.
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.leftCard = leftCard;
      this.rightCard = rightCard;
      this.avatarOverlap = avatarOverlap;
      this.leftContainer = leftContainer;
      this.rightContainer = rightContainer;
      this.frameContainer = frameContainer;
      this.teamNameView = teamNameView;
      this.dateView = dateView;
      this.countView = countView;
      this.disableView = disableView;
      this.scoreView = scoreView;
      this.labelView = labelView;
      this.nameView = nameView;
      this.timerView = timerView;
   }

   public static DiaryTeamItemBinding bind(View view) {
      // The view must already hold the inflated card layout for the cast in the two-argument
      // overload to succeed.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static DiaryTeamItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToParent true adds the card to parent; false only uses parent to build the root's
      // layout params.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public DiaryTeamInfo getInfo() {
      return this.teamInfo;
   }

   @Deprecated
   public static DiaryTeamItemBinding bind(View view, Object bindingComponent) {
      // The cast assumes the binding created for this layout id is a subclass of this type.
      return (DiaryTeamItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.card_diary_team_exercise);
   }

   @Deprecated
   public static DiaryTeamItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      return (DiaryTeamItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_diary_team_exercise, parent, attachToParent, bindingComponent);
   }

   public static DiaryTeamItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DiaryTeamItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // With no parent and no attaching, the root gets no parent-derived layout params; the caller
      // adds it to a container later.
      return (DiaryTeamItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_diary_team_exercise, (ViewGroup)null, false, bindingComponent);
   }

   /**
    * Implementations are expected to keep teamInfo in step so getInfo reflects the shown data.
    */
   public abstract void setInfo(DiaryTeamInfo info);
}
