/*
 * Binds a body-fat-scale screen layout to a BodyFatScaleViewModel: it shows or hides the tip text
 * from the view model's observable showUpdateTip flag and applies the view model's top margin to
 * the description text. Setters and observed field changes set bits in dirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the lock and updates only the
 * views whose bits were set. The constructor calls invalidateAll, which forces the first full
 * pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel;

public class ActivityBodyFatScaleBinding extends BodyFatScaleBindingBase {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to slots in the array that mapBindings fills; the two entries put those views
    * at indices 3 and 4, which the constructor casts to ImageView and TextView.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final TextView descText;
   /**
    * Starts with every bit set; invalidateAll in the constructor then narrows it to the
    * full-rebind bit.
    */
   private long dirtyFlags = -1L;
   private final NestedScrollView scrollView;

   static {
      sViewsWithIds.put(2131363062, 3);
      sViewsWithIds.put(R.id.tv_title_weight_scale, 4);
   }

   public ActivityBodyFatScaleBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills 5 slots, one for each view the private constructor reads (indices 0 to
      // 4).
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private ActivityBodyFatScaleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count of 1 matches the single observable, showUpdateTip, registered at
      // slot 0 in executeBindings.
      super(bindingComponent, root, 1, (ImageView)bindings[3], (TextView)bindings[4], (TextView)bindings[1]);
      this.scrollView = (NestedScrollView)bindings[0];
      this.scrollView.setTag(null);
      this.descText = (TextView)bindings[2];
      this.descText.setTag(null);
      this.tipText.setTag(null);
      this.setRootTag(root);
      // Sets the full-rebind bit and schedules the first executeBindings, so the views reflect the
      // initial state.
      this.invalidateAll();
   }

   /**
    * Reached through onFieldChange when the registered ObservableBoolean changes. Only fieldId 0
    * (the whole value) marks bit 1 dirty; returning true tells the base class to rebind.
    */
   private boolean onChangeActivityViewModelShowUpdateTip(ObservableBoolean showUpdateTip, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit counts as pending, including the all-ones starting value.
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and clearing under the lock means a change that arrives during the pass sets
         // fresh bits and triggers another pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      ObservableBoolean showUpdateTip = null;
      BodyFatScaleViewModel activityViewModel = this.activityViewModel;
      // flag 1: showUpdateTip, 2: activityViewModel, 8: full rebind
      long tipChanged = dirtyFlags & 0xbL;
      int descMarginTop = 0;
      int tipVisibility;
      if(tipChanged != 0L) {
         if(activityViewModel != null) {
            // The flag is re-read from the view model on each pass, so a replaced view model is
            // picked up.
            showUpdateTip = activityViewModel.getShowUpdateTip();
         }
         // Moves the slot-0 listener to the current observable; with null it only drops the old
         // one.
         this.updateRegistration(0, showUpdateTip);
         boolean show;
         if(showUpdateTip != null) {
            show = showUpdateTip.get();
         } else {
            // A null view model or a null observable hides the tip.
            show = false;
         }
         if(tipChanged != 0L) {
            dirtyFlags |= show ? 32L : 16L;
         }
         // 0 is View.VISIBLE and 8 is View.GONE; for example, show=false gives 8 and the tip takes
         // no space in the layout.
         tipVisibility = show ? 0 : 8;
         // The margin is re-read only for a new view model or a full rebind (0xa = 2|8), not when
         // only the flag toggled.
         if((dirtyFlags & 0xaL) != 0L && activityViewModel != null) {
            descMarginTop = activityViewModel.getDescMarginTop();
         }
      } else {
         // This value is never applied, because the visibility update below is skipped when none
         // of bits 1, 2 or 8 is set.
         tipVisibility = 0;
      }
      if((dirtyFlags & 0xaL) != 0L) {
         // With a null view model the margin falls back to 0.
         MarginBindingAdapter.setTopMargin(this.descText, descMarginTop);
      }
      if((dirtyFlags & 0xbL) != 0L) {
         this.tipText.setVisibility(tipVisibility);
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 8 is included in both masks, 0xb and 0xa, so every view is refreshed.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeActivityViewModelShowUpdateTip((ObservableBoolean)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setActivityViewModel(BodyFatScaleViewModel activityViewModel) {
      this.activityViewModel = activityViewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      // Notifies observers of this binding, then schedules executeBindings to apply bit 2.
      this.notifyPropertyChanged(BR.activityViewModel);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns false for variable ids this layout does not declare.
      boolean handled = true;
      if(BR.activityViewModel == variableId) {
         this.setActivityViewModel((BodyFatScaleViewModel)variable);
      } else if(BR.viewModel == variableId) {
         this.setViewModel((ApplicationViewModel)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(ApplicationViewModel viewModel) {
      // Only stored: it sets no dirty bit and requests no rebind, because no expression in
      // executeBindings reads it.
      this.viewModel = viewModel;
   }
}
