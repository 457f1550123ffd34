package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding for layout activity_member_child_account_manager, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class MemberChildAccountManagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_bottom_action, 1);
        sViewsWithIds.put(R.id.btn_invite_member, 2);
        sViewsWithIds.put(R.id.error_retry_view, 3);
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.layout_empty, 5);
        sViewsWithIds.put(R.id.layout_family_device, 6);
        sViewsWithIds.put(R.id.layout_header, 7);
        sViewsWithIds.put(R.id.layout_sub_account, 8);
        sViewsWithIds.put(R.id.layout_top_tip, 9);
        sViewsWithIds.put(R.id.rv_sub_account, 10);
        sViewsWithIds.put(R.id.tv_account_rule, 11);
        sViewsWithIds.put(R.id.tv_bottom_action, 12);
        sViewsWithIds.put(R.id.tv_devices, 13);
        sViewsWithIds.put(R.id.tv_extra_tip, 14);
        sViewsWithIds.put(R.id.tv_modify_tip, 15);
        sViewsWithIds.put(R.id.tv_remain_sub_account, 16);
    }

    @NonNull
    public final android.view.View btnBottomAction;

    @NonNull
    public final android.view.View btnInviteMember;

    @NonNull
    public final com.sysato.taurus_common.widget.ErrorRetryView errorRetryView;

    @NonNull
    public final android.view.View layoutContent;

    @NonNull
    public final android.view.View layoutEmpty;

    @NonNull
    public final android.view.View layoutFamilyDevice;

    @NonNull
    public final android.view.View layoutHeader;

    @NonNull
    public final android.view.View layoutSubAccount;

    @NonNull
    public final android.view.View layoutTopTip;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSubAccount;

    @NonNull
    public final android.widget.TextView tvAccountRule;

    @NonNull
    public final android.widget.TextView tvBottomAction;

    @NonNull
    public final android.widget.TextView tvDevices;

    @NonNull
    public final android.widget.TextView tvExtraTip;

    @NonNull
    public final android.widget.TextView tvModifyTip;

    @NonNull
    public final android.widget.TextView tvRemainSubAccount;

    @Bindable
    protected unnamed.MemberSubAccountViewModel mViewModel;

    private long mDirtyFlags = -1;

    public MemberChildAccountManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MemberChildAccountManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnBottomAction = (android.view.View) bindings[1];
        this.btnInviteMember = (android.view.View) bindings[2];
        this.errorRetryView = (com.sysato.taurus_common.widget.ErrorRetryView) bindings[3];
        this.layoutContent = (android.view.View) bindings[4];
        this.layoutEmpty = (android.view.View) bindings[5];
        this.layoutFamilyDevice = (android.view.View) bindings[6];
        this.layoutHeader = (android.view.View) bindings[7];
        this.layoutSubAccount = (android.view.View) bindings[8];
        this.layoutTopTip = (android.view.View) bindings[9];
        this.rvSubAccount = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.tvAccountRule = (android.widget.TextView) bindings[11];
        this.tvBottomAction = (android.widget.TextView) bindings[12];
        this.tvDevices = (android.widget.TextView) bindings[13];
        this.tvExtraTip = (android.widget.TextView) bindings[14];
        this.tvModifyTip = (android.widget.TextView) bindings[15];
        this.tvRemainSubAccount = (android.widget.TextView) bindings[16];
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
            setViewModel((unnamed.MemberSubAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable unnamed.MemberSubAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public unnamed.MemberSubAccountViewModel getViewModel() {
        return mViewModel;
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
        unnamed.MemberSubAccountViewModel viewModel = mViewModel;
        // The sub-account list shows the view model's rows, each drawn by its item binding.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            BindingRecyclerViewAdapters.setAdapter(this.rvSubAccount, viewModel.itemBinding, viewModel.items,
                    viewModel.adapter, null, null, null);
        }
    }
}
