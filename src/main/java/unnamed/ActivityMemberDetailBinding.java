package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_member_detail, written as the data-binding compiler writes it,
 * with the views that MemberDetailActivity reaches.
 */
public class ActivityMemberDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_exchange, 1);
        sViewsWithIds.put(R.id.tv_member_exchange, 2);
        sViewsWithIds.put(R.id.tv_rights_detail, 3);
        sViewsWithIds.put(R.id.tv_renew, 4);
        sViewsWithIds.put(R.id.tv_adviser, 5);
        sViewsWithIds.put(R.id.tv_add_child_account, 6);
        sViewsWithIds.put(R.id.tv_manage_subscription, 7);
        sViewsWithIds.put(R.id.layout_rights, 8);
        sViewsWithIds.put(R.id.rv_rights, 9);
        sViewsWithIds.put(R.id.layout_member_select, 10);
        sViewsWithIds.put(R.id.layout_buy, 11);
        sViewsWithIds.put(R.id.layout_member_type, 12);
        sViewsWithIds.put(R.id.layout_member_range, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_bottom_price, 15);
    }

    @NonNull
    public final android.widget.TextView tvExchange;

    @NonNull
    public final android.widget.TextView tvMemberExchange;

    @NonNull
    public final android.widget.TextView tvRightsDetail;

    @NonNull
    public final android.widget.TextView tvRenew;

    @NonNull
    public final android.widget.TextView tvAdviser;

    @NonNull
    public final android.widget.TextView tvAddChildAccount;

    @NonNull
    public final android.widget.TextView tvManageSubscription;

    @NonNull
    public final android.view.View layoutRights;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRights;

    @NonNull
    public final android.view.View layoutMemberSelect;

    @NonNull
    public final android.view.View layoutBuy;

    @NonNull
    public final android.widget.LinearLayout layoutMemberType;

    @NonNull
    public final android.widget.LinearLayout layoutMemberRange;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvBottomPrice;

    @NonNull
    private final android.widget.TextView mboundView16;

    @NonNull
    private final android.widget.TextView mboundView17;

    @Nullable
    private unnamed.MemberDetailViewModel mEntityInfo;
    @Nullable
    private com.sysato.taurus_common.datasource.entity.PersonalInfo mPersonalInfo;
    @Nullable
    private com.sysato.taurus.entity.MemberDetail mMember;

    private long mDirtyFlags = -1;

    public ActivityMemberDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityMemberDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvExchange = (android.widget.TextView) bindings[1];
        this.tvMemberExchange = (android.widget.TextView) bindings[2];
        this.tvRightsDetail = (android.widget.TextView) bindings[3];
        this.tvRenew = (android.widget.TextView) bindings[4];
        this.tvAdviser = (android.widget.TextView) bindings[5];
        this.tvAddChildAccount = (android.widget.TextView) bindings[6];
        this.tvManageSubscription = (android.widget.TextView) bindings[7];
        this.layoutRights = (android.view.View) bindings[8];
        this.rvRights = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.layoutMemberSelect = (android.view.View) bindings[10];
        this.layoutBuy = (android.view.View) bindings[11];
        this.layoutMemberType = (android.widget.LinearLayout) bindings[12];
        this.layoutMemberRange = (android.widget.LinearLayout) bindings[13];
        this.tvPrice = (android.widget.TextView) bindings[14];
        this.tvBottomPrice = (android.widget.TextView) bindings[15];
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x7L;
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
        if (BR.entityInfo == variableId) {
            setEntityInfo((unnamed.MemberDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setEntityInfo(@Nullable unnamed.MemberDetailViewModel EntityInfo) {
        this.mEntityInfo = EntityInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entityInfo);
        super.requestRebind();
    }

    public void setPersonalInfo(@Nullable com.sysato.taurus_common.datasource.entity.PersonalInfo PersonalInfo) {
        this.mPersonalInfo = PersonalInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public com.sysato.taurus_common.datasource.entity.PersonalInfo getPersonalInfo() {
        return mPersonalInfo;
    }

    public void setMember(@Nullable com.sysato.taurus.entity.MemberDetail Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Nullable
    public com.sysato.taurus.entity.MemberDetail getMember() {
        return mMember;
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
        unnamed.MemberDetailViewModel entityInfo = mEntityInfo;
        if ((dirtyFlags & 0x1L) != 0 && entityInfo != null) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRights,
                    entityInfo.rightItemBinding, entityInfo.rightItemList, null, null, null, null);
        }
        if ((dirtyFlags & 0x2L) != 0 && mPersonalInfo != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, mPersonalInfo.username);
        }
        if ((dirtyFlags & 0x4L) != 0 && mMember != null && mMember.memberInfo != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17,
                    DateFormatter.format(mMember.memberInfo.expireTime, "yyyy/MM/dd"));
        }
    }
}
