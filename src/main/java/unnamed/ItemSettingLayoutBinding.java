package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.FunctionEntryView;

/**
 * Binding for layout item_setting_layout, written as the data-binding compiler writes it: the privacy-policy and
 * cache entries by id for the settings screen, and the entries bound to the view model, which open account
 * security, push notifications, the mirror recommendation settings, the privacy settings and about, with the
 * recommendation switch's state as that entry's tip.
 */
public class ItemSettingLayoutBinding extends FunctionEntryBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.privacy_policy_item, 1);
        sViewsWithIds.put(R.id.cache_item, 2);
    }

    private final FunctionEntryView accountSecurityItem;
    private final FunctionEntryView pushNotificationItem;
    private final FunctionEntryView mirrorRecommendItem;
    private final FunctionEntryView privacyRightsItem;
    private final FunctionEntryView aboutUsItem;
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback4;
    private final View.OnClickListener callback5;
    private final View.OnClickListener callback6;
    private final View.OnClickListener callback7;

    /** 0x1 the recommendation status, 0x2 the view model, 0x4 a full rebind. */
    private long mDirtyFlags = -1;

    public ItemSettingLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemSettingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FunctionEntryView) bindings[1]
            , (FunctionEntryView) bindings[2]
            );
        this.accountSecurityItem = (FunctionEntryView) bindings[3];
        this.accountSecurityItem.setTag(null);
        this.pushNotificationItem = (FunctionEntryView) bindings[4];
        this.pushNotificationItem.setTag(null);
        this.mirrorRecommendItem = (FunctionEntryView) bindings[5];
        this.mirrorRecommendItem.setTag(null);
        this.privacyRightsItem = (FunctionEntryView) bindings[6];
        this.privacyRightsItem.setTag(null);
        this.aboutUsItem = (FunctionEntryView) bindings[7];
        this.aboutUsItem.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        this.callback3 = new ClickHandler(this, 3);
        this.callback4 = new ClickHandler(this, 4);
        this.callback5 = new ClickHandler(this, 5);
        this.callback6 = new ClickHandler(this, 6);
        this.callback7 = new ClickHandler(this, 7);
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
            setViewModel((unnamed.FunctionEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable unnamed.FunctionEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        FunctionEntryViewModel viewModel = mViewModel;
        String recommendStatus = null;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> status = viewModel != null ? viewModel.recommendStatus : null;
            updateRegistration(0, status);
            if (status != null) {
                recommendStatus = status.get();
            }
            FunctionEntryView.setTipContent(this.mirrorRecommendItem, recommendStatus);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.accountSecurityItem.setOnClickListener(callback3);
            this.pushNotificationItem.setOnClickListener(callback4);
            this.mirrorRecommendItem.setOnClickListener(callback5);
            this.privacyRightsItem.setOnClickListener(callback6);
            this.aboutUsItem.setOnClickListener(callback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        FunctionEntryViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 3:
                viewModel.openAccountSecurity();
                break;
            case 4:
                viewModel.openPushNotification();
                break;
            case 5:
                viewModel.openMirrorRecommendSetting();
                break;
            case 6:
                viewModel.openPrivacyRights();
                break;
            case 7:
                viewModel.openAboutUs();
                break;
        }
    }
}
