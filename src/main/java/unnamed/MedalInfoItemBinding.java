/*
 * Binds a medal info item model to a summary layout. The public constructor maps the root's views
 * into a ten-slot array and hands the typed views to the superclass, then marks everything dirty.
 * setItemModel stores the model, sets its dirty bit and schedules a rebind. executeBindings takes
 * and clears the dirty flags under the lock, reads the medal image URL and challenge round title
 * from the model's medal info, and pushes them into the icon view and the description text. A null
 * model or null medal info leaves both values null, and they are still passed to the image loader
 * and the text setter.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MedalInfoItemBinding extends LayoutCourseSummaryMedalBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slot in the bindings array for views located by id; slots 0 to 2 are
   * absent and are filled from the views' binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(2131363561, 3);
      sViewsWithIds.put(R.id.tv_sign_up, 4);
      sViewsWithIds.put(2131363039, 5);
      sViewsWithIds.put(R.id.tv_finish_days, 6);
      sViewsWithIds.put(R.id.tv_des, 7);
      sViewsWithIds.put(R.id.tv_progress, 8);
      sViewsWithIds.put(R.id.ll_progress, 9);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MedalInfoItemBinding(DataBindingComponent bindingComponent,
      View root) {
      // 10 is the slot count and matches indices 0 to 9 used by the private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MedalInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (android.view.View) bindings[5]
          , (android.widget.ImageView) bindings[2]
          , (android.widget.LinearLayout) bindings[3]
          , (android.widget.LinearLayout) bindings[9]
          , (android.widget.TextView) bindings[7]
          , (android.widget.TextView) bindings[6]
          , (com.sysato.taurus_common.widget.TaurusTextView) bindings[1]
          , (android.widget.TextView) bindings[8]
          , (android.widget.TextView) bindings[4]
          );
      // Clearing the binding tags and then calling setRootTag links the root to this binding
      // instance; invalidateAll makes sure the first pass binds every view.
      this.iconView.setTag(null);
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.descriptionText.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x2 is the full-invalidate bit and 0x1 is the item model bit, so the 0x3 mask in
          // executeBindings runs after either kind of change.
          mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      // Any other variable id returns false, which tells the caller that this layout does not use
      // that variable.
      if (BR.itemModel == variableId) {
          setItemModel((com.sysato.taurus.ui.summary.model.item.MedalInfoItemModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setItemModel(com.sysato.taurus.ui.summary.model.item.MedalInfoItemModel ItemModel) {
      this.itemModel = ItemModel;
      synchronized(this) {
          // Sets bit 0x1 so the next executeBindings reads the new model again.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.itemModel);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so a field change never triggers a rebind.
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Taking and clearing the flags under the lock means a change made during binding sets
          // new bits, which leads to another pass and is not lost.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      java.lang.String itemModelMedalInfoChallengeRoundTitle = null;
      com.sysato.taurus.entity.MedalInfo itemModelMedalInfo = null;
      java.lang.String itemModelMedalInfoMedalImageUrl = null;
      com.sysato.taurus.ui.summary.model.item.MedalInfoItemModel itemModel = this.itemModel;

      if ((dirtyFlags & 0x3L) != 0) {



                  if (itemModel != null) {
                      // read itemModel.medalInfo
                      itemModelMedalInfo = itemModel.getMedalInfo();
                  }


                  if (itemModelMedalInfo != null) {
                      // read itemModel.medalInfo.challengeRoundTitle
                      itemModelMedalInfoChallengeRoundTitle = itemModelMedalInfo.getChallengeRoundTitle();
                      // read itemModel.medalInfo.medalImageUrl
                      itemModelMedalInfoMedalImageUrl = itemModelMedalInfo.getMedalImageUrl();
                  }
      }
      if ((dirtyFlags & 0x3L) != 0) {

          // The default mipmap is passed along with the URL, which may be null when the model or
          // its medal info is absent.
          ImageLoader.showImgUrl(this.iconView, itemModelMedalInfoMedalImageUrl, R.mipmap.ic_user_default, 0, 0, false, null);
          TextViewBindingAdapter.setText(this.descriptionText, itemModelMedalInfoChallengeRoundTitle);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
