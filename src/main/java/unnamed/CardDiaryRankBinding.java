package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout card_diary_rank, written as the data-binding compiler writes it for a layout
 * whose views are bound by id.
 */
public class CardDiaryRankBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.ivTitle, 3);
        sViewsWithIds.put(R.id.tvRankPrefix, 4);
        sViewsWithIds.put(R.id.tvRankValue, 5);
        sViewsWithIds.put(R.id.tvRankSuffix, 6);
        sViewsWithIds.put(R.id.llDescribeLayout, 7);
        sViewsWithIds.put(R.id.tvDescribePrefix, 8);
        sViewsWithIds.put(R.id.tvMinutes, 9);
        sViewsWithIds.put(R.id.tvDescribeSuffix, 10);
        sViewsWithIds.put(R.id.ivRankTint, 11);
        sViewsWithIds.put(R.id.llChampionLayout, 12);
        sViewsWithIds.put(R.id.ivChampionHeader, 13);
        sViewsWithIds.put(R.id.tvChampionName, 14);
    }

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvRankPrefix;

    @NonNull
    public final TextView tvRankValue;

    @NonNull
    public final TextView tvRankSuffix;

    @NonNull
    public final LinearLayout llDescribeLayout;

    @NonNull
    public final TextView tvDescribePrefix;

    @NonNull
    public final TextView tvMinutes;

    @NonNull
    public final TextView tvDescribeSuffix;

    @NonNull
    public final ImageView ivRankTint;

    @NonNull
    public final LinearLayout llChampionLayout;

    @NonNull
    public final ImageView ivChampionHeader;

    @NonNull
    public final TextView tvChampionName;

    private long mDirtyFlags = -1;

    public CardDiaryRankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CardDiaryRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.ivTitle = (ImageView) bindings[3];
        this.tvRankPrefix = (TextView) bindings[4];
        this.tvRankValue = (TextView) bindings[5];
        this.tvRankSuffix = (TextView) bindings[6];
        this.llDescribeLayout = (LinearLayout) bindings[7];
        this.tvDescribePrefix = (TextView) bindings[8];
        this.tvMinutes = (TextView) bindings[9];
        this.tvDescribeSuffix = (TextView) bindings[10];
        this.ivRankTint = (ImageView) bindings[11];
        this.llChampionLayout = (LinearLayout) bindings[12];
        this.ivChampionHeader = (ImageView) bindings[13];
        this.tvChampionName = (TextView) bindings[14];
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
