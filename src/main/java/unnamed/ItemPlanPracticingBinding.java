package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for layout item_plan_practicing, written as the data-binding compiler writes it for a layout
 * whose views are bound by id: a practiser's avatar, name and like count, as PracticeListItemBinding binds the same
 * entity on the plan detail's row; ProcessingAdapter sets the rest.
 */
public class ItemPlanPracticingBinding extends PlanPracticingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.right_icon, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.lottie_start, 6);
        sViewsWithIds.put(R.id.lottie_end, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.subtitle_text, 9);
        sViewsWithIds.put(R.id.first_label, 10);
        sViewsWithIds.put(R.id.second_label, 11);
        sViewsWithIds.put(R.id.third_label, 12);
        sViewsWithIds.put(R.id.fourth_label, 13);
        sViewsWithIds.put(R.id.fifth_label, 14);
        sViewsWithIds.put(R.id.sixth_label, 15);
    }

    private long mDirtyFlags = -1;

    public ItemPlanPracticingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemPlanPracticingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[6]
            , (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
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
        com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity entity = this.entity;
        String entityAvatarThumb = null;
        String entityAccountName = null;
        String entityLikeCount = null;
        if ((dirtyFlags & 0x3L) != 0 && entity != null) {
            // read entity.avatarThumb()
            entityAvatarThumb = entity.avatarThumb();
            // read entity.accountName
            entityAccountName = entity.getAccountName();
            // read entity.likeCount
            entityLikeCount = entity.getLikeCount();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.showImgUrl(this.ivAvatar, entityAvatarThumb, R.mipmap.ic_default, 0, 0.0f, true, null);
            TextViewBindingAdapter.setText(this.thirdLabel, entityAccountName);
            TextViewBindingAdapter.setText(this.tvLikeCount, entityLikeCount);
        }
    }
}
