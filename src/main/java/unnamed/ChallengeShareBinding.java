package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_challenge_share, written as the data-binding compiler writes it,
 * with the views that ChallengeShareActivity reaches and the record it is given, whose challenge name and result the
 * card shows.
 */
public class ChallengeShareBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_preview, 1);
        sViewsWithIds.put(R.id.iv_background, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.tv_finish_time, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_value, 7);
        sViewsWithIds.put(R.id.group_rank, 8);
        sViewsWithIds.put(R.id.tv_rank, 9);
        sViewsWithIds.put(R.id.line_chart, 10);
        sViewsWithIds.put(R.id.iv_change_background, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
    }

    @NonNull
    public final android.widget.FrameLayout sharePreview;

    @NonNull
    public final android.widget.ImageView ivBackground;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvUsername;

    @NonNull
    public final android.widget.TextView tvFinishTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvValue;

    @NonNull
    public final android.widget.LinearLayout groupRank;

    @NonNull
    public final android.widget.TextView tvRank;

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;

    @NonNull
    public final android.widget.ImageView ivChangeBackground;

    @NonNull
    public final android.widget.TextView tvShare;

    @Bindable
    protected com.sysato.taurus.entity.ChallengeRecord mMRecord;

    @Bindable
    protected boolean mMIsNeedShowRank;

    private long mDirtyFlags = -1;

    public ChallengeShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ChallengeShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.sharePreview = (android.widget.FrameLayout) bindings[1];
        this.ivBackground = (android.widget.ImageView) bindings[2];
        this.ivAvatar = (android.widget.ImageView) bindings[3];
        this.tvUsername = (android.widget.TextView) bindings[4];
        this.tvFinishTime = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.tvValue = (android.widget.TextView) bindings[7];
        this.groupRank = (android.widget.LinearLayout) bindings[8];
        this.tvRank = (android.widget.TextView) bindings[9];
        this.lineChart = (com.github.mikephil.charting.charts.LineChart) bindings[10];
        this.ivChangeBackground = (android.widget.ImageView) bindings[11];
        this.tvShare = (android.widget.TextView) bindings[12];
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

    public void setMRecord(@Nullable com.sysato.taurus.entity.ChallengeRecord MRecord) {
        this.mMRecord = MRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.sysato.taurus.entity.ChallengeRecord getMRecord() {
        return mMRecord;
    }

    public void setMIsNeedShowRank(boolean MIsNeedShowRank) {
        this.mMIsNeedShowRank = MIsNeedShowRank;
    }

    public boolean getMIsNeedShowRank() {
        return mMIsNeedShowRank;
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
        com.sysato.taurus.entity.ChallengeRecord record = mMRecord;
        if ((dirtyFlags & 0x1L) != 0 && record != null) {
            tvTitle.setText(record.contentName);
            tvValue.setText(record.result);
        }
    }
}
