/*
 * Concrete binding for a training item layout with no bound variables. It resolves six views into
 * the fields of LevelBadgeItemBinding, and its dirty flag is only ever cleared by executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TrainingItemBinding extends LevelBadgeItemBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to slots in the bindings array; slot 0 holds the root, which has no entry here.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, so hasPendingBindings reports true until the first
    * executeBindings; invalidateAll sets it to 1.
    */
   private long dirtyFlags = -1L;
   private final LinearLayout rootLayout6;

   static {
      sViewsWithIds.put(R.id.rl_avatar, 1);
      sViewsWithIds.put(R.id.iv_avatar, 2);
      sViewsWithIds.put(R.id.iv_coach_v, 3);
      sViewsWithIds.put(R.id.tv_info, 4);
      sViewsWithIds.put(R.id.iv_img, 5);
   }

   public TrainingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Six slots are mapped: indices 1 to 5 from sViewsWithIds, plus the root at 0.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private TrainingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // Slot order must match the superclass constructor parameters: 2, 3 and 5 are image views, 1
      // is the avatar RelativeLayout and 4 is the info text.
      super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[3], (ImageView)bindings[5], (RelativeLayout)bindings[1], (TextView)bindings[4]);
      this.rootLayout6 = (LinearLayout)bindings[0];
      this.rootLayout6.setTag((Object)null);
      // Records this binding on the root view, then marks everything dirty and schedules a rebind.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables exist, yet every id is reported as handled.
      return true;
   }
}
