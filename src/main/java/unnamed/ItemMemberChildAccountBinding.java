/*
 * Binds a sub-account list row to a SubAccountItemViewModel. The avatar, username and mobile come
 * from the model's accountInfo field, the more button's visibility comes from canShowMore, and
 * clicks go back to the model. Changes are tracked as bits in mDirtyFlags: onFieldChange and
 * setViewModel set bits, and executeBindings snapshots and clears them under the lock, then
 * updates only the views whose bits are set. Both observables are re-subscribed through
 * updateRegistration on each pass, so a rebind after setViewModel watches whichever field objects
 * the current model holds.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.dialog.duetdance.MemberChildAccountInfo;

public class ItemMemberChildAccountBinding extends MemberChildBindingBase implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener itemClickCallback;
    private final View.OnClickListener moreClickCallback;
    /**
     * Bits: 0x1 means accountInfo changed, 0x2 canShowMore changed, 0x4 model replaced and 0x8
     * full refresh. The starting value of -1 leaves everything pending.
     */
    private long mDirtyFlags = -1;


    public ItemMemberChildAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, avatar image, username text, mobile text and more view. They are
        // located by layout tags because there is no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMemberChildAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are tracked, 0 for accountInfo and 1 for canShowMore, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the tags the mapping used to locate each view.
        this.moreView.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileText.setTag(null);
        this.usernameText.setTag(null);
        setRootTag(root);
        // listeners
        itemClickCallback = new ClickHandler(this, 1);
        moreClickCallback = new ClickHandler(this, 2);
        // Marks a full refresh so the listeners and all views are bound on the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SubAccountItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SubAccountItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Marks the model as replaced, which refreshes both the account views (0xd) and the
            // arrow visibility (0xe) on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls in executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMSubAccountsBeanObservableField((ObservableField<MemberChildAccountInfo.AccountInfo>) object, fieldId);
            case 1:
                return onChangeViewModelMShowArrowObserver((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMSubAccountsBeanObservableField(ObservableField<MemberChildAccountInfo.AccountInfo> ViewModelSubAccountsBean, int fieldId) {
        // Only field id 0 marks accountInfo dirty; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMShowArrowObserver(ObservableBoolean ViewModelShowArrow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change arriving mid-bind sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSubAccountsBeanAvatarUrl = null;
        SubAccountItemViewModel viewModel = this.viewModel;
        String viewModelSubAccountsBeanUsername = null;
        ObservableField<MemberChildAccountInfo.AccountInfo> viewModelSubAccountsBean = null;
        MemberChildAccountInfo.AccountInfo viewModelSubAccountsBeanGet = null;
        ObservableBoolean viewModelShowArrow = null;
        boolean viewModelShowArrowGet = false;
        int viewModelShowArrowViewVISIBLEViewGONE = 0;
        String viewModelSubAccountsBeanMobile = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd combines full refresh, model replaced and accountInfo changed. A canShowMore
            // change alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelSubAccountsBean = viewModel.accountInfo;
                }
                // Subscribes to the current field, or drops the old subscription when the model or
                // its field is null.
                updateRegistration(0, viewModelSubAccountsBean);

                if (viewModelSubAccountsBean != null) {
                    viewModelSubAccountsBeanGet = viewModelSubAccountsBean.get();
                }

                // With no account data the three strings stay null, so the texts are cleared and
                // the image loader gets a null URL.
                if (viewModelSubAccountsBeanGet != null) {
                    viewModelSubAccountsBeanAvatarUrl = viewModelSubAccountsBeanGet.avatarUrl;
                    viewModelSubAccountsBeanUsername = viewModelSubAccountsBeanGet.username;
                    viewModelSubAccountsBeanMobile = viewModelSubAccountsBeanGet.mobile;
                }
            }
            // 0xe combines full refresh, model replaced and canShowMore changed.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelShowArrow = viewModel.canShowMore;
                }
                updateRegistration(1, viewModelShowArrow);

                if (viewModelShowArrow != null) {
                    viewModelShowArrowGet = viewModelShowArrow.get();
                }
            if((dirtyFlags&0xeL)!=0) {
                if (viewModelShowArrowGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

                // A missing model or observable counts as false, which hides the more view with
                // GONE so it takes no space.
                viewModelShowArrowViewVISIBLEViewGONE = ((viewModelShowArrowGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Listeners are attached only on a full refresh, because the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.moreView.setOnClickListener(moreClickCallback);
            this.mboundView0.setOnClickListener(itemClickCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.moreView.setVisibility(viewModelShowArrowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs only under 0xd, so a change to the arrow alone does not reload the avatar.
            ImageLoader.showImgUrl(this.avatarImage, viewModelSubAccountsBeanAvatarUrl, R.mipmap.ic_user_default, 0, 0.0F, true, null);
            TextViewBindingAdapter.setText(this.mobileText, viewModelSubAccountsBeanMobile);
            TextViewBindingAdapter.setText(this.usernameText, viewModelSubAccountsBeanUsername);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        SubAccountItemViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Source 2 is the more view and source 1 the row itself; a click while no model is set
        // does nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickMore();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickItem();
                }
            }
        }
    }

}
