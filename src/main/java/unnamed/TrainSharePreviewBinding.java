package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_train_share, written as the data-binding compiler writes it,
 * with the views that TrainSharePreviewActivity reaches and the summary it is given, whose course name the card shows.
 */
public class TrainSharePreviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_preview_layout, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.username_text, 4);
        sViewsWithIds.put(R.id.finish_time_text, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.main_data_label, 7);
        sViewsWithIds.put(R.id.main_data_value, 8);
        sViewsWithIds.put(R.id.score_group, 9);
        sViewsWithIds.put(R.id.score_detail, 10);
        sViewsWithIds.put(R.id.change_background_button, 11);
        sViewsWithIds.put(R.id.share_button, 12);
    }

    @NonNull
    public final android.widget.FrameLayout sharePreviewLayout;

    @NonNull
    public final android.widget.ImageView backgroundImage;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.TextView usernameText;

    @NonNull
    public final android.widget.TextView finishTimeText;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView mainDataLabel;

    @NonNull
    public final android.widget.TextView mainDataValue;

    @NonNull
    public final android.widget.LinearLayout scoreGroup;

    @NonNull
    public final android.widget.LinearLayout scoreDetail;

    @NonNull
    public final android.widget.ImageView changeBackgroundButton;

    @NonNull
    public final android.widget.TextView shareButton;

    @Bindable
    protected com.sysato.taurus.entity.SummaryResponse mTrainSummary;

    private long mDirtyFlags = -1;

    public TrainSharePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TrainSharePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.sharePreviewLayout = (android.widget.FrameLayout) bindings[1];
        this.backgroundImage = (android.widget.ImageView) bindings[2];
        this.avatarImage = (android.widget.ImageView) bindings[3];
        this.usernameText = (android.widget.TextView) bindings[4];
        this.finishTimeText = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.mainDataLabel = (android.widget.TextView) bindings[7];
        this.mainDataValue = (android.widget.TextView) bindings[8];
        this.scoreGroup = (android.widget.LinearLayout) bindings[9];
        this.scoreDetail = (android.widget.LinearLayout) bindings[10];
        this.changeBackgroundButton = (android.widget.ImageView) bindings[11];
        this.shareButton = (android.widget.TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setTrainSummary(@Nullable com.sysato.taurus.entity.SummaryResponse TrainSummary) {
        this.mTrainSummary = TrainSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.sysato.taurus.entity.SummaryResponse getTrainSummary() {
        return mTrainSummary;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.entity.SummaryResponse summary = mTrainSummary;
        if ((dirtyFlags & 0x1L) != 0 && summary != null) {
            tvTitle.setText(summary.courseName);
        }
    }
}
