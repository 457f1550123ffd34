package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_challenge_detail, written as the data-binding compiler writes it,
 * with the views that ChallengeDetailActivity reaches.
 */
public class ActivityChallengeDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank_time, 1);
        sViewsWithIds.put(R.id.tv_rank_scope, 2);
        sViewsWithIds.put(R.id.layout_virgo_status, 3);
        sViewsWithIds.put(R.id.tv_virgo_status, 4);
        sViewsWithIds.put(R.id.btn_retry, 5);
        sViewsWithIds.put(R.id.btn_device, 6);
        sViewsWithIds.put(R.id.layout_collect, 7);
        sViewsWithIds.put(R.id.layout_injury, 8);
        sViewsWithIds.put(R.id.iv_collect, 9);
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.header_view, 12);
        sViewsWithIds.put(R.id.layout_rank_self, 13);
        sViewsWithIds.put(R.id.layout_rank_top, 14);
        sViewsWithIds.put(R.id.layout_load_error, 15);
        sViewsWithIds.put(R.id.tv_load_error, 16);
        sViewsWithIds.put(R.id.layout_cover, 17);
        sViewsWithIds.put(R.id.layout_unchallenged, 18);
        sViewsWithIds.put(R.id.rank_self_divider, 19);
        sViewsWithIds.put(R.id.tv_rank_empty, 20);
        sViewsWithIds.put(R.id.iv_rank_empty, 21);
        sViewsWithIds.put(R.id.tv_injury, 22);
        sViewsWithIds.put(R.id.iv_injury, 23);
        sViewsWithIds.put(R.id.btn_start, 24);
        sViewsWithIds.put(R.id.layout_bottom, 25);
    }

    @NonNull
    public final android.widget.TextView tvRankTime;

    @NonNull
    public final android.widget.TextView tvRankScope;

    @NonNull
    public final android.view.View layoutVirgoStatus;

    @NonNull
    public final android.widget.TextView tvVirgoStatus;

    @NonNull
    public final android.widget.Button btnRetry;

    @NonNull
    public final android.widget.Button btnDevice;

    @NonNull
    public final android.view.View layoutCollect;

    @NonNull
    public final android.view.View layoutInjury;

    @NonNull
    public final android.widget.ImageView ivCollect;

    @NonNull
    public final com.sysato.taurus.widget.HeaderGradientView titleBar;

    @NonNull
    public final com.sysato.taurus_common.widget.ObservableScrollView scrollView;

    @NonNull
    public final android.widget.ImageView headerView;

    @NonNull
    public final android.widget.LinearLayout layoutRankSelf;

    @NonNull
    public final android.widget.LinearLayout layoutRankTop;

    @NonNull
    public final android.view.View layoutLoadError;

    @NonNull
    public final android.widget.TextView tvLoadError;

    @NonNull
    public final android.view.View layoutCover;

    @NonNull
    public final android.view.View layoutUnchallenged;

    @NonNull
    public final android.view.View rankSelfDivider;

    @NonNull
    public final android.widget.TextView tvRankEmpty;

    @NonNull
    public final android.widget.ImageView ivRankEmpty;

    @NonNull
    public final android.widget.TextView tvInjury;

    @NonNull
    public final android.widget.ImageView ivInjury;

    @NonNull
    public final android.widget.TextView btnStart;

    @NonNull
    public final android.view.View layoutBottom;

    @Nullable
    protected com.sysato.taurus.entity.ChallengeDetail mCDetail;

    private long mDirtyFlags = -1;

    public ActivityChallengeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityChallengeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvRankTime = (android.widget.TextView) bindings[1];
        this.tvRankScope = (android.widget.TextView) bindings[2];
        this.layoutVirgoStatus = (android.view.View) bindings[3];
        this.tvVirgoStatus = (android.widget.TextView) bindings[4];
        this.btnRetry = (android.widget.Button) bindings[5];
        this.btnDevice = (android.widget.Button) bindings[6];
        this.layoutCollect = (android.view.View) bindings[7];
        this.layoutInjury = (android.view.View) bindings[8];
        this.ivCollect = (android.widget.ImageView) bindings[9];
        this.titleBar = (com.sysato.taurus.widget.HeaderGradientView) bindings[10];
        this.scrollView = (com.sysato.taurus_common.widget.ObservableScrollView) bindings[11];
        this.headerView = (android.widget.ImageView) bindings[12];
        this.layoutRankSelf = (android.widget.LinearLayout) bindings[13];
        this.layoutRankTop = (android.widget.LinearLayout) bindings[14];
        this.layoutLoadError = (android.view.View) bindings[15];
        this.tvLoadError = (android.widget.TextView) bindings[16];
        this.layoutCover = (android.view.View) bindings[17];
        this.layoutUnchallenged = (android.view.View) bindings[18];
        this.rankSelfDivider = (android.view.View) bindings[19];
        this.tvRankEmpty = (android.widget.TextView) bindings[20];
        this.ivRankEmpty = (android.widget.ImageView) bindings[21];
        this.tvInjury = (android.widget.TextView) bindings[22];
        this.ivInjury = (android.widget.ImageView) bindings[23];
        this.btnStart = (android.widget.TextView) bindings[24];
        this.layoutBottom = (android.view.View) bindings[25];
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

    public void setCDetail(@Nullable com.sysato.taurus.entity.ChallengeDetail cDetail) {
        this.mCDetail = cDetail;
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
