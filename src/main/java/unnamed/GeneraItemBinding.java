/*
 * Binds a list row, made of an image, a title and an included summary layout, to the itemModel
 * variable. setItemModel or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the object's lock and reads genera and
 * targetCommand from the model. It pushes the image URL, the main title, the genera object and the
 * click command to the views. The included summary binding is invalidated, given the same
 * lifecycle owner and executed along with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class GeneraItemBinding extends AbstractGeneraItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final GeneraSummaryInclude mboundView20;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // The include sits under root index 0 and fills slot 3 of the binding array with that
        // layout's own binding object.
        includedLayouts.setIncludes(0, new String []{"layout_course_summary_general"},
            new int[]{3}, new int[]{R.layout.layout_course_summary_general});
        sViewsWithIds = null;
    }

    public GeneraItemBinding(DataBindingComponent bindings, View root) {
        // Four slots are mapped: 0 is the root, 1 the image, 2 the title and 3 the included
        // summary binding.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    private GeneraItemBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        super(bindings, root, 0
            , (ImageView) bindingComponent[1]
            , (TextView) bindingComponent[2]
        );
        this.imageView.setTag(null);
        this.mboundView20 = (GeneraSummaryInclude) bindingComponent[3];
        setContainedBinding(this.mboundView20);
        this.mboundView0 = (ConstraintLayout) bindingComponent[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, so a pending item-model bit is
                // replaced by 0x2. executeBindings handles 0x2 the same way, since both fall
                // inside its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        mboundView20.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the row reports pending for as long
        // as its child does.
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only itemModel is accepted; any other id returns false, so the caller learns that the
        // variable does not belong to this layout.
        if (BR.itemModel == variableId) {
            setItemModel((com.sysato.taurus.ui.summary.model.item.GeneraItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(com.sysato.taurus.ui.summary.model.item.GeneraItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed under the lock, so a setItemModel that arrives
            // while the views are being updated leaves a fresh bit for the next pass and is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemModelGeneraImageUrl = null;
        com.sysato.taurus.entity.GeneraModule ItemModelGenera = null;
        BindingCommand ItemModelTargetCommand = null;
        com.sysato.taurus.ui.summary.model.item.GeneraItemModel ItemModel = mItemModel;
        java.lang.String ItemModelGeneraMainTitle = null;

        // 0x3 covers both bits. After setItemModel alone the flags are 0x1, and after
        // invalidateAll they are 0x2. Either way the result ANDed with 0x3 is non-zero, so the
        // model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model or null genera the locals stay null, so the image, the
                // include, the click handler and the title are all reset to null.
                if (ItemModel != null) {
                    // read ItemModel.genera
                    ItemModelGenera = ItemModel.getGenera();
                    // read ItemModel.targetCommand
                    ItemModelTargetCommand = ItemModel.getTargetCommand();
                }


                if (ItemModelGenera != null) {
                    // read ItemModel.genera.imageUrl
                    ItemModelGeneraImageUrl = ItemModelGenera.getImageUrl();
                    // read ItemModel.genera.mainTitle
                    ItemModelGeneraMainTitle = ItemModelGenera.getMainTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.showImgUrl(this.imageView, ItemModelGeneraImageUrl, 0, 0, 2.0f, false, null);
            this.mboundView20.setGeneral(ItemModelGenera);
            BindingAdapters.onClickCommand(this.mboundView0, ItemModelTargetCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ItemModelGeneraMainTitle);
        }
        // The include's own pending bindings run after setGeneral has handed it the new genera,
        // even when this row had no dirty bits.
        executeBindingsOn(mboundView20);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
