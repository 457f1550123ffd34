/*
 * Data binding for a summary card. It maps the root's five binding slots into base-class views,
 * the container and an included general-summary layout. When the item model changes, it copies the
 * module's image URL, titles and click command into those views. mDirtyFlags uses bit 1 for
 * setItemModel and bit 2 for invalidateAll. executeBindings takes and clears these bits under the
 * instance lock, updates the views, and then always runs the included binding.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.entity.GeneraModule;
import com.sysato.taurus.ui.summary.model.item.GeneraItemModel;

public class GeneralSummaryBinding extends SummaryBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include is declared on slot 0, the container, and places
        // layout_course_summary_general in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_course_summary_general"},
                new int[]{4}, new int[]{R.layout.layout_course_summary_general});
        sViewsWithIds = null;
    }


    /**
     * Starts with every bit set, so the first executeBindings updates all views.
     */
    private long mDirtyFlags = -1L;


    private final GeneraSummaryInclude mGeneralSummary;
    private final ConstraintLayout mContainer;


    public GeneralSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so the whole card rebinds together.
        if (this.mGeneralSummary.hasPendingBindings()) {
            return true;
        }

        return false;
    }


    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        GeneraItemModel model = this.itemModel;


        // Mask 3 covers both bits, so either setItemModel or invalidateAll triggers the full view
        // update.
        long changedFlags = l & 3L;
        String subtitleContent = null;

        GeneraModule module = null;

        BindingCommand command = null;
        String imageUrl = null;
        String mainTitle = null;
        if (changedFlags != 0L) {


            // A null model or module leaves every value null, and these nulls are still written to
            // the views, which clears them.
            if (model != null) {
                module = model.getGenera();
                command = model.getTargetCommand();
            }


            if (module != null) {
                imageUrl = module.getImageUrl();
                subtitleContent = module.getSubtitleContent();
                mainTitle = module.getMainTitle();
            }


        }


        if ((changedFlags) != 0L) {
            ImageLoader.showImgUrl(this.imageView, imageUrl, 0, 0, 2.0f, false, null);
            this.mGeneralSummary.setGeneral(module);
            BindingAdapters.onClickCommand(this.mContainer, command, false);
            TextViewBindingAdapter.setText(this.titleView, mainTitle);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleContent);
        }

        // Runs even when no local bit changed, so the include handles its own pending changes.
        ViewDataBinding.executeBindingsOn(this.mGeneralSummary);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, yet bit 2 alone still passes the mask of 3.
            this.mDirtyFlags = 2L;
        }
        this.mGeneralSummary.invalidateAll();
        requestRebind();
    }


    @Override
    public void setItemModel(GeneraItemModel itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mGeneralSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Only the itemModel id is accepted; any other id returns false.
        if (BR.itemModel == variableId) {
            setItemModel((GeneraItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Slot order is container 0, image 1, title 2, subtitle 3 and include 4. Tags are cleared once
     * the views are mapped, and invalidateAll schedules the first bind.
     */
    private GeneralSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);


        this.imageView.setTag(null);
        this.mGeneralSummary = (GeneraSummaryInclude) bindings[4];
        setContainedBinding(this.mGeneralSummary);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
