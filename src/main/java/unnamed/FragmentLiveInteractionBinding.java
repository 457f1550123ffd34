package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_live_interaction, written as the data-binding compiler writes it,
 * with the views that LiveInteractionFragment reaches and its view model's interaction rows in the list.
 */
public class FragmentLiveInteractionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_retry_view, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.iv_barrage_switch, 3);
        sViewsWithIds.put(R.id.lottie, 4);
        sViewsWithIds.put(R.id.ll_edit_barrage, 5);
        sViewsWithIds.put(R.id.tv_send_barrage_status, 6);
        sViewsWithIds.put(R.id.iv_send_barrage_status, 7);
        sViewsWithIds.put(R.id.iv_send_barrage_psb, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.ErrorRetryView errorRetryView;

    @NonNull
    public final android.widget.LinearLayout llBottom;

    @NonNull
    public final android.widget.ImageView ivBarrageSwitch;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottie;

    @NonNull
    public final android.widget.LinearLayout llEditBarrage;

    @NonNull
    public final android.widget.TextView tvSendBarrageStatus;

    @NonNull
    public final android.widget.ImageView ivSendBarrageStatus;

    @NonNull
    public final android.widget.ProgressBar ivSendBarragePsb;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Nullable
    private com.sysato.taurus.ui.course.viewModel.LiveInteractionModel mLiveInteractionModel;

    private long mDirtyFlags = -1;

    public FragmentLiveInteractionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentLiveInteractionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.errorRetryView = (com.sysato.taurus_common.widget.ErrorRetryView) bindings[1];
        this.llBottom = (android.widget.LinearLayout) bindings[2];
        this.ivBarrageSwitch = (android.widget.ImageView) bindings[3];
        this.lottie = (com.airbnb.lottie.LottieAnimationView) bindings[4];
        this.llEditBarrage = (android.widget.LinearLayout) bindings[5];
        this.tvSendBarrageStatus = (android.widget.TextView) bindings[6];
        this.ivSendBarrageStatus = (android.widget.ImageView) bindings[7];
        this.ivSendBarragePsb = (android.widget.ProgressBar) bindings[8];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[9];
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
        if (BR.liveInteractionModel == variableId) {
            setLiveInteractionModel((com.sysato.taurus.ui.course.viewModel.LiveInteractionModel) variable);
            return true;
        }
        return false;
    }

    public void setLiveInteractionModel(@Nullable com.sysato.taurus.ui.course.viewModel.LiveInteractionModel liveInteractionModel) {
        this.mLiveInteractionModel = liveInteractionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveInteractionModel);
        super.requestRebind();
    }

    @Nullable
    public com.sysato.taurus.ui.course.viewModel.LiveInteractionModel getLiveInteractionModel() {
        return mLiveInteractionModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.ui.course.viewModel.LiveInteractionModel liveInteractionModel = mLiveInteractionModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.recyclerView.setLayoutManager(me.tatarka.bindingcollectionadapter2.LayoutManagers.linear().create(this.recyclerView));
        }
        if ((dirtyFlags & 0x3L) != 0 && liveInteractionModel != null) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
                    me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(liveInteractionModel.getItemBinding()),
                    liveInteractionModel.getItemList(), liveInteractionModel.getAdapter(), null, null, null);
        }
    }
}
