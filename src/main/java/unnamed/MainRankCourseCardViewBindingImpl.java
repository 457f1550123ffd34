/*
 * Binds a home rank-course card to a HomeRankCourseInfo: the title text and badge image come from
 * its RankDetail, and the RecyclerView's item animator is cleared on a full rebind. No observable
 * fields are registered, so only setHomeRankCourseInfo and invalidateAll set dirty bits and
 * request a rebind. executeBindings copies and clears those bits under the lock and applies them.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeRankCourseInfo;
import com.sysato.taurus.ui.main.datasource.entity.RankDetail;
import com.sysato.taurus_common.widget.NoneHandleRecyclerView;

public class MainRankCourseCardViewBindingImpl extends HomeRankCourseBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final CardView cardView;
   private long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(2131362423, 4);
      sViewsWithIds.put(R.id.back_icon, 5);
   }

   public MainRankCourseCardViewBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private MainRankCourseCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count is 0 because nothing is observed. Indices 1 to 3 are bound views,
      // and 4 and 5 come from sViewsWithIds.
      super(bindingComponent, root, 0, (ImageView)bindings[5], (TextView)bindings[2], (ImageView)bindings[1], (NoneHandleRecyclerView)bindings[3], (RelativeLayout)bindings[4]);
      this.mTitleText.setTag(null);
      this.mBadgeImage.setTag(null);
      this.mRecyclerView.setTag(null);
      this.cardView = (CardView)bindings[0];
      this.cardView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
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
         this.dirtyFlags = 0L;
      }
      HomeRankCourseInfo info = this.mHomeRankCourseInfo;
      // flag 1: homeRankCourseInfo, 2: full rebind
      long infoChanged = 3L & dirtyFlags;
      String name;
      String bgImage;
      // Under the mask 3, the title and badge refresh on a new info object or on a full rebind.
      if(infoChanged != 0L) {
         RankDetail rankDetail;
         if(info != null) {
            rankDetail = info.getRankDetail();
         } else {
            rankDetail = null;
         }
         // A null info or a null RankDetail gives null for both values, which clears the title and
         // passes a null URL to showImgUrl.
         if(rankDetail != null) {
            name = rankDetail.getName();
            bgImage = rankDetail.getBgImage();
         } else {
            name = null;
            bgImage = null;
         }
      } else {
         name = null;
         bgImage = null;
      }
      if(infoChanged != 0L) {
         TextViewBindingAdapter.setText(this.mTitleText, name);
         // Only the URL varies; the other arguments are fixed, with center-crop scaling.
         ImageBindingAdapter.showImgUrl(this.mBadgeImage, bgImage, 0, 0, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
      }
      // The animator is set to null only on a full rebind (bit 2), such as after construction or
      // invalidateAll, and not on info changes.
      if((dirtyFlags & 2L) != 0L) {
         com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(this.mRecyclerView, null);
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is registered for observation, so no field change ever triggers a rebind.
      return false;
   }

   @Override
   public void setHomeRankCourseInfo(HomeRankCourseInfo homeRankCourseInfo) {
      this.mHomeRankCourseInfo = homeRankCourseInfo;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.homeRankCourseInfo);
      // Schedules executeBindings so bit 1 refreshes the title and badge.
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      if(BR.homeRankCourseInfo == variableId) {
         this.setHomeRankCourseInfo((HomeRankCourseInfo)variable);
      } else {
         handled = false;
      }

      return handled;
   }
}
