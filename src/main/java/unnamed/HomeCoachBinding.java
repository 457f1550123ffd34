/*
 * Fills a home coach card from one HomeContent: a coach thumbnail, a trainer count shown only when
 * it is positive, the name, and a status line. The status line shows a formatted position or a
 * fixed string, depending on whether training is done. Setting homeContent or invalidating sets a
 * dirty bit. executeBindings swaps the flags out under the lock and, when bit 0 or 1 is set, reads
 * the content and writes every view.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus.ui.main.datasource.entity.TrainingOverview;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.ScaleAnimViewConstraint;

public class HomeCoachBinding extends HomeCoachBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // bit 0: homeContent changed, bit 1: full rebind; higher bits select the branches taken
  private long mDirtyFlags = -1L;

  /**
   * Root of the layout, held in slot 0 of the mapped bindings.
   */
  private final ScaleAnimViewConstraint scaleAnimView;

  private final ImageView userAvatar;

  static {
    sIncludes = null;
    // Maps view ids to slots 5 to 9 of the ten-slot array that mapBindings fills; slots 0 to 4
    // hold the remaining views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animation_view, 5);
    sViewsWithIds.put(R.id.tvLabel, 6);
    sViewsWithIds.put(2131363472, 7);
    sViewsWithIds.put(2131363197, 8);
    sViewsWithIds.put(2131363471, 9);
  }

  public HomeCoachBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-rebind bit, which passes the mask 3 in executeBindings on its own.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.homeContent == variableId) {
      setHomeContent((HomeContent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeContent(HomeContent homeContent) {
    this.mHomeContent = homeContent;
    synchronized(this) {
      // OR-ing keeps any pending full-rebind bit; either bit passes the mask 3.
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.homeContent);
    super.requestRebind();
  }

  private HomeCoachBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (SafeLottieAnimationView) bindings[5], (ImageOverlapView) bindings[8],
        (LinearLayout) bindings[9], (LinearLayout) bindings[7], (TextView) bindings[3], (TextView) bindings[2],
        (TextView) bindings[6], (TextView) bindings[4]);
    this.scaleAnimView = (ScaleAnimViewConstraint) bindings[0];
    this.scaleAnimView.setTag(null);
    this.userAvatar = (ImageView) bindings[1];
    this.userAvatar.setTag(null);
    this.nameText.setTag(null);
    this.dateText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter that runs during binding sets fresh
      // bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String coachThumbUrl = null;
    String rankText = null;
    int trainerCount = 0;
    boolean trained = false;
    java.lang.String trainerCountText = null;
    boolean hasTrainers = false;
    java.lang.String name = null;
    int trainingOverviewPosition = 0;
    java.lang.String positionText = null;
    HomeContent homeContent = mHomeContent;
    TrainingOverview trainingOverview = null;

    if ((dirtyFlags & 3L) != 0) {
        // A null homeContent or a null overview leaves the defaults: no thumbnail URL, a count of
        // 0 and not trained.
        if (homeContent != null) {
            coachThumbUrl = homeContent.coachThumbUrl();
            trainingOverview = homeContent.getTrainingOverview();
            name = homeContent.getName();
        }
        if (trainingOverview != null) {
            trainerCount = trainingOverview.getTrainerCount();
            trained = trainingOverview.getTrained();
        }
      if ((dirtyFlags & 3L) != 0) {
        // Records the branch in the local copy only; bit 0x20 (32) gates the position lookup
        // below.
        if(trained)
          dirtyFlags |= (0x20L);
        else
          dirtyFlags |= (0x10L);
      }

        // Example: a count of 3 makes hasTrainers true and formats the count string with 3, while
        // a count of 0 hides nameText.
        hasTrainers = (trainerCount) > (0);
        trainerCountText = String.format(nameText.getResources().getString(2132018844), trainerCount);
      if ((dirtyFlags & 3L) != 0) {
        if(hasTrainers)
          dirtyFlags |= 8L;
        else
          dirtyFlags |= 4L;
      }

    }
    if ((dirtyFlags & 32L) != 0) {
        // Runs only when trained; a null overview gives position 0, which is formatted the same
        // way.
        trainingOverviewPosition = trainingOverview != null ? trainingOverview.getPosition() : 0;
        positionText = String.format(statusText.getResources().getString(2132018863), trainingOverviewPosition);
    }
  if ((dirtyFlags & 3L) != 0) {
    // Untrained content skips the position string and shows a fixed resource string instead.
    rankText = trained ? positionText : statusText.getResources().getString(2132018862);
    // Loads the thumbnail into the avatar with placeholder and error images, center-cropped; a
    // null URL is passed to the adapter as is.
    ImageBindingAdapter.showImgUrl(userAvatar, coachThumbUrl, R.mipmap.icon_place_holder_right, R.mipmap.icon_img_error_place_holder, 0, false, android.widget.ImageView.ScaleType.CENTER_CROP);
    TextViewBindingAdapter.setText(nameText, trainerCountText);
    nameText.setVisibility((hasTrainers) ? android.view.View.VISIBLE : android.view.View.GONE);
    TextViewBindingAdapter.setText(dateText, name);
    TextViewBindingAdapter.setText(statusText, rankText);
    }
  }
}
