/*
 * Binds the heart layout, which has a lottie animation view and an image view and no variables or
 * observed fields. The constructor maps the views, clears their tags and marks everything dirty.
 * executeBindings then only resets the dirty flags, which are all that hasPendingBindings reads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;

public class LayoutHeartBindingImpl extends LayoutHeartBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;

   public LayoutHeartBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
      // mapBindings collects 2 views from the roots; the private constructor casts index 1 to the
      // animation view and index 0 to the image.
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
   }

   private LayoutHeartBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
      super(bindingComponent, root[0], 0, (SafeLottieAnimationView)bindings[1], (ImageView)bindings[0]);
      this.mDirtyFlags = -1L;
      this.lottieAnimation.setTag((Object)null);
      this.heartImage.setTag((Object)null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // A single bit marks everything dirty; requestRebind then schedules executeBindings.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }
}
