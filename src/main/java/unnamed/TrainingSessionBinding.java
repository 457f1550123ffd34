/*
 * Data binding for a training session card layout that binds no variables. The static table maps
 * 16 view ids to slots in the array built by mapBindings, and the constructor passes those slots
 * to the base class as typed views. The dirty-flag methods only record whether a rebind is
 * pending. executeBindings writes nothing to views and just clears mDirtyFlags, while setVariable
 * accepts any id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;

public class TrainingSessionBinding extends TrainingSessionBindingBase {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its index in the bindings array; index 0 is not in the table and holds
    * the root CardView.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final CardView mboundView0;

   static {
      sViewsWithIds.put(2131363016, 1);
      sViewsWithIds.put(2131363481, 2);
      sViewsWithIds.put(R.id.tvTitle, 3);
      sViewsWithIds.put(2131363030, 4);
      sViewsWithIds.put(2131363477, 5);
      sViewsWithIds.put(R.id.tvRankPrefix, 6);
      sViewsWithIds.put(R.id.tvRank, 7);
      sViewsWithIds.put(R.id.tvRankSuffix, 8);
      sViewsWithIds.put(2131363464, 9);
      sViewsWithIds.put(R.id.tvDescribePrefix, 10);
      sViewsWithIds.put(R.id.tvDescribe, 11);
      sViewsWithIds.put(R.id.tvDescribeSuffix, 12);
      sViewsWithIds.put(2131363458, 13);
      sViewsWithIds.put(2131363018, 14);
      sViewsWithIds.put(R.id.tvChampion, 15);
      sViewsWithIds.put(2131363017, 16);
   }

   public TrainingSessionBinding(DataBindingComponent bindingComponent, View root) {
      // 17 is the array size: the root at index 0 plus the 16 mapped views at indices 1 to 16.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
   }

   private TrainingSessionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are cast in the order the base constructor's parameters expect, not in index order,
      // so each cast must match the type of the view at that index.
      super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[16], (ImageView)bindings[14], (ImageView)bindings[4], (LinearLayout)bindings[13], (LinearLayout)bindings[9], (LinearLayout)bindings[5], (LinearLayout)bindings[2], (TextView)bindings[15], (TaurusTextView)bindings[11], (TextView)bindings[10], (TextView)bindings[12], (TaurusTextView)bindings[7], (TextView)bindings[6], (TextView)bindings[8], (TaurusTextView)bindings[3]);
      // Starts with every bit set; invalidateAll below narrows it to 1 and requests a rebind.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (CardView)bindings[0];
      this.mboundView0.setTag((Object)null);
      // The root's tag is cleared and then set through setRootTag, which stores this binding on
      // the root view.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked (localFieldCount is 0), so a field change never triggers
      // a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Reports every variable id as handled without storing the value.
      return true;
   }
}
