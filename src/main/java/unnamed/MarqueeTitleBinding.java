/*
 * Binds a layout that holds a marquee text view and two other text views and declares no
 * variables. The constructor looks the views up by id and hands them to the base class.
 * invalidateAll sets the dirty flag, and executeBindings clears it without writing anything to the
 * views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.widget.MarqueeTextView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class MarqueeTitleBinding extends MarqueeLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_song_name, 1);
    sViewsWithIds.put(R.id.tv_singer, 2);
    sViewsWithIds.put(2131365181, 3);
  }
  // views
  private final LinearLayout mboundView0;
  /**
   * Starts at -1 and is set to 1 by the constructor's call to invalidateAll; any non-zero value
   * makes hasPendingBindings return true until executeBindings runs.
   */
  private long mDirtyFlags = -1;

  public MarqueeTitleBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root at 0 and the three listed ids at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MarqueeTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TaurusTextView) bindings[3]
        , (TaurusTextView) bindings[2]
        , (MarqueeTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
