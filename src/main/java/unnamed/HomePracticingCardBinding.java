/*
 * Binds a HomePracticingViewModel to a home practicing card by way of item.factory. It loads the
 * factory's background into iconLeft and the observed practicingRenderEntity's summary into
 * iconRight, and shows the entity's title in subtitleText. Bit 1 marks a change of the observed
 * ObservableField, bit 2 a new item and bit 4 a full invalidation. executeBindings takes and
 * clears these bits under the lock before reading anything. The background depends only on the
 * item, so it is reloaded for bits 2 and 4 but not when only the render entity changes.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.data.practicing.HomePracticingFactory;
import com.sysato.taurus.ui.main.datasource.entity.HomeRenderEntity;
import com.sysato.taurus.ui.main.widget.HomeCardTitleView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class HomePracticingCardBinding extends ItemHomePracticingViewBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    // Maps nine ids of views without binding expressions to slots 4–12 of the 13-slot bindings
    // array. Slots 0–3 hold the bound views.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.containerCard, 4);
    viewsWithIds.put(R.id.cardView, 5);
    viewsWithIds.put(R.id.device_logo, 6);
    viewsWithIds.put(R.id.ll_status, 7);
    viewsWithIds.put(R.id.tv_status, 8);
    viewsWithIds.put(R.id.layout_time, 9);
    viewsWithIds.put(R.id.descriptionText, 10);
    viewsWithIds.put(R.id.time, 11);
    viewsWithIds.put(R.id.timeDes, 12);
  }
  @NonNull
  private final LinearLayout containerLayout;
  /**
   * Starts with every bit set, until the constructor's invalidateAll sets it to 4.
   */
  private long dirtyFlags = -1L;

  public HomePracticingCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
  }

  /**
   * Reached through onFieldChange for local field 0. Only fieldId 0 sets bit 1; other ids return
   * false without marking anything.
   */
  private boolean onChangeItemFactoryPracticingRenderEntity(ObservableField<HomeRenderEntity> itemFactoryPracticingRenderEntity, int fieldId) {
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
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a change during this pass sets new
      // bits and schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    ObservableField<HomeRenderEntity> itemFactoryPracticingRenderEntity = null;
    HomePracticingFactory item1Factory = null;
    HomePracticingViewModel item = this.mItem;
    Object itemFactoryBackground = null;
    HomeRenderEntity itemFactoryPracticingRenderEntityGet = null;
    String itemFactoryPracticingRenderEntityGetTitle = null;
    String itemFactoryPracticingRenderEntityGetSummary = null;
    // 7 is 1|2|4, so any of the three reasons re-reads the render entity.
    if ((dirtyFlags & 7L) != 0L) {
      if (item != null) {
        // read item.factory
        item1Factory = item.getFactory();
      }

      if (item1Factory != null) {
        // read item.factory.practicingRenderEntity
        itemFactoryPracticingRenderEntity = item1Factory.getPracticingRenderEntity();
      }
      // Moves the local field 0 listener onto the factory's current ObservableField, or removes it
      // when the item or factory is null.
      updateRegistration(0, itemFactoryPracticingRenderEntity);
      if (itemFactoryPracticingRenderEntity != null) {
        // read item.factory.practicingRenderEntity.get()
        itemFactoryPracticingRenderEntityGet = itemFactoryPracticingRenderEntity.get();
      }


      // With no entity, both the title and summary stay null and are still pushed to the views
      // below.
      if (itemFactoryPracticingRenderEntityGet != null) {
        // read item.factory.practicingRenderEntity.get().title
        itemFactoryPracticingRenderEntityGetTitle = itemFactoryPracticingRenderEntityGet.getTitle();
        // read item.factory.practicingRenderEntity.get().summary
        itemFactoryPracticingRenderEntityGetSummary = itemFactoryPracticingRenderEntityGet.getSummary();
      }

      // 6 is 2|4. The background is read only when the item changed or everything was invalidated.
      if ((dirtyFlags & 6L) != 0) {
        if(item1Factory != null) {
          // read item.factory.background
          itemFactoryBackground = item1Factory.getBackground();
        }
      }
    }
    if ((dirtyFlags & 6L) != 0) {
      // itemFactoryBackground is null when the item or factory is null, and it is still passed to
      // ImageLoader.
      ImageLoader.showImgUrl(this.iconLeft, itemFactoryBackground, 0, 0, 0.0F, false, null);
    }
    if ((dirtyFlags & 7L) != 0) {
      // The entity's summary string is the image source for iconRight, and its title is the
      // subtitle text.
      ImageLoader.showImgUrl(this.iconRight, itemFactoryPracticingRenderEntityGetSummary, 0, 0, 0.0F, false, null);
      TextViewBindingAdapter.setText(this.subtitleText, itemFactoryPracticingRenderEntityGetTitle);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 alone satisfies both the 7 and 6 masks, so the next pass reloads both images and the
      // text.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeItemFactoryPracticingRenderEntity((ObservableField<HomeRenderEntity>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setItem(@Nullable HomePracticingViewModel item) {
    this.mItem = item;
    synchronized(this) {
      // Bit 2 reaches both the background branch and the entity branch.
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false.
    if (BR.item == variableId) {
      setItem((HomePracticingViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private HomePracticingCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes a local field count of 1 for the render entity field, and hands slots 1–12 to the
    // superclass in the order its constructor expects.
    super(bindingComponent, root, 1, (CardView) bindings[5],
        (HomeCardTitleView) bindings[4],
        (ImageOverlapView) bindings[10],
        (ImageView) bindings[3],
        (ImageView) bindings[2],
        (LinearLayout) bindings[6],
        (ConstraintLayout) bindings[9],
        (FrameLayout) bindings[7],
        (TaurusTextView) bindings[8],
        (TextView) bindings[1],
        (TaurusTextView) bindings[11],
        (TextView) bindings[12]);
    // Bound views have their tags cleared once taken from the array. setRootTag then associates
    // this binding with the root.
    this.iconLeft.setTag(null);
    this.iconRight.setTag(null);
    this.containerLayout =  (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
