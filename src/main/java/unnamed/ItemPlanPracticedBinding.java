package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_plan_practiced, written as the data-binding compiler writes it
 * for a layout whose views no code reaches: it maps the root only.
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

    private long mDirtyFlags = -1;

    @Nullable

    private Object mEntity;

    public ItemPlanPracticedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
