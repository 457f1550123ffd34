/*
 * Binds a PubInfoItemModel to an item row. The icon shows the training content's white-background
 * avatar, two text views show the dynamic info's random text and the module title, and a tap on
 * the root layout calls the model's clickTarget. setItemModel and invalidateAll mark bits in
 * dirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and refreshes only the views the bits cover.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.DynamicPubInfo;
import com.sysato.taurus.entity.TrainingContent;
import com.sysato.taurus.ui.summary.model.item.PubInfoItemModel;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

public class PubInfoItemBindingImpl extends PubInfoItemBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the arrow button's id to slot 4 of the bindings array, so mapBindings finds that view
     * by its id.
     */
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 means itemModel changed, and bit 0x2 means everything must be rebound. The
     * constructor replaces the initial -1 with 0x2 through invalidateAll.
     */
    private long dirtyFlags = -1L;


    public PubInfoItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Scans the view tree into a five-slot array, where slot 0 is the root and the rest are
        // the row's views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PubInfoItemModel itemModel = this.itemModel;
        boolean itemModelJavaLangObjectNull = (itemModel) != null;
        if (itemModelJavaLangObjectNull) {
            itemModel.clickTarget();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change made during binding sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String secondaryTextGetRandomText = null;
        java.lang.String imgPath = null;
        java.lang.String moduleTitle = null;
        com.sysato.taurus.ui.summary.model.item.PubInfoItemModel itemModel = this.itemModel;
        DynamicPubInfo secondaryText = null;
        TrainingContent trainingContent = null;

        long itemModelJavaLangObjectNull = dirtyFlags & 0x3;
        if (itemModelJavaLangObjectNull != 0) {



            // Each nested read is guarded, so a null model, content or info object leaves the
            // matching value null, and the view is bound to null.
            if (itemModel != null) {
                // read itemModel.trainingContent
                trainingContent = itemModel.getTrainingContent();
                // read itemModel.dynamicPubInfo
                secondaryText = itemModel.getDynamicPubInfo();
                // read itemModel.moduleTitle()
                moduleTitle = itemModel.moduleTitle();
            }

            if (trainingContent != null) {
                // read trainingContent.whiteBackgroundAvatar
                imgPath = trainingContent.getWhiteBackgroundAvatar();
            }
            if (secondaryText != null) {
                // read itemModel.dynamicPubInfo.randomText
                secondaryTextGetRandomText = secondaryText.getRandomText();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {

            // Runs when either bit is set, e.g. after setItemModel (0x1) or after invalidateAll
            // (0x2).
            ImageLoader.showImgUrl(this.icon, imgPath, R.drawable.ic_user, R.drawable.ic_user, 0f, true, null);
            TextViewBindingAdapter.setText(this.secondaryText, secondaryTextGetRandomText);
            TextViewBindingAdapter.setText(this.tertiaryText, moduleTitle);
        }
        // The listener is attached only on a full rebind, not on every model change, because it
        // reads itemModel at tap time rather than capturing it.
        if ((dirtyFlags & 0x2) != 0) {

            SafeClickListenerKtKt.onSafeClick(this.rootLayout, clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; because executeBindings tests 0x3 for the view
            // updates, this still refreshes every view.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the itemModel variable is accepted: any other id returns false, and a value of the
        // wrong type fails the cast.
        if (BR.itemModel == variableId) {
            setItemModel((PubInfoItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable PubInfoItemModel itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing here
        // triggers a rebind.
        return false;
    }

    private PubInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // The tags that mapBindings used to locate views are cleared once the references are held.
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and this binding as callback, so taps reach
        // _internalCallbackOnClick.
        this.clickListener = new ClickHandler(this, 1);
        // Schedules the first binding pass, which also attaches the click listener.
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_arrow, 4);
    }
}
