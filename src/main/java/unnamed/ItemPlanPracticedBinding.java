package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for layout item_plan_practiced, written as the data-binding compiler writes it: a finisher's avatar, name and
 * like count; FinishedAdapter sets the rest.
 */
public class ItemPlanPracticedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_count_info, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_creator_tag, 4);
        sViewsWithIds.put(R.id.tv_member_tag, 5);
        sViewsWithIds.put(R.id.lottie_like, 6);
        sViewsWithIds.put(R.id.tv_like_count, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvCountInfo;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvCreatorTag;

    @NonNull
    public final android.widget.TextView tvMemberTag;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieLike;

    @NonNull
    public final android.widget.TextView tvLikeCount;

    @NonNull
    public final android.view.View line;

    @NonNull
    private final android.widget.TextView mboundView9;

    private long mDirtyFlags = -1;

    @Nullable

    private Object mEntity;

    public ItemPlanPracticedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemPlanPracticedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.tvCountInfo = (android.widget.TextView) bindings[2];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvCreatorTag = (android.widget.TextView) bindings[4];
        this.tvMemberTag = (android.widget.TextView) bindings[5];
        this.lottieLike = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        this.tvLikeCount = (android.widget.TextView) bindings[7];
        this.line = (android.view.View) bindings[8];
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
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
            setEntity(variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable Object entity) {
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Nullable
    public Object getEntity() {
        return mEntity;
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
        com.sysato.taurus.ui.main.datasource.entity.PlanPracticedListEntity entity =
                (com.sysato.taurus.ui.main.datasource.entity.PlanPracticedListEntity) mEntity;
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
            TextViewBindingAdapter.setText(this.mboundView9, entityAccountName);
            TextViewBindingAdapter.setText(this.tvLikeCount, entityLikeCount);
        }
    }
}
