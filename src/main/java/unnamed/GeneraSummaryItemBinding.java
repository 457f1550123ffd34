/*
 * Binds one summary list item, made of a root layout, a title and subtitle, and an included
 * general-summary layout, from a GeneraItemModel. Setting the item model marks bit 0x1 and
 * requests a rebind. executeBindings then reads the model's genera entry and target command,
 * pushes them into the views and the include, and on every pass runs the include's own pending
 * bindings. invalidateAll marks bit 0x2 and also invalidates the include, so both refresh
 * together. No observable fields are registered, so new values arrive only through setItemModel or
 * invalidateAll.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.entity.GeneraModule;
import com.sysato.taurus.ui.summary.model.item.GeneraItemModel;

public class GeneraSummaryItemBinding extends GeneraSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViews;

    static {
        // Four binding slots: the included layout_course_summary_general sits inside the view in
        // slot 0, and its binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_course_summary_general"},
                new int[]{3}, new int[]{R.layout.layout_course_summary_general});

        // No extra views are mapped by id, so every slot comes from tagged views or the include.
        sViews = null;
    }

    @NonNull
    private final GeneraSummaryInclude generalSummaryView;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public GeneraSummaryItemBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViews));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include keeps its own dirty state apart from mDirtyFlags, so it must be asked as
        // well.
        if (generalSummaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setItemModel that races with this pass
        // re-marks its bit instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final GeneraItemModel itemModel = this.itemModel;
        @Nullable
        java.lang.String entityDescContribution = null;
        @Nullable
        java.lang.String entityGenusName = null;
        @Nullable
        BindingCommand entityGetTargetCommand = null;
        @Nullable
        GeneraModule itemModelGeneralsIndexSuffixGetGenera = null;

        // Mask 0x3 covers a new model (0x1) and invalidateAll (0x2); for example, after only
        // invalidateAll, 0x2 & 0x3 is nonzero and every view is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemModel != null) {
                itemModelGeneralsIndexSuffixGetGenera = itemModel.getGenera();
                entityGetTargetCommand = itemModel.getTargetCommand();
            }


            // A null model or a null genera entry leaves the title, subtitle and command null, and
            // those nulls are passed to the views.
            if (itemModelGeneralsIndexSuffixGetGenera != null) {
                entityDescContribution = itemModelGeneralsIndexSuffixGetGenera.getMainTitle();
                entityGenusName = itemModelGeneralsIndexSuffixGetGenera.getSubtitleContent();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.generalSummaryView.setGeneral(itemModelGeneralsIndexSuffixGetGenera);
            // The click command is bound to the whole item root, not to a single child view.
            BindingAdapters.onClickCommand(this.rootLayout, entityGetTargetCommand, false);
            TextViewBindingAdapter.setText(this.titleView, entityDescContribution);
            TextViewBindingAdapter.setText(this.subtitleView, entityGenusName);
        }
        // Runs outside the mask check, so pending changes in the include are applied even when
        // this binding's own flags are clear.
        executeBindingsOn(this.generalSummaryView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Keeps the include in step, so both rebind on the pass requested next.
        this.generalSummaryView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                        final Object object,
                        final int fieldId) {
        // The local field count is 0, so no field is ever registered and there is no change to
        // handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setItemModel(
            @Nullable final GeneraItemModel itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the new model first, and the rebind then
        // applies it.
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(
            final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle as this one.
        this.generalSummaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId,
                               @Nullable final Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows it was not accepted.
        if (BR.itemModel == variableId) {
            setItemModel((com.sysato.taurus.ui.summary.model.item.GeneraItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private GeneraSummaryItemBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root,
            final Object[] bindings) {
        // Slots 1 and 2 are the title and subtitle held by the base class; slot 0 is the root and
        // slot 3 the included binding.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.generalSummaryView = (GeneraSummaryInclude) bindings[3];
        // Registering the include as contained links it to this binding's rebinding.
        setContainedBinding(this.generalSummaryView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags that located these views during mapping are cleared once the views are held in
        // fields.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, with flag 0x2.
        invalidateAll();
    }
}
