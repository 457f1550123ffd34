/*
 * Binds a CourseDetailBannerViewModel to a live-course info layout, showing the course name,
 * calories, formatted duration, intensity level texts and a join-live string. The computed values
 * also drive view visibilities: they hide views for an empty period, empty calories or empty
 * level, and hide levelLayout for an ended course. setViewModel, and changes to the observed
 * mCourseDetailInfo field, set bits in dirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, recomputes what the dirty bits cover and writes the
 * results to the views. Bit 1 marks the observed field, bit 2 the view model and bit 4 a full
 * invalidation.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class FragmentCourseBasicInfoLiveBindingImpl extends LottieCardBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    // Maps the ids of five views that need no binding expression to slots 11–15 of the bindings
    // array. The constructor reads slots 0–10 as the bound views.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.lottieRootLayout, 11);
    viewsWithIds.put(R.id.actionButton, 12);
    viewsWithIds.put(R.id.lottieAnimation, 13);
    viewsWithIds.put(R.id.coverLayer, 14);
    viewsWithIds.put(R.id.goingLive, 15);
  }
  @NonNull
  private final LinearLayout rootLayout4;
  @NonNull
  private final LinearLayout levelLayout;
  @NonNull
  private final TaurusTextView caloriesText;
  @NonNull
  private final TextView liveStatusText;
  @NonNull
  private final LinearLayout liveStatusLayout;
  @NonNull
  private final TaurusTextView durationText;
  @NonNull
  private final LinearLayout durationLayout;
  @NonNull
  private final TaurusTextView levelFlagText;
  @NonNull
  private final TaurusTextView levelDescText;
  @NonNull
  private final LinearLayout levelFlagLayout;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
   */
  private long dirtyFlags = -1L;

  public FragmentCourseBasicInfoLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the size of the bindings array, covering slots 0 through 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
  }

  /**
   * Reached through onFieldChange for local field 0. Only fieldId 0 marks bit 1 and reports the
   * change; any other fieldId is ignored and returns false.
   */
  private boolean onChangeViewModelMCourseDetailInfo(ObservableField<NewCourseDetailInfo> viewModelMCourseDetailInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including the initial all-ones value.
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and the member cleared inside the lock. A change arriving mid-pass then
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    CourseDetailBannerViewModel viewModel = this.mViewModel;
    NewCourseDetailInfo.ContentInfo viewModelMCourseDetailInfoContentInfo = null;
    NewCourseDetailInfo viewModelMCourseDetailInfo = null;
    String viewModelMCourseDetailInfoContentInfoName = null;
    String viewModelMCourseDetailInfoContentInfoCalories = null;
    String viewModeljoinLiveString = null;
    ObservableField<NewCourseDetailInfo> viewModelMCourseDetailInfo1 = null;
    String levelString = null;
    String levelDesString = null;
    String levelFlagString = null;
    String durationString = null;
    long viewModelMCourseDetailInfoContentInfoPeriod = 0L;
    int viewModelMCourseDetailInfoContentInfoIntensity = 0;
    int periodVisibility = 0;
    int caloriesVisibility = 0;
    int levelVisibility = 0;
    int endedVisibility = 0;

    // 7 is 1|2|4, so the observed field, a new view model or a full invalidation all recompute the
    // course values.
    if ((dirtyFlags & 7L) != 0L) {

      if (viewModel != null) {
        // read viewModel.mCourseDetailInfo
        viewModelMCourseDetailInfo1 = viewModel.getMCourseDetailInfo();
      }
      // Moves the local field 0 listener onto the current ObservableField, or removes it when the
      // field is null, so later set() calls reach onFieldChange.
      updateRegistration(0, viewModelMCourseDetailInfo1);
      if (viewModelMCourseDetailInfo1 != null) {
        // read viewModel.mCourseDetailInfo.get()
        viewModelMCourseDetailInfo = viewModelMCourseDetailInfo1.get();
      }

      if (viewModelMCourseDetailInfo != null) {
        // read viewModel.mCourseDetailInfo.get().contentInfo
        viewModelMCourseDetailInfoContentInfo = viewModelMCourseDetailInfo.getContentInfo();
      }
      if (viewModel != null) {
        // getJoinLiveString is called even when the course info is null.
        viewModeljoinLiveString = viewModel.getJoinLiveString(viewModelMCourseDetailInfo);
      }

      if (viewModelMCourseDetailInfoContentInfo != null) {
        viewModelMCourseDetailInfoContentInfoName = viewModelMCourseDetailInfoContentInfo.getName();
        viewModelMCourseDetailInfoContentInfoPeriod = viewModelMCourseDetailInfoContentInfo.getPeriod();
        viewModelMCourseDetailInfoContentInfoCalories = viewModelMCourseDetailInfoContentInfo.getCalories();
        viewModelMCourseDetailInfoContentInfoIntensity = viewModelMCourseDetailInfoContentInfo.getIntensity();
      }
      // With no content info, the period stays 0, calories null and intensity 0. Both the period
      // and calories visibilities then become GONE, while the level texts come from intensity 0.
      boolean viewModelMCourseDetailInfoContentInfoPeriod0 = viewModelMCourseDetailInfoContentInfoPeriod == 0L;
      durationString = DateFormatter.millis2MinuteString(viewModelMCourseDetailInfoContentInfoPeriod);
      boolean viewModelMCourseDetailInfoContentInfoCalories0 = StringUtils2.isNullOrEmpty(viewModelMCourseDetailInfoContentInfoCalories);
      levelString = NumberFormatUtils.getCourseLevel(viewModelMCourseDetailInfoContentInfoIntensity);
      levelDesString = EasyConvertUtil.getCourseLevelDes(viewModelMCourseDetailInfoContentInfoIntensity);
      levelFlagString = EasyConvertUtil.getCourseLevelFlag(viewModelMCourseDetailInfoContentInfoIntensity);

      if ((dirtyFlags & 7L) != 0) {
        if(viewModelMCourseDetailInfoContentInfoPeriod0) {
          dirtyFlags |= 1024L;
        }
        else {
          dirtyFlags |= 512L;
        }
      }
      if ((dirtyFlags & 7L) != 0) {
        if(viewModelMCourseDetailInfoContentInfoCalories0) {
          dirtyFlags |= 256L;
        }
        else {
          dirtyFlags |= 128L;
        }
      }
      // Example: a period of 1,800,000 ms gives VISIBLE, and a period of 0 gives GONE.
      // durationString is formatted in both cases.
      periodVisibility = viewModelMCourseDetailInfoContentInfoPeriod0 ? View.GONE : View.VISIBLE;
      caloriesVisibility = viewModelMCourseDetailInfoContentInfoCalories0 ? View.GONE : View.VISIBLE;
      boolean levelEmpty = StringUtils.isEmpty(levelString);
      if ((dirtyFlags & 7L) != 0) {
        if(levelEmpty) {
          dirtyFlags |= 16L;
        }
        else {
          dirtyFlags |= 8L;
        }
      }
      levelVisibility = levelEmpty ? View.GONE : View.VISIBLE;
      // 6 is 2|4. isEnded is re-read only for a new view model or a full invalidation, not when
      // mCourseDetailInfo alone changes, because nothing here observes it.
      if ((dirtyFlags & 6L) != 0) {
        boolean viewModelIsEnded = false;
        if(viewModel != null) {
          // read viewModel.isEnded
          viewModelIsEnded = viewModel.isEnded();
        }
        if ((dirtyFlags & 6L) != 0) {
          if(viewModelIsEnded) {
            dirtyFlags |= 64L;
          }
          else {
            dirtyFlags |= 32L;
          }
        }
        // endedVisibility keeps its default 0, which equals View.VISIBLE, unless the course has
        // ended.
        if (viewModelIsEnded) {
          endedVisibility = View.GONE;
        }
      }
    }
    // levelLayout is written only under bits 2 and 4, matching when isEnded was read.
    if ((dirtyFlags & 6L) != 0) {
      this.levelLayout.setVisibility(endedVisibility);
    }
    if ((dirtyFlags & 7L) != 0) {
      TextViewBindingAdapter.setText(caloriesText, viewModelMCourseDetailInfoContentInfoCalories);
      this.caloriesText.setVisibility(periodVisibility);
      TextViewBindingAdapter.setText(liveStatusText, viewModeljoinLiveString);
      this.liveStatusLayout.setVisibility(periodVisibility);
      TextViewBindingAdapter.setText(durationText, durationString);
      this.durationLayout.setVisibility(levelVisibility);
      TextViewBindingAdapter.setText(levelFlagText, levelFlagString);
      TextViewBindingAdapter.setText(levelDescText, levelDesString);
      this.levelFlagLayout.setVisibility(caloriesVisibility);
      TextViewBindingAdapter.setText(labelText, viewModelMCourseDetailInfoContentInfoName);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 alone satisfies both the 7 and 6 masks, so every branch of executeBindings runs on
      // the next pass.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the mCourseDetailInfo ObservableField, is ever registered. This matches
    // the local field count of 1 given to the superclass.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelMCourseDetailInfo((ObservableField<NewCourseDetailInfo>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable CourseDetailBannerViewModel viewModel) {
    this.mViewModel = viewModel;
    // Bit 2 makes the next pass recompute both the course values and the ended state.
    synchronized(this) {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, so the caller knows this binding did not take it.
    if (BR.viewModel == variableId) {
      setViewModel((CourseDetailBannerViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private FragmentCourseBasicInfoLiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the local field count and hands slots 12, 11, 15, 3, 14 and 13 to the superclass
    // constructor in that order.
    super(bindingComponent, root, 1, (SafeLottieAnimationView) bindings[12],
        (ConstraintLayout) bindings[11],
        (ImageOverlapView) bindings[15],
        (TextView) bindings[3],
        (TaurusTextView) bindings[14],
        (TextView) bindings[13]);
    this.rootLayout4 =  (LinearLayout) bindings[0];
    // Each bound view's tag is cleared once the view is taken from the array. setRootTag then
    // associates this binding with the root view.
    this.rootLayout4.setTag(null);
    this.levelLayout =  (LinearLayout) bindings[1];
    this.levelLayout.setTag(null);
    this.caloriesText =  (TaurusTextView) bindings[10];
    this.caloriesText.setTag(null);
    this.liveStatusText =  (TextView) bindings[2];
    this.liveStatusText.setTag(null);
    this.liveStatusLayout =  (LinearLayout) bindings[4];
    this.liveStatusLayout.setTag(null);
    this.durationText =  (TaurusTextView) bindings[5];
    this.durationText.setTag(null);
    this.durationLayout =  (LinearLayout) bindings[6];
    this.durationLayout.setTag(null);
    this.levelFlagText =  (TaurusTextView) bindings[7];
    this.levelFlagText.setTag(null);
    this.levelDescText =  (TaurusTextView) bindings[8];
    this.levelDescText.setTag(null);
    this.levelFlagLayout =  (LinearLayout) bindings[9];
    this.levelFlagLayout.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, so the views are filled even before setViewModel is called.
    invalidateAll();
  }

}
