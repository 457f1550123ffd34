package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout main_view_dynamic_info, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class MainViewDynamicInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.comments_count, 2);
        sViewsWithIds.put(R.id.display_time, 3);
        sViewsWithIds.put(R.id.dynamic_img, 4);
        sViewsWithIds.put(R.id.iv_user_logo, 5);
        sViewsWithIds.put(R.id.like_count, 6);
        sViewsWithIds.put(R.id.ll_compatible_view, 7);
        sViewsWithIds.put(R.id.ll_like_comments, 8);
        sViewsWithIds.put(R.id.multi_graph_recycler_view, 9);
        sViewsWithIds.put(R.id.tv_all, 10);
        sViewsWithIds.put(R.id.tvContent, 11);
        sViewsWithIds.put(R.id.tv_content_fake, 12);
        sViewsWithIds.put(R.id.username, 13);
    }

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.TextView commentsCount;

    @NonNull
    public final android.widget.TextView displayTime;

    @NonNull
    public final android.widget.ImageView dynamicImg;

    @NonNull
    public final android.widget.ImageView ivUserLogo;

    @NonNull
    public final android.widget.TextView likeCount;

    @NonNull
    public final android.view.View llCompatibleView;

    @NonNull
    public final android.view.View llLikeComments;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView multiGraphRecyclerView;

    @NonNull
    public final android.widget.TextView tvAll;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvContentFake;

    @NonNull
    public final android.widget.TextView username;

    private long mDirtyFlags = -1;

    public MainViewDynamicInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots[0]);
    }

    public MainViewDynamicInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MainViewDynamicInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.commentsCount = (android.widget.TextView) bindings[2];
        this.displayTime = (android.widget.TextView) bindings[3];
        this.dynamicImg = (android.widget.ImageView) bindings[4];
        this.ivUserLogo = (android.widget.ImageView) bindings[5];
        this.likeCount = (android.widget.TextView) bindings[6];
        this.llCompatibleView = (android.view.View) bindings[7];
        this.llLikeComments = (android.view.View) bindings[8];
        this.multiGraphRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.tvAll = (android.widget.TextView) bindings[10];
        this.tvContent = (android.widget.TextView) bindings[11];
        this.tvContentFake = (android.widget.TextView) bindings[12];
        this.username = (android.widget.TextView) bindings[13];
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
