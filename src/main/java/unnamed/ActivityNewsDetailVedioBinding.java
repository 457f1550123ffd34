package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_news_detail_vedio, written as the data-binding compiler writes it,
 * with the views that NewsDetailVedioActivity reaches and the news it is given, whose title shows above the body.
 */
public class ActivityNewsDetailVedioBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.player_container, 2);
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.buffering_view, 4);
        sViewsWithIds.put(R.id.end_view, 5);
        sViewsWithIds.put(R.id.replay_button, 6);
        sViewsWithIds.put(R.id.mute_button, 7);
        sViewsWithIds.put(R.id.fullscreen_button, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.web_view, 10);
        sViewsWithIds.put(R.id.loading_view, 11);
    }

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.RelativeLayout playerContainer;

    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;

    @NonNull
    public final android.widget.ProgressBar bufferingView;

    @NonNull
    public final android.widget.FrameLayout endView;

    @NonNull
    public final android.widget.ImageView replayButton;

    @NonNull
    public final android.widget.ImageView muteButton;

    @NonNull
    public final android.widget.ImageView fullscreenButton;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public final com.sysato.virgo.widgets.LoadingView loadingView;

    @Bindable
    protected com.sysato.taurus.entity.TaurusNews mNewsInfo;

    private long mDirtyFlags = -1;

    public ActivityNewsDetailVedioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityNewsDetailVedioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.playerContainer = (android.widget.RelativeLayout) bindings[2];
        this.playerView = (com.google.android.exoplayer2.ui.PlayerView) bindings[3];
        this.bufferingView = (android.widget.ProgressBar) bindings[4];
        this.endView = (android.widget.FrameLayout) bindings[5];
        this.replayButton = (android.widget.ImageView) bindings[6];
        this.muteButton = (android.widget.ImageView) bindings[7];
        this.fullscreenButton = (android.widget.ImageView) bindings[8];
        this.tvTitle = (android.widget.TextView) bindings[9];
        this.webView = (android.webkit.WebView) bindings[10];
        this.loadingView = (com.sysato.virgo.widgets.LoadingView) bindings[11];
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
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.entity.TaurusNews newsInfo = mNewsInfo;
        if ((dirtyFlags & 0x1L) != 0 && newsInfo != null) {
            tvTitle.setText(newsInfo.title);
        }
    }
}
