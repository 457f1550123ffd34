/*
 * Binds an image detail item with a FrameLayout root and passes five views found by id to
 * ItemImageDetailBinding: a PhotoView, two SubsamplingScaleImageViews, an ImageView and a
 * ProgressBar. It declares no variables and observes nothing. executeBindings therefore only
 * clears dirtyFlags and sets no view state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sysato.taurus_common.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewerBinding extends ItemImageDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final FrameLayout rootLayout;

  private long dirtyFlags = -1L;

  /**
   * Bind an inflated view to this binding.
   */
  public PhotoViewerBinding(DataBindingComponent bindingComponent, View root) {
    // Size 6: the root is at slot 0 and the five ids mapped in the static block are at slots 1 to
    // 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PhotoViewerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass's parameter order, not slot order: slot 4 comes first,
    // then 1, 5, 2 and 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (PhotoView) bindings[1]
        , (ProgressBar) bindings[5]
        , (SubsamplingScaleImageView) bindings[2]
        , (SubsamplingScaleImageView) bindings[3]
        );
    // views
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true for every id while storing nothing.
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag; it keeps hasPendingBindings true until executeBindings zeroes it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /* Flag for invalidateAll()
   * bit 0 = null
   */
  static {
    // Runs at class initialization, before any constructor, so mapBindings sees the filled map
    // even though this block sits last. The ids come from com.sysato.taurus_common.R, imported
    // above.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.photo_view, 1);
    sViewsWithIds.put(R.id.scale_image_view, 2);
    sViewsWithIds.put(R.id.scale_image_view_thumb, 3);
    sViewsWithIds.put(R.id.error_view, 4);
    sViewsWithIds.put(R.id.progress, 5);
  }
}
