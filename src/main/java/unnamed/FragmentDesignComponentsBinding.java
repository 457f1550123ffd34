package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_design_components, written as the data-binding compiler writes it: the badge,
 * popup, action sheet and toast samples of the design demo.
 */
public class FragmentDesignComponentsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_badge_img, 1);
        sViewsWithIds.put(R.id.iv_badge_img0, 2);
        sViewsWithIds.put(R.id.iv_badge_word, 3);
        sViewsWithIds.put(R.id.sb_padding, 4);
        sViewsWithIds.put(R.id.sb_offset_x, 5);
        sViewsWithIds.put(R.id.sb_offset_y, 6);
        sViewsWithIds.put(R.id.cb_toggle, 7);
        sViewsWithIds.put(R.id.tv_pop_top, 8);
        sViewsWithIds.put(R.id.tv_pop_bottom, 9);
        sViewsWithIds.put(R.id.tv_pop_top2, 10);
        sViewsWithIds.put(R.id.tv_pop_bottom2, 11);
        sViewsWithIds.put(R.id.tv_pop_top3, 12);
        sViewsWithIds.put(R.id.tv_pop_bottom3, 13);
        sViewsWithIds.put(R.id.tv_add_badge, 14);
        sViewsWithIds.put(R.id.tv_sheet_with_title, 15);
        sViewsWithIds.put(R.id.tv_sheet_without_title, 16);
        sViewsWithIds.put(R.id.tv_show_toast, 17);
        sViewsWithIds.put(R.id.cb_strong_popup, 18);
    }

    @NonNull
    public final android.widget.ImageView ivBadgeImg;

    @NonNull
    public final android.widget.ImageView ivBadgeImg0;

    @NonNull
    public final android.widget.ImageView ivBadgeWord;

    @NonNull
    public final android.widget.SeekBar sbPadding;

    @NonNull
    public final android.widget.SeekBar sbOffsetX;

    @NonNull
    public final android.widget.SeekBar sbOffsetY;

    @NonNull
    public final android.widget.CheckBox cbToggle;

    @NonNull
    public final android.widget.TextView tvPopTop;

    @NonNull
    public final android.widget.TextView tvPopBottom;

    @NonNull
    public final android.widget.TextView tvPopTop2;

    @NonNull
    public final android.widget.TextView tvPopBottom2;

    @NonNull
    public final android.widget.TextView tvPopTop3;

    @NonNull
    public final android.widget.TextView tvPopBottom3;

    @NonNull
    public final android.widget.TextView tvAddBadge;

    @NonNull
    public final android.widget.TextView tvSheetWithTitle;

    @NonNull
    public final android.widget.TextView tvSheetWithoutTitle;

    @NonNull
    public final android.widget.TextView tvShowToast;

    @NonNull
    public final android.widget.CheckBox cbStrongPopup;

    private long mDirtyFlags = -1;

    public FragmentDesignComponentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentDesignComponentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBadgeImg = (android.widget.ImageView) bindings[1];
        this.ivBadgeImg0 = (android.widget.ImageView) bindings[2];
        this.ivBadgeWord = (android.widget.ImageView) bindings[3];
        this.sbPadding = (android.widget.SeekBar) bindings[4];
        this.sbOffsetX = (android.widget.SeekBar) bindings[5];
        this.sbOffsetY = (android.widget.SeekBar) bindings[6];
        this.cbToggle = (android.widget.CheckBox) bindings[7];
        this.tvPopTop = (android.widget.TextView) bindings[8];
        this.tvPopBottom = (android.widget.TextView) bindings[9];
        this.tvPopTop2 = (android.widget.TextView) bindings[10];
        this.tvPopBottom2 = (android.widget.TextView) bindings[11];
        this.tvPopTop3 = (android.widget.TextView) bindings[12];
        this.tvPopBottom3 = (android.widget.TextView) bindings[13];
        this.tvAddBadge = (android.widget.TextView) bindings[14];
        this.tvSheetWithTitle = (android.widget.TextView) bindings[15];
        this.tvSheetWithoutTitle = (android.widget.TextView) bindings[16];
        this.tvShowToast = (android.widget.TextView) bindings[17];
        this.cbStrongPopup = (android.widget.CheckBox) bindings[18];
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
