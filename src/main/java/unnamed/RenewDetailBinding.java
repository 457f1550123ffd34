/*
 * Binds a renewal detail screen. The constructor maps seventeen views, passes the id-mapped ones
 * to the superclass, and keeps eight tagged views (the root, an avatar image and six text views)
 * as fields. setRInfo stores the info, marks bit 1 dirty and requests a rebind. executeBindings
 * then snapshots and clears the flags, reads the info, and writes the avatar, user text, two
 * formatted dates, a formatted amount, the member limit and the pay type into the kept views. The
 * viewModel is stored but marks nothing dirty, so it never triggers a rebind.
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

import com.sysato.taurus.entity.RenewDetailInfo;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class RenewDetailBinding extends DetailBindingBase {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final ConstraintLayout mboundView0;
   private final ImageView mboundView1;
   private final TextView mboundView2;
   private final TextView mboundView3;
   private final TextView mboundView4;
   private final TextView mboundView5;
   private final TextView mboundView6;
   private final TextView mboundView7;
   /**
    * setRInfo sets bit 1 and invalidateAll sets bit 4. Starting with all bits set makes the first
    * executeBindings refresh every view.
    */
   private long mDirtyFlags = -1L;

   static {
      // Slots 8 to 16 come from view ids; slots 0 to 7 are the tagged views kept as fields below.
      sViewsWithIds.put(R.id.title_header_bar, 8);
      sViewsWithIds.put(2131363373, 9);
      sViewsWithIds.put(R.id.tv_renew_now, 10);
      sViewsWithIds.put(2131363382, 11);
      sViewsWithIds.put(2131363403, 12);
      sViewsWithIds.put(R.id.tv_sku_name, 13);
      sViewsWithIds.put(R.id.tv_cancel_renew, 14);
      // Only the auto-renew layout holds these two.
      sViewsWithIds.put(com.sysato.taurus.R.id.renew_button, 15);
      sViewsWithIds.put(com.sysato.taurus.R.id.subscription_title, 16);
   }

   public RenewDetailBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
   }

   private RenewDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments follow the superclass's parameter order, not slot order. Each cast must
      // match the view type in its slot, or the constructor throws ClassCastException.
      super(bindingComponent, root, 0, (LinearLayout) bindings[9], (ConstraintLayout) bindings[11], (LinearLayout) bindings[12],
            (TaurusTitleBar) bindings[8], (TextView) bindings[14], (TextView) bindings[10], (TextView) bindings[13],
            (View) bindings[15], (TextView) bindings[16]);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (ImageView) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (TextView) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (TextView) bindings[3];
      this.mboundView3.setTag(null);
      this.mboundView4 = (TextView) bindings[4];
      this.mboundView4.setTag(null);
      this.mboundView5 = (TextView) bindings[5];
      this.mboundView5.setTag(null);
      this.mboundView6 = (TextView) bindings[6];
      this.mboundView6.setTag(null);
      this.mboundView7 = (TextView) bindings[7];
      this.mboundView7.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this){
         // The flags are copied and cleared under the lock. A setRInfo that arrives during the
         // update then sets fresh bits and schedules another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      RenewDetailInfo info = this.rInfo;
      // Mask 5 covers bits 1 and 4. After setRInfo the flags are 1, and 1 & 5 = 1, so the views
      // update; after invalidateAll they are 4, and 4 & 5 = 4.
      long infoChanged = dirtyFlags & 5L;
      String cyclePayAmount = null;
      String userInfo = null;
      String memberExpireDateText = null;
      String cyclePayAmountText = null;
      String memberLimit = null;
      String nextCyclePayTimeText = null;
      String payType = null;
      String avatarUrl = null;
      if (infoChanged != 0L) {
         long memberExpireDate = 0L;
         long nextCyclePayTime = 0L;
         // With a null info, every string stays null and both timestamps stay 0. The date
         // formatter still runs on 0, and the remaining text views are given null.
         if (info != null) {
            avatarUrl = info.avatarUrl;
            memberExpireDate = info.memberExpireDate;
            memberLimit = info.getMemberLimit();
            cyclePayAmount = info.cyclePayAmount;
            payType = info.getPayType();
            nextCyclePayTime = info.nextCyclePayTime;
            userInfo = info.getUserInfo();
         }

         memberExpireDateText = DateFormatter.formatToChnDateString(memberExpireDate);
         // The amount is inserted into a resource format string fetched through the amount view's
         // resources, so a null amount is still passed as the format argument.
         cyclePayAmountText = this.mboundView4.getResources().getString(2132018965, cyclePayAmount);
         nextCyclePayTimeText = DateFormatter.formatToChnDateString(nextCyclePayTime);
      }

      if ((dirtyFlags & 5L) != 0L) {
         ImageLoader.showImgUrl(this.mboundView1, avatarUrl, R.mipmap.ic_user_default, 0, 0.0F, true, null);
         TextViewBindingAdapter.setText(this.mboundView2, userInfo);
         TextViewBindingAdapter.setText(this.mboundView3, memberExpireDateText);
         TextViewBindingAdapter.setText(this.mboundView4, cyclePayAmountText);
         TextViewBindingAdapter.setText(this.mboundView5, memberLimit);
         TextViewBindingAdapter.setText(this.mboundView6, nextCyclePayTimeText);
         TextViewBindingAdapter.setText(this.mboundView7, payType);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this){
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this){
         this.mDirtyFlags = 4L;
      }

      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setRInfo(RenewDetailInfo info) {
      this.rInfo = info;
      synchronized(this){
         this.mDirtyFlags |= 1L;
      }

      notifyPropertyChanged(BR.rInfo);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      if (BR.rInfo == variableId) {
         this.setRInfo((RenewDetailInfo)value);
      } else {
         // Id 81 is handled as the viewModel variable; any other id returns false.
         if (81 != variableId) {
            return false;
         }

         this.setViewModel((BaseViewModel)value);
      }

      return true;
   }

   @Override
   public void setViewModel(BaseViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
