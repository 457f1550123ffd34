/*
 * Binds one area-selection list row to a view model's observable entity, whose key, value and
 * selected flag drive the title and subtitle text, three text colours and the divider's
 * visibility, while a row click is forwarded to the view model. Changes are tracked in a dirty
 * bitmask guarded by locking on the binding itself: setViewModel, invalidateAll and entity-field
 * callbacks set bits, and executeBindings takes and clears them under the lock, then updates the
 * views outside it. Bit 1 means the entity changed, bit 2 a new view model, and bit 4 a full
 * rebind from invalidateAll that also attaches the click listener.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.login.datasource.entity.AreaSelectEntity;

public class AreaSelectItemBinding extends AreaSelectBindingBase implements ClickHandler.ClickCallback {
   private static final ViewDataBinding.IncludedLayouts includedViews = null;
   private static final SparseIntArray viewsWithIds = null;
   /**
    * Starts with every bit set, but the constructor's invalidateAll then replaces it with 4.
    */
   private long dirtyFlags = -1L;
   private final RelativeLayout rootLayout;
   private final View.OnClickListener clickListener;

   public AreaSelectItemBinding(DataBindingComponent bindingComponent, View view) {
      // Five views are mapped, and the private constructor reads them back from indexes 0 to 4.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedViews, viewsWithIds));
   }

   private boolean onChangeViewModelMAreaSelectEntityObservableField(ObservableField<AreaSelectEntity> field, int fieldId) {
      // Only property id 0 marks the entity dirty; any other id returns false, so no rebind is
      // requested.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      AreaSelectViewModel model = this.viewModel;
      if (model != null) {
         model.onClickItem();
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AreaSelectViewModel model = this.viewModel;
      // Mask 7 covers bits 1, 2 and 4, so an entity change, a new view model or a full
      // invalidation all recompute every view value.
      long changed = flags & 7L;
      String key = null;
      String value = null;
      int keyColor = 0;
      int valueColor = 0;
      int labelColor = 0;
      int indicatorVisibility = 0;
      if (changed != 0L) {
         ObservableField<AreaSelectEntity> entityField = model != null ? model.mAreaSelectEntity : null;
         // Re-registers observation slot 0 on the current field, or clears it when there is none,
         // so later entity changes reach onFieldChange.
         updateRegistration(0, entityField);
         AreaSelectEntity entity = entityField != null ? entityField.get() : null;
         boolean selected = false;
         if (entity != null) {
            value = entity.getValue();
            key = entity.getKey();
            selected = entity.isSelected();
         }

         if (changed != 0L) {
            // mark the selected / unselected branches as dirty
            if (selected) {
               flags = flags | 0x10L | 0x40L | 0x100L | 0x400L;
            } else {
               flags = flags | 0x8L | 0x20L | 0x80L | 0x200L;
            }
         }

         // With a null entity, selected stays false, so the texts become null and the unselected
         // colour resource is used.
         valueColor = selected ? getColorFromResource(this.subtitleText, 2131099751) : getColorFromResource(this.subtitleText, 2131099753);
         labelColor = selected ? getColorFromResource(this.valueText, 2131099751) : getColorFromResource(this.valueText, 2131099753);
         // 0 and 8 are View.VISIBLE and View.GONE, so the divider shows only on the selected row.
         indicatorVisibility = selected ? 0 : 8;
         keyColor = selected ? getColorFromResource(this.titleText, 2131099751) : getColorFromResource(this.titleText, 2131099753);
      }

      if ((7L & flags) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, key);
         this.titleText.setTextColor(keyColor);
         TextViewBindingAdapter.setText(this.subtitleText, value);
         this.subtitleText.setTextColor(valueColor);
         this.valueText.setTextColor(labelColor);
         this.divider.setVisibility(indicatorVisibility);
      }

      // Only invalidateAll sets bit 4, so a new view model does not reattach the listener.
      if ((flags & 4L) != 0L) {
         this.rootLayout.setOnClickListener(this.clickListener);
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, because bit 4 alone already forces every view to be
         // recomputed.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // The constructor declares one observable slot, so only local field 0, the entity field, is
      // handled.
      if (localFieldId != 0) {
         changed = false;
      } else {
         changed = this.onChangeViewModelMAreaSelectEntityObservableField((ObservableField)object, fieldId);
      }

      return changed;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (BR.viewModel == variableId) {
         this.setViewModel((AreaSelectViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(AreaSelectViewModel viewModel) {
      // The field is stored before the dirty bit is set, so the rebind that requestRebind
      // schedules reads the new model.
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   private AreaSelectItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Array slots map as 3 to title, 1 to subtitle, 2 to value text and 4 to divider, with slot
      // 0 as the root layout.
      super(bindingComponent, view, 1, (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[2], (View)bindings[4]);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.valueText.setTag(null);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.divider.setTag(null);
      setRootTag(view);
      this.clickListener = new ClickHandler(this, 1);
      // Forces the first executeBindings to fill every view and attach the click listener.
      invalidateAll();
   }
}
