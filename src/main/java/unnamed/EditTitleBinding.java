/*
 * Binds a title-bar editing layout. The constructor maps four views, hands the edit field, title
 * bar and a text view to the superclass, and keeps the root LinearLayout itself. Only the
 * viewModel variable is accepted, and storing it marks nothing dirty. As a result, executeBindings
 * makes no view updates and only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class EditTitleBinding extends EditBindingBase {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to binding slots 1 to 3; slot 0 is the root, which is found without an id.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final LinearLayout rootLayout;
   private long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.title_bar, 1);
      sViewsWithIds.put(R.id.et_content, 2);
      sViewsWithIds.put(2131365004, 3);
   }

   public EditTitleBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private EditTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order differs from the slot order: slot 2 is the edit field, slot 1 the title
      // bar and slot 3 the text view.
      super(bindingComponent, root, 0, (EditText)bindings[2], (TaurusTitleBar)bindings[1], (TextView)bindings[3]);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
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
         this.mDirtyFlags = 2L;
      }

      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Any other id returns false, so the caller knows the variable was not taken.
      if (BR.viewModel == variableId) {
         this.setViewModel((BaseViewModel)value);
      } else {
         return false;
      }

      return true;
   }

   @Override
   public void setViewModel(BaseViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
