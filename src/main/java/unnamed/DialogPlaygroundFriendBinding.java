/*
 * Binds a playground friend-rank dialog layout to a PlaygroundRankItemModel by handing the model's
 * ItemBinding, adapter and observable rank list to the RecyclerView through
 * BindingRecyclerViewAdapters.setAdapter. Setting the model and changes to the registered list
 * both set dirty bits and request a rebind. executeBindings copies and clears the bits under the
 * lock, then redoes the adapter setup whenever any bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.ChallengeRank;
import com.sysato.taurus.ui.course.model.PlaygroundRankItemModel;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public class DialogPlaygroundFriendBinding extends PlaygroundRankItemBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long dirtyFlags = -1L;
   private final LinearLayout rootLayout;
   private final RecyclerView recyclerView;

   static {
      sViewsWithIds.put(2131362478, 2);
      sViewsWithIds.put(R.id.tv_tip, 3);
   }

   public DialogPlaygroundFriendBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private DialogPlaygroundFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count of 1 covers the rank list observed at slot 0; bindings[2] and [3]
      // are the views placed by sViewsWithIds.
      super(bindingComponent, root, 1, (CommonBottomDialogTitle)bindings[2], (TextView)bindings[3]);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.recyclerView = (RecyclerView)bindings[1];
      this.recyclerView.setTag(null);
      this.setRootTag(root);
      // Sets bit 4 and schedules the first binding pass.
      this.invalidateAll();
   }

   /**
    * Called through onFieldChange for the list at slot 0. Only fieldId 0 marks bit 1 dirty and
    * asks for a rebind.
    */
   private boolean onChangeItemModelRankList(ObservableArrayList<ChallengeRank> rankList, int fieldId) {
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
         dirtyFlags = this.dirtyFlags;
         // Bits are copied and cleared together, so a list change made during the pass triggers a
         // new pass.
         this.dirtyFlags = 0L;
      }
      PlaygroundRankItemModel itemModel = this.itemModel;
      // flag 1: rankList, 2: itemModel, 4: full rebind
      long listChanged = dirtyFlags & 7L;
      ObservableArrayList rankList = null;
      me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding;
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter;
      // The mask 7 covers all three bits, so a list change, a new model or a full rebind each redo
      // the whole adapter setup.
      if(listChanged != 0L) {
         if(itemModel != null) {
            itemBinding = itemModel.getItemBinding();
            adapter = itemModel.getAdapter();
            rankList = itemModel.getRankList();
         } else {
            // A null model passes nulls for the item binding, adapter and list to setAdapter.
            itemBinding = null;
            adapter = null;
         }
         // Re-registering moves the slot-0 listener to the model's current list; when the list is
         // null, the old list's listener is only dropped.
         this.updateRegistration(0, rankList);
      } else {
         itemBinding = null;
         rankList = null;
         adapter = null;
      }
      if(listChanged != 0L) {
         // The trailing optional arguments are passed as null.
         me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, rankList, adapter, null, null, null);
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 4 is the full-rebind bit inside the mask 7.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeItemModelRankList((ObservableArrayList)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setItemModel(PlaygroundRankItemModel itemModel) {
      this.itemModel = itemModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.itemModel);
      // Schedules executeBindings so bit 2 rebuilds the adapter setup from the new model.
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only the itemModel variable is accepted; any other id returns false.
      if(BR.itemModel == variableId) {
         this.setItemModel((PlaygroundRankItemModel)variable);
      } else {
         handled = false;
      }

      return handled;
   }
}
