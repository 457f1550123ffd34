/*
 * Data binding for a training summary header that fills a cover image, a content name and a
 * formatted finish time from a SummaryHeadItemModel. Setting the model or calling invalidateAll
 * sets bits in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under a lock, reads the record and content from the model, and writes the values into the views.
 * Views come from mapBindings: slots 0 to 3 by binding tag, and slots 4 and 5 through VIEW_ID_MAP.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.TrainingContent;
import com.sysato.taurus.entity.TrainingRecord;
import com.sysato.taurus.ui.summary.model.item.AbstractSummaryItemModel;
import com.sysato.taurus.ui.summary.model.item.SummaryHeadItemModel;
import com.tencent.qcloud.tim.push.R;

public class SummaryHeadBinding extends BaseSummaryHeadBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps plain view ids to slots in the mapBindings array.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.reserve_standard_line_2, 4);
        VIEW_ID_MAP.put(R.id.guideline, 5);
    }

    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidation; -1 keeps every bit
     * set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ImageView coverImage;

    // Constructor

    public SummaryHeadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, VIEW_ID_MAP));
    }

    private SummaryHeadBinding(DataBindingComponent bindingComponent, View root, Object objects[]) {
        // Passes 0 observed fields to the base; slots 5, 2, 4 and 3 become the base class's
        // guideline and text views.
        super(bindingComponent, root, 0
                , (Guideline) objects[5]
                , (TextView) objects[2]
                , (TextView) objects[4]
                , (TextView) objects[3]
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        // Binding tags read by mapBindings are cleared once the views are captured.
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) objects[1];
        this.coverImage.setTag(null);
        this.contentNameView.setTag(null);
        this.finishTimeView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill the views even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the itemModel id is accepted; any other id returns false.
        if (BR.itemModel == variableId) {
            setItemModel((SummaryHeadItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(SummaryHeadItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are cleared at snapshot time, a change made during binding sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = null;
        AbstractSummaryItemModel itemModel = this.mItemModel;
        String contentName = null;
        String finishTimeText = null;
        TrainingRecord trainingR = null;
        TrainingContent trainingC = null;

        // 0x3 matches either a model change or a full invalidation, and both refresh all three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemModel != null) {
                trainingR = itemModel.getTrainingRecord();
                trainingC = itemModel.getTrainingContent();
            }
            // With no record, finishTime stays 0 and is still formatted, so the time text is never
            // null while contentName stays null.
            long finishTime = 0;
            if (trainingR != null) {
                finishTime = trainingR.getFinishTime();
                contentName = trainingR.getContentName();
            }
            if (trainingC != null) {
                imageUrl = trainingC.getImageUrl();
            }

            // The month/day hour:minute text is inserted into a string resource used as a format
            // template.
            finishTimeText = DateFormatter.format(finishTime, "MM月dd日 HH:mm");
            finishTimeText = String.format(finishTimeView.getResources()
                    .getString(2132017884), finishTimeText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // imageUrl is null when the model or its content is missing.
            ImageLoader.showImgUrl(this.coverImage, imageUrl, 0, 0, 0.0f, false, null);
            TextViewBindingAdapter.setText(this.contentNameView, contentName);
            TextViewBindingAdapter.setText(this.finishTimeView, finishTimeText);
        }
    }

}
