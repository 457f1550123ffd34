package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_dynamics_detail, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class DynamicsDetailBindingImpl extends DynamicsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
        sViewsWithIds.put(R.id.constraint_root, 3);
        sViewsWithIds.put(R.id.comment_view, 4);
        sViewsWithIds.put(R.id.bottom_divider, 5);
        sViewsWithIds.put(R.id.top_divider, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.author_text, 9);
        sViewsWithIds.put(R.id.empty_layout, 10);
        sViewsWithIds.put(R.id.avatar_image, 11);
        sViewsWithIds.put(R.id.loadingView, 12);
        sViewsWithIds.put(R.id.footer_layout, 13);
        sViewsWithIds.put(R.id.taurus_button, 14);
        sViewsWithIds.put(R.id.frame_container, 15);
        sViewsWithIds.put(R.id.comment_count_text, 16);
        sViewsWithIds.put(R.id.cover_image, 17);
        sViewsWithIds.put(R.id.like_count_text, 18);
        sViewsWithIds.put(R.id.share_count_text, 19);
        sViewsWithIds.put(R.id.time_text, 20);
        sViewsWithIds.put(R.id.title_text, 21);
        sViewsWithIds.put(R.id.top_layout, 22);
        sViewsWithIds.put(R.id.error_retry_view, 23);
        sViewsWithIds.put(R.id.overlay_view, 24);
        sViewsWithIds.put(R.id.user_layout, 25);
        sViewsWithIds.put(R.id.edit_comment, 26);
        sViewsWithIds.put(R.id.bottom_layout, 27);
        sViewsWithIds.put(R.id.no_dynamic_comment, 28);
        sViewsWithIds.put(R.id.thumb_up_layout, 29);
        sViewsWithIds.put(R.id.lottie_view, 30);
        sViewsWithIds.put(R.id.tv_menu, 31);
        sViewsWithIds.put(R.id.divider, 32);
        sViewsWithIds.put(R.id.edit_layout, 33);
    }

    private long mDirtyFlags = -1;

    public DynamicsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private DynamicsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.sysato.taurus.ui.course.view.CourserCommentView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (com.sysato.taurus.ui.main.dynamic.DynamicsCardView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.sysato.taurus.widget.SafeLottieAnimationView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (com.sysato.taurus_common.widget.ErrorRetryView) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (com.sysato.taurus.widget.SafeLottieAnimationView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            );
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
        if (BR.dynamicInfo == variableId) {
            setDynamicInfo((com.sysato.taurus_common.datasource.entity.DynamicInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.dynamic.DynamicsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDynamicInfo(@Nullable com.sysato.taurus_common.datasource.entity.DynamicInfo DynamicInfo) {
        this.dynamicInfo = DynamicInfo;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.dynamic.DynamicsDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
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
