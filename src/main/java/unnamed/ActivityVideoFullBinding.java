package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_video_full, written as the data-binding compiler writes it,
 * with the views that VideoFullActivity reaches and the variables it is given.
 */
public class ActivityVideoFullBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.replay_layout, 3);
        sViewsWithIds.put(R.id.replay_button, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.mute_button, 7);
    }

    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;

    @NonNull
    public final android.widget.ProgressBar loadingView;

    @NonNull
    public final android.widget.FrameLayout replayLayout;

    @NonNull
    public final android.widget.ImageView replayButton;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.ImageView muteButton;

    @Bindable
    protected com.sysato.taurus.entity.TaurusNews mNewsInfo;

    private long mDirtyFlags = -1;

    public ActivityVideoFullBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityVideoFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.playerView = (com.google.android.exoplayer2.ui.PlayerView) bindings[1];
        this.loadingView = (android.widget.ProgressBar) bindings[2];
        this.replayLayout = (android.widget.FrameLayout) bindings[3];
        this.replayButton = (android.widget.ImageView) bindings[4];
        this.backButton = (android.widget.ImageView) bindings[5];
        this.closeButton = (android.widget.ImageView) bindings[6];
        this.muteButton = (android.widget.ImageView) bindings[7];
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

    public void setNewsInfo(@Nullable com.sysato.taurus.entity.TaurusNews NewsInfo) {
        this.mNewsInfo = NewsInfo;
    }

    @Nullable
    public com.sysato.taurus.entity.TaurusNews getNewsInfo() {
        return mNewsInfo;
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
