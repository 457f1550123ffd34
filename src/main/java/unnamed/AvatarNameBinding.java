/*
 * Binds a layout spread over several root views. It maps an image view and a text view out of the
 * roots and holds no bound variables, so a rebind only clears its dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AvatarNameBinding extends AvatarBindingBase {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   /**
    * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
    * runs.
    */
   private long mDirtyFlags = -1L;

   public AvatarNameBinding(DataBindingComponent bindingComponent, View[] roots) {
      // The mapping has two slots and no id table: slot 0 becomes the image view and slot 1 the
      // text view.
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
   }

   private AvatarNameBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      super(bindingComponent, roots[0], 0, (ImageView)bindings[0], (TextView)bindings[1]);
      // Clears the tags that were used to find these views during mapping.
      this.imageView.setTag(null);
      this.textView.setTag(null);
      setRootTag(roots);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this){
         this.mDirtyFlags = 0L;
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
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }
}
