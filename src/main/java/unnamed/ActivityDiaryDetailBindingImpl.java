/*
 * Binds a diary detail info object and a view model to the views of an inflated layout. Each
 * setter stores its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits, hides or shows the thumbs layout according to the like count,
 * and writes the display time and the view model's comment and like strings into text views. A
 * click on the cover image goes through a ClickHandler back into _internalCallbackOnClick, which
 * calls finish on the current view model. mDirtyFlags is read and written only under a lock on
 * this object.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.taurus.ui.course.view.CourserCommentView;
import com.sysato.taurus.ui.diary.DiaryDetailViewModel;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.WarpTagFlowLayout;

import wseemann.media.R;

public class ActivityDiaryDetailBindingImpl extends DiaryDetailBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; slots 0 to 6 are not listed here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131362342, 7);
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(2131362529, 9);
    sViewsWithIds.put(2131362332, 10);
    sViewsWithIds.put(R.id.share_report_bg, 11);
    sViewsWithIds.put(2131362527, 12);
    sViewsWithIds.put(R.id.userIcon, 13);
    sViewsWithIds.put(R.id.user_name, 14);
    sViewsWithIds.put(2131362335, 15);
    sViewsWithIds.put(2131363460, 16);
    sViewsWithIds.put(R.id.tvContentNote, 17);
    sViewsWithIds.put(2131362658, 18);
    sViewsWithIds.put(2131362392, 19);
    sViewsWithIds.put(R.id.tvThumbsTitle, 20);
    sViewsWithIds.put(2131362667, 21);
    sViewsWithIds.put(2131362391, 22);
    sViewsWithIds.put(2131362537, 23);
    sViewsWithIds.put(2131362535, 24);
    sViewsWithIds.put(R.id.thumb_up_layout, 25);
    sViewsWithIds.put(R.id.like_anim, 26);
    sViewsWithIds.put(2131362337, 27);
    sViewsWithIds.put(R.id.lottieJiZhang, 28);
    sViewsWithIds.put(R.id.v_skeleton, 29);
    sViewsWithIds.put(R.id.v_error_retry, 30);
    sViewsWithIds.put(2131363467, 31);
    sViewsWithIds.put(2131363021, 32);
    sViewsWithIds.put(R.id.tvErrorLayout, 33);
  }
  // views
  private final android.widget.RelativeLayout mboundView0;
  // 0x1: info, 0x2: viewModel, 0x4: all bindings; 0x8 / 0x10: info has no likes / has likes
  private long mDirtyFlags = -1L;

  public ActivityDiaryDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 34 is the size of the bindings array, so slots run from 0 to 33, matching the highest slot,
    // 33, in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  private ActivityDiaryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class that no observable fields are registered, so onFieldChange has
    // nothing to handle and returns false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[27]
        , (RelativeLayout) bindings[7]
        , (CourserCommentView) bindings[22]
        , (View) bindings[19]
        , (ConstraintLayout) bindings[12]
        , (NestedScrollView) bindings[9]
        , (TextView) bindings[24]
        , (LinearLayout) bindings[23]
        , (FrameLayout) bindings[18]
        , (WarpTagFlowLayout) bindings[21]
        , (ImageView) bindings[32]
        , (ImageView) bindings[1]
        , (SafeLottieAnimationView) bindings[26]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[31]
        , (SafeLottieAnimationView) bindings[28]
        , (LinearLayout) bindings[11]
        , (FrameLayout) bindings[25]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[17]
        , (TextView) bindings[33]
        , (TextView) bindings[20]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (ImageView) bindings[13]
        , (TaurusTextView) bindings[14]
        , (ErrorRetryView) bindings[30]
        , (View) bindings[29]
        );
    this.clThumbsLayout.setTag(null);
    this.coverImage.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.durationText.setTag(null);
    this.heartRateText.setTag(null);
    this.stepsText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickHandler(this, 1);
    // Must run after mCallback is assigned, because the full pass it schedules attaches that
    // listener.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;

  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: bit 0x4 is part of both the 0x5 and 0x7 tests, so this one bit
      // makes every binding run.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.info == variableId) {
      setInfo((com.sysato.taurus_common.datasource.entity.DiaryDetailInfo) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.sysato.taurus.ui.diary.DiaryDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfo(com.sysato.taurus_common.datasource.entity.DiaryDetailInfo Info) {
    this.info = Info;
    synchronized(this) {
      // Only the flag update is locked; the field itself is written before the lock is taken.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  public void setViewModel(com.sysato.taurus.ui.diary.DiaryDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh bits
    // and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String infoGetDisplayTime = null;
    int infoGetLikeCountGreaterThanLong0Int0 = 0;
    com.sysato.taurus_common.datasource.entity.DiaryDetailInfo Info = this.info;
    java.lang.String diaryDetailViewModelGetLikeCountViewModelInfo = null;
    java.lang.String diaryDetailViewModelGetTotalCommentNumStrViewModelInfo = null;
    com.sysato.taurus.ui.diary.DiaryDetailViewModel ViewModel = this.viewModel;
    if ((dirtyFlags & 0x7L) != 0) {
      // Runs only when info changed or on a full pass; a view model change alone (0x2) leaves the
      // display time and visibility untouched here and at the 0x5 write below.
      if ((dirtyFlags & 0x5L) != 0) {
        // read info.displayTime and info.likeCount
        long infoLikeCount = 0L;
        // A null info leaves the display time null and the like count at 0, so the thumbs layout
        // is hidden.
        if (Info != null) {
          infoGetDisplayTime = Info.getDisplayTime();
          infoLikeCount = Info.getLikeCount();
        }
        boolean infoGetLikeCountGreaterThanLong0 = infoLikeCount > 0L;
        if (infoGetLikeCountGreaterThanLong0) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
        // View.GONE while there are no likes
        if (!infoGetLikeCountGreaterThanLong0) {
          // 8 is View.GONE; with a like count of 3 the value stays 0, which is View.VISIBLE.
          infoGetLikeCountGreaterThanLong0Int0 = 8;
        }
      }

      // read viewModel.getLikeCount(info)
      diaryDetailViewModelGetLikeCountViewModelInfo = ViewModel != null ? ViewModel.getLikeCount(Info) : null;
      // read viewModel.getTotalCommentNumStr(info)
      diaryDetailViewModelGetTotalCommentNumStrViewModelInfo = ViewModel != null ? ViewModel.getTotalCommentNumStr(Info) : null;
    }
    // Writes the visibility and the display time into stepsText on the same bits that computed
    // them, so nothing is written from values that were never read.
    if ((dirtyFlags & 5) != 0) {
      this.clThumbsLayout.setVisibility(infoGetLikeCountGreaterThanLong0Int0);
      TextViewBindingAdapter.setText(this.stepsText, infoGetDisplayTime);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only on a full pass, so the listener is installed once after construction and
      // setter calls do not attach it again.
      SafeClickListenerKtKt.onSafeClick(this.coverImage, mCallback);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Both strings come from the view model applied to info, so a change to either variable
      // rewrites all three texts; with a null view model they are set to null. heartRateText and
      // nameText get the same like-count string.
      TextViewBindingAdapter.setText(this.durationText, diaryDetailViewModelGetTotalCommentNumStrViewModelInfo);
      TextViewBindingAdapter.setText(this.heartRateText, diaryDetailViewModelGetLikeCountViewModelInfo);
      TextViewBindingAdapter.setText(this.nameText, diaryDetailViewModelGetLikeCountViewModelInfo);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The view model is read at click time, so one set after binding is used; with no view model
    // the click does nothing.
    com.sysato.taurus.ui.diary.DiaryDetailViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.finish();
    }
  }

  private final android.view.View.OnClickListener mCallback;
}
