/*
 * Binds one ProgressingPlanDTO to a list-item layout. setProgressingPlan stores the plan, sets
 * dirty bit 1 and requests a rebind. executeBindings later takes a snapshot of the dirty flags and
 * derives texts, colours, visibilities and image URLs from the plan. It pushes them all to the
 * views whenever bit 1 or bit 2 (full invalidation) is set. The constructor calls invalidateAll,
 * so the first pass always binds everything.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.Campaign;
import com.sysato.taurus.ui.main.datasource.entity.ProgressingPlanDTO;
import com.sysato.taurus_common.widget.LeftTopCardTextView;
import com.sysato.taurus_common.widget.ScaleAnimFrameLayout;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ProgressingPlanItemBinding extends BaseProgressingPlanItemBinding {
   /**
    * Views with no binding expressions that mapBindings must still find, keyed by view id with
    * their slot in the bindings array.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Starts with every bit set so the binding counts as pending before the first pass. Bit 1 means
    * the plan changed and bit 2 means invalidate all; the higher bits only record which branch of
    * each condition was taken.
    */
   private long mDirtyFlags = -1L;
   private final TextView endTimeView;
   private final TextView boutiqueView;
   private final TextView trainingCampView;

   static {
      sViewsWithIds.put(R.id.plan_handing, 11);
      sViewsWithIds.put(R.id.plan_high_quality_img_card, 12);
   }

   public ProgressingPlanItemBinding(DataBindingComponent component, View view) {
      // 13 is the size of the bindings array; the private constructor picks views out of it by
      // index.
      this(component, view, ViewDataBinding.mapBindings(component, view, 13, sIncludes, sViewsWithIds));
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   protected void executeBindings() {
      long mDirtyFlags;
      // Copying and clearing under the lock means a plan set during this pass adds a fresh bit and
      // causes another pass instead of being lost.
      synchronized(this) {
         mDirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ProgressingPlanDTO item = this.mProgressingPlan;
      long changedBits = mDirtyFlags & 3L;
      String adviserName;
      Long endTime;
      int endTimeVisibility;
      int progressingVisibility;
      boolean hasEndTime;
      int nameTextColor;
      int planTimeTextColor;
      String avatarUrl;
      int placeHolder;
      String planTime;
      int customizePlanVisibility;
      int trainingCampVisibility;
      int boutiqueVisibility;
      String imageUrl;
      String planName;
      if (changedBits != 0L) {
         boolean progressing;
         boolean customizePlan;
         boolean trainingCampPlan;
         boolean boutiquePlan;
         Campaign campaign;
         // With no plan, every flag is false and every string is null, so the optional badges are
         // hidden and the texts cleared.
         if (item != null) {
            adviserName = item.getAdviserName();
            progressing = item.progressing();
            placeHolder = item.getPlaceHolder();
            planTime = item.getPlanTime();
            endTime = item.getEndTime();
            customizePlan = item.customizePlan();
            trainingCampPlan = item.trainingCampPlan();
            boutiquePlan = item.boutiquePlan();
            imageUrl = item.getImageUrl();
            planName = item.name();
            campaign = item.getCampaign();
            avatarUrl = item.reGetConsultantAvatar();
         } else {
            progressing = false;
            placeHolder = 0;
            customizePlan = false;
            trainingCampPlan = false;
            boutiquePlan = false;
            avatarUrl = null;
            adviserName = null;
            planTime = null;
            endTime = null;
            imageUrl = null;
            planName = null;
            campaign = null;
         }

         if (changedBits != 0L) {
            // Of the branch bits set from here on, this method reads only 512, at the end-time
            // formatting step.
            mDirtyFlags |= progressing ? 32L : 16L;
         }

         if ((mDirtyFlags & 3L) != 0L) {
            mDirtyFlags |= customizePlan ? 8192L : 4096L;
         }

         if ((mDirtyFlags & 3L) != 0L) {
            mDirtyFlags |= trainingCampPlan ? 32768L : 16384L;
         }

         if ((mDirtyFlags & 3L) != 0L) {
            mDirtyFlags |= boutiquePlan ? 128L : 64L;
         }

         // 8 is View.GONE and 0 is View.VISIBLE; the end time stays hidden unless the plan has
         // one.
         endTimeVisibility = 8;
         progressingVisibility = progressing ? 0 : 8;
         hasEndTime = endTime != null;
         customizePlanVisibility = customizePlan ? 0 : 8;
         trainingCampVisibility = trainingCampPlan ? 0 : 8;
         boutiqueVisibility = boutiquePlan ? 0 : 8;
         boolean hasCampaign = campaign != null;

         if ((mDirtyFlags & 3L) != 0L) {
            if (hasEndTime) {
               // 512 is set only when an end time exists, so the date is formatted only for a
               // non-null value.
               mDirtyFlags = mDirtyFlags | 512L | 131072L;
            } else {
               mDirtyFlags = mDirtyFlags | 256L | 65536L;
            }
         }

         if ((mDirtyFlags & 3L) != 0L) {
            if (hasCampaign) {
               mDirtyFlags = mDirtyFlags | 8L | 2048L;
            } else {
               mDirtyFlags = mDirtyFlags | 4L | 1024L;
            }
         }

         if (hasEndTime) {
            endTimeVisibility = 0;
         }

         // Campaign plans use highlight colours for the name and the plan time
         nameTextColor = ViewDataBinding.getColorFromResource(this.subtitleView, hasCampaign ? 2131099753 : 2131099749);
         // Without a campaign, both the name and the plan time use the same colour resource.
         planTimeTextColor = ViewDataBinding.getColorFromResource(this.errorLayout, hasCampaign ? 2131099755 : 2131099749);
      } else {
         // These defaults are never shown, because the view updates below are skipped when neither
         // bit 1 nor bit 2 is set.
         nameTextColor = 0;
         planTimeTextColor = 0;
         endTimeVisibility = 0;
         customizePlanVisibility = 0;
         progressingVisibility = 0;
         hasEndTime = false;
         placeHolder = 0;
         trainingCampVisibility = 0;
         boutiqueVisibility = 0;
         planTime = null;
         adviserName = null;
         endTime = null;
         imageUrl = null;
         avatarUrl = null;
         planName = null;
      }

      String endTimeText;
      if ((mDirtyFlags & 512L) != 0L) {
         // The end time is formatted with the pattern yyyy/MM/dd and inserted into the placeholder
         // of a string resource.
         String endDate = DateFormatter.format(ViewDataBinding.safeUnbox(endTime), "yyyy/MM/dd");
         endTimeText = String.format(this.endTimeView.getResources().getString(2132019241), endDate);
      } else {
         endTimeText = null;
      }

      final long bindingBits = mDirtyFlags & 3L;
      String endTimeLabel;
      if (bindingBits != 0L) {
         if (hasEndTime) {
            endTimeLabel = endTimeText;
         } else {
            // Empty text rather than null when there is no end time; the view is hidden in that
            // case anyway.
            endTimeLabel = "";
         }
      } else {
         endTimeLabel = null;
      }

      // All views are updated together on any change; there is no per-field comparison.
      if (bindingBits != 0L) {
         TextViewBindingAdapter.setText(this.lottieView, adviserName);
         TextViewBindingAdapter.setText(this.endTimeView, endTimeLabel);
         this.endTimeView.setVisibility(endTimeVisibility);
         this.boutiqueView.setVisibility(boutiqueVisibility);
         this.trainingCampView.setVisibility(trainingCampVisibility);
         // The consultant avatar goes into the view held as cancelButton, using ic_user_default
         // and the plan's own placeholder.
         ImageLoader.showImgUrl(this.cancelButton, avatarUrl, R.mipmap.ic_user_default, placeHolder, 0.0F, true, null);
         this.confirmButton.setVisibility(customizePlanVisibility);
         TextViewBindingAdapter.setText(this.errorLayout, planTime);
         this.errorLayout.setTextColor(planTimeTextColor);
         // The plan image is center-cropped, with a dedicated error placeholder and no default
         // image.
         ImageLoader.showImgUrl(this.footerLayout, imageUrl, 0, R.mipmap.icon_img_error_place_holder, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
         this.titleView.setVisibility(progressingVisibility);
         TextViewBindingAdapter.setText(this.subtitleView, planName);
         this.subtitleView.setTextColor(nameTextColor);
      }

   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigning rather than OR-ing clears any stale branch bits; bit 2 alone makes
         // executeBindings update every view.
         this.mDirtyFlags = 2L;
      }

      requestRebind();
   }

   @Override
   public void setProgressingPlan(final ProgressingPlanDTO progressingPlan) {
      // Only the dirty bit is guarded by the lock; the field itself is written outside it.
      this.mProgressingPlan = progressingPlan;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.progressingPlan);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Only variable id 62 is handled; any other id returns false so the caller knows it was not
      // consumed, and a value of the wrong type fails the cast.
      if (62 != variableId) {
         return false;
      } else {
         this.setProgressingPlan((ProgressingPlanDTO)value);
         return true;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered (0 is passed to the super constructor), so there are
      // no field changes to react to.
      return false;
   }

   private ProgressingPlanItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Index 0 is the root ConstraintLayout; indices 11 and 12 are the views registered in
      // sViewsWithIds.
      super(component, view, 0, (TextView)bindings[7], (ImageView)bindings[6], (LinearLayout)bindings[5], (TextView)bindings[11], (ConstraintLayout)bindings[0], (TaurusTextView)bindings[3], (ImageView)bindings[1], (ScaleAnimFrameLayout)bindings[12], (LeftTopCardTextView)bindings[2], (TaurusTextView)bindings[4]);
      // Clearing the tags removes the markers that mapBindings used to locate the bound views.
      this.lottieView.setTag((Object)null);
      this.endTimeView = (TextView)bindings[10];
      this.endTimeView.setTag((Object)null);
      this.boutiqueView = (TextView)bindings[8];
      this.boutiqueView.setTag((Object)null);
      this.trainingCampView = (TextView)bindings[9];
      this.trainingCampView.setTag((Object)null);
      this.cancelButton.setTag((Object)null);
      this.confirmButton.setTag((Object)null);
      this.contentLayout.setTag((Object)null);
      this.errorLayout.setTag((Object)null);
      this.footerLayout.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }
}
