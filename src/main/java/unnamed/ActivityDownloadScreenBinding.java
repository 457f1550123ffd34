package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_download_screen, written as the data-binding compiler writes it,
 * with the views that DownloadScreenActivity reaches.
 */
public class ActivityDownloadScreenBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content_name, 1);
        sViewsWithIds.put(R.id.tv_download, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.tv_video_count, 4);
        sViewsWithIds.put(R.id.tv_video_duration, 5);
        sViewsWithIds.put(R.id.tv_video_size, 6);
    }

    @NonNull
    public final android.widget.TextView tvContentName;
    @NonNull
    public final android.widget.TextView tvDownload;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvVideoCount;
    @NonNull
    public final android.widget.TextView tvVideoDuration;
    @NonNull
    public final android.widget.TextView tvVideoSize;

    private long mDirtyFlags = -1;

    public ActivityDownloadScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityDownloadScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvContentName = (android.widget.TextView) bindings[1];
        this.tvDownload = (android.widget.TextView) bindings[2];
        this.tvTips = (android.widget.TextView) bindings[3];
        this.tvVideoCount = (android.widget.TextView) bindings[4];
        this.tvVideoDuration = (android.widget.TextView) bindings[5];
        this.tvVideoSize = (android.widget.TextView) bindings[6];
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
