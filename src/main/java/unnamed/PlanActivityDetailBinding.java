package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout plan_activity_detail, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them, and the view model's
 * member command is bound to the member button.
 */
public class PlanActivityDetailBinding extends FragmentPlanDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.error_retry_view, 2);
        sViewsWithIds.put(R.id.content_frame, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.image_overlap_view, 5);
        sViewsWithIds.put(R.id.header_layout, 6);
        sViewsWithIds.put(R.id.body_layout, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.action_button, 9);
        sViewsWithIds.put(R.id.footer_layout, 10);
        sViewsWithIds.put(R.id.time_text, 11);
        sViewsWithIds.put(R.id.title_text, 12);
        sViewsWithIds.put(R.id.subtitle_text, 13);
        sViewsWithIds.put(R.id.stats_layout, 14);
        sViewsWithIds.put(R.id.desc_text, 15);
        sViewsWithIds.put(R.id.label_text, 16);
        sViewsWithIds.put(R.id.left_frame, 17);
        sViewsWithIds.put(R.id.center_frame, 18);
        sViewsWithIds.put(R.id.right_frame, 19);
        sViewsWithIds.put(R.id.radio_group, 20);
        sViewsWithIds.put(R.id.root_layout, 21);
        sViewsWithIds.put(R.id.titleBar, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.value_text, 24);
        sViewsWithIds.put(R.id.unit_text, 25);
        sViewsWithIds.put(R.id.hint_text, 26);
        sViewsWithIds.put(R.id.footer_text, 27);
        sViewsWithIds.put(R.id.plan_detail_tag, 28);
        sViewsWithIds.put(R.id.plan_icon_share, 29);
        sViewsWithIds.put(R.id.plan_icon_more, 30);
        sViewsWithIds.put(R.id.tab_layout, 31);
        sViewsWithIds.put(R.id.plan_custom_detail_btn_bg, 32);
        sViewsWithIds.put(R.id.tvMember, 33);
        sViewsWithIds.put(R.id.ll_collect, 34);
        sViewsWithIds.put(R.id.plan_give_up_btn, 35);
        sViewsWithIds.put(R.id.ll_plan_detail_btn, 36);
    }

    private long mDirtyFlags = -1;

    public PlanActivityDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private PlanActivityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.sysato.taurus_common.widget.ErrorRetryView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.sysato.taurus_common.widget.ImageOverlapView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[11]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[12]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (com.sysato.taurus_common.widget.CompatibleRadioGroup) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (com.sysato.taurus_common.widget.CompatibleRadioGroup) bindings[31]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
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
        if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel) variable);
        }
        else if (BR.unFreezeHelper == variableId) {
            setUnFreezeHelper((unnamed.UnFreezeHelper) variable);
        }
        else if (BR.planDetailEntity == variableId) {
            setPlanDetailEntity((com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setUnFreezeHelper(@Nullable unnamed.UnFreezeHelper UnFreezeHelper) {
        this.mUnFreezeHelper = UnFreezeHelper;
    }

    public void setPlanDetailEntity(@Nullable com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail PlanDetailEntity) {
        this.mPlanDetailEntity = PlanDetailEntity;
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
        com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel viewModel = mViewModel;
        // The member button runs the view model's clickMemberBtn (the unfreeze flow or the member centre).
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.onClickCommand(this.tvMember, viewModel == null ? null : viewModel.getClickMemberBtn(), false);
        }
    }
}
