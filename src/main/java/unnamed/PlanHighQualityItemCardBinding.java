package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.taurus.ui.main.datasource.entity.PlanHighQualityEntity;
import com.sysato.taurus_common.widget.ScaleAnimFrameLayout;

/**
 * Binding for layout plan_high_quality_item_card (a PlanHighQualityCard), written as the data-binding compiler writes
 * it: the card opens the plan (routePlanDetail) and shows the plan's image, name and time, observing the card's plan.
 */
public class PlanHighQualityItemCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ScaleAnimFrameLayout planHighQualityImgCard;
    @NonNull
    public final ImageView planHighQualityImg;
    @NonNull
    public final TextView planHighQualityName;
    @NonNull
    public final TextView planHighQualityCardTime;

    private long mDirtyFlags = -1;

    @Nullable

    private Object mViewModel;

    public PlanHighQualityItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlanHighQualityItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planHighQualityImgCard = (ScaleAnimFrameLayout) bindings[1];
        this.planHighQualityImgCard.setTag(null);
        this.planHighQualityImg = (ImageView) bindings[2];
        this.planHighQualityImg.setTag(null);
        this.planHighQualityName = (TextView) bindings[3];
        this.planHighQualityName.setTag(null);
        this.planHighQualityCardTime = (TextView) bindings[4];
        this.planHighQualityCardTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
            setViewModel(variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlanHighQualityCard viewModel = (PlanHighQualityCard) mViewModel;
        BindingCommand<?> viewModelRoutePlanDetail = null;
        ObservableField<PlanHighQualityEntity> viewModelMPlanObservableField = null;
        PlanHighQualityEntity plan = null;
        String planName = null;
        String planTime = null;
        String planImageUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.routePlanDetail
                viewModelRoutePlanDetail = viewModel.getRoutePlanDetail();
            }
            if (viewModel != null) {
                // read viewModel.mPlanObservableField
                viewModelMPlanObservableField = viewModel.getMPlanObservableField();
            }
            updateRegistration(0, viewModelMPlanObservableField);
            if (viewModelMPlanObservableField != null) {
                // read viewModel.mPlanObservableField.get()
                plan = viewModelMPlanObservableField.get();
            }
            if (plan != null) {
                planName = plan.name();
                planTime = plan.getPlanTime();
                planImageUrl = plan.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.onClickCommand(this.planHighQualityImgCard, viewModelRoutePlanDetail, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageLoader.showImgUrl(this.planHighQualityImg, planImageUrl, 0, 0, 0.0F, false, ImageView.ScaleType.CENTER_CROP);
            TextViewBindingAdapter.setText(this.planHighQualityName, planName);
            TextViewBindingAdapter.setText(this.planHighQualityCardTime, planTime);
        }
    }
}
