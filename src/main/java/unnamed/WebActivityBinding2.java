/*
 * Concrete data binding for a web page layout. It maps the layout's 18 views into an array and
 * passes them to X5WebActivityBinding. The layout binds no expressions, so its dirty-flag cycle
 * only records whether a rebind is pending: invalidateAll marks it dirty and requests a rebind,
 * executeBindings clears it, and setVariable accepts only the view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.websupport.x5.X5WebView;
import com.sysato.taurus_common.widget.TaurusButton;

public class WebActivityBinding2 extends X5WebActivityBinding {

  /**
   * There are no included layouts, so mapBindings has no include tags to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why ids
    // start at 1 and mapBindings is asked for 18 slots (17 ids plus the root).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_top, 1);
    sViewsWithIds.put(R.id.layout_title, 2);
    sViewsWithIds.put(R.id.img_back, 3);
    sViewsWithIds.put(R.id.img_close, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.layout_title_right, 6);
    sViewsWithIds.put(R.id.right_title, 7);
    sViewsWithIds.put(R.id.layout_web, 8);
    sViewsWithIds.put(R.id.fl_container, 9);
    sViewsWithIds.put(R.id.x5_web_view, 10);
    sViewsWithIds.put(R.id.web_loading_layout, 11);
    sViewsWithIds.put(R.id.anni_top, 12);
    sViewsWithIds.put(R.id.layout_error, 13);
    sViewsWithIds.put(R.id.img_error, 14);
    sViewsWithIds.put(R.id.tv_msg_tips, 15);
    sViewsWithIds.put(R.id.btn_retry, 16);
    sViewsWithIds.put(R.id.fl_video, 17);
  }
  // views
  private final LinearLayout rootLayout;

  // State
  private long mDirtyFlags = -1;

  public WebActivityBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private WebActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields. The casts must follow the superclass
    // constructor's parameter order; each index comes from the id table above, so changing a
    // view's type or slot means editing both places.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[12]
        , (TaurusButton) bindings[16]
        , (FrameLayout) bindings[9]
        , (FrameLayout) bindings[17]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[14]
        , (LinearLayout) bindings[13]
        , (RelativeLayout) bindings[2]
        , (LinearLayout) bindings[6]
        , (View) bindings[1]
        , (RelativeLayout) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[15]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[11]
        , (X5WebView) bindings[10]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag attaches this binding to the root view, so later lookups from that view find it.
    setRootTag(root);
    // The binding starts dirty, so the first pass runs executeBindings once.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // mDirtyFlags starts at -1 and invalidateAll sets it to 2. Any non-zero value means a rebind
      // is pending until executeBindings writes 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 2;
    }
    // requestRebind is called outside the lock and schedules the pending binding pass.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so a pass only clears the flags.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object _sender, int _internalId) {
    // No observable fields are registered, so a change is never reported.
    return false;
  }


  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. Any other id returns false, telling the caller that the
    // variable does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BaseViewModel ViewModel) {
    // The model is stored without marking bindings dirty, since no expression reads it.
    this.mViewModel = ViewModel;
  }
}
