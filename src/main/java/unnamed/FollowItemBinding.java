/*
 * Binds one follow-list row to a FollowItemViewModel. The view model's observable follow info
 * drives the texts, the avatar image and the follow button styling, its click command goes to
 * nameText, and a row click calls itemClick. Changes arrive through setViewModel, invalidateAll or
 * the observed field; each sets a bit in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs could have changed. All
 * access to dirtyFlags happens under the binding's own lock.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.FollowInfo;

public class FollowItemBinding extends ListItemBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // followBtnView has an id but no binding tag, so mapBindings finds it by id and stores it
        // at index 5, while the views at indices 0 to 4 are found by their tags.
        viewsWithIds.put(R.id.followBtnView, 5);
    }

    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means the observed follow-info field changed, bit 2 that a new view model was set, and
     * bit 4 a full invalidation; the starting value -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1;

    private FollowItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clearing the tags after mapping removes the binding tags that mapBindings used to locate
        // these views.
        this.nameText.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // The handler is given this binding as its callback and source id 1, and
        // _internalCallbackOnClick ignores that id because the row has only one click target.
        this.clickListener = new ClickHandler(this, 1);
        // Sets bit 4 so the first pass binds every view and installs the row click listener.
        invalidateAll();
    }

    public FollowItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped: the root layout, four tagged views and the followBtnView found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLoc;
        synchronized (this) {
            // Snapshotting and zeroing the flags inside the lock means a change arriving while
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlagsLoc = dirtyFlags;
            dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEmptyDescriptionViewGONEViewVISIBLE = 0;
        Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEnableViewGetDrawable = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEnableViewDataBindingGetColor = 0;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoUserName = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoGetFollowStatusString = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoDescription = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoAvatarUrl = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsShowViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEmptyDescription = false;
        ObservableField<FollowInfo> viewModelM = null;
        FollowItemViewModel viewModel = this.viewModel;
        FollowInfo viewModelMInfo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEnable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsShow = false;
        BindingCommand viewModelFollowCommand = null;

        // Mask 7 covers all three sources, since any of them can change the follow info read here.
        if ((dirtyFlagsLoc & 7) != 0) {


            if (viewModel != null) {
                // read viewModel.mInfo
                viewModelM = viewModel.followInfo;
            }
            // Registers the current field as local field 0 so later set calls on it reach
            // onFieldChange; this runs even when the view model or field is null, so the
            // registration follows the current value.
            updateRegistration(0, viewModelM);


            if (viewModelM != null) {
                // read viewModel.mInfo.get()
                viewModelMInfo = viewModelM.get();
            }

            if (viewModelMInfo != null) {
                // read viewModel.mInfo.get().isEmptyDescription()
                androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEmptyDescription = viewModelMInfo.isEmptyDescription();
                // read viewModel.mInfo.get().avatarUrl
                androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoAvatarUrl = viewModelMInfo.avatarUrl;
                // read viewModel.mInfo.get().isEnable()
                androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEnable = viewModelMInfo.isEnable();
                // read viewModel.mInfo.get().isShow()
                androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsShow = viewModelMInfo.isShow();
                // read viewModel.mInfo.get().userName
                androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoUserName = viewModelMInfo.userName;
                // read viewModel.mInfo.get().getFollowStatusString()
                androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoGetFollowStatusString = viewModelMInfo.getFollowStatusString();
                // read viewModel.mInfo.get().description
                androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoDescription = viewModelMInfo.description;
            }
            // These extra bits only mark, in the local copy, which branch of each conditional was
            // taken; they are never written back to dirtyFlags.
            if ((dirtyFlagsLoc & 7) != 0) {
                // With no follow info every boolean stays false, so the detail text is shown and
                // the follow button gets the second background, the second color and GONE
                // visibility.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEmptyDescription) {
                    dirtyFlagsLoc |= 1024;
                }
                else {
                    dirtyFlagsLoc |= 512;
                }
            }
            if ((dirtyFlagsLoc & 7) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEnable) {
                    dirtyFlagsLoc |= 16;
                    dirtyFlagsLoc |= 256;
                }
                else {
                    dirtyFlagsLoc |= 8;
                    dirtyFlagsLoc |= 128;
                }
            }
            if ((dirtyFlagsLoc & 7) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsShow) {
                    dirtyFlagsLoc |= 64;
                }
                else {
                    dirtyFlagsLoc |= 32;
                }
            }


            // read viewModel.mInfo.get().isEmptyDescription() ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEmptyDescriptionViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEmptyDescription) ? View.GONE : View.VISIBLE;
            // read viewModel.mInfo.get().isEnable() ? enabled background : disabled background
            androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEnableViewGetDrawable = ResourceCompat.getDrawable(nameText.getContext(),
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEnable
                            ? R.drawable.common_btn_main_r6_un_touch
                            : R.drawable.common_btn_second_r6_un_touch);
            // read viewModel.mInfo.get().isEnable() ? enabled text color : disabled text color
            androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEnableViewDataBindingGetColor = (androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEnable) ? ViewDataBinding
                    .getColorFromResource(nameText, 2131099749) : ViewDataBinding
                    .getColorFromResource(nameText, 2131099751);
            // read viewModel.mInfo.get().isShow() ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsShowViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsShow) ? View.VISIBLE
                    : View.GONE;
        }

        // Mask 6 leaves out bit 1, because a change inside the follow-info field cannot replace
        // the click command, so the command is reread only for a new view model or a full
        // invalidation.
        if ((dirtyFlagsLoc & 6) != 0) {


            // read viewModel.followCommand
            if (viewModel != null) {
                viewModelFollowCommand = viewModel.clickCommand;
            }
        }
        if ((dirtyFlagsLoc & 7) != 0) {
            // The follow status string, the enabled styling, the visibility and the click command
            // all go to nameText, while timeText receives the user name.
            ViewBindingAdapter.setBackground(this.nameText, androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEnableViewGetDrawable);
            TextViewBindingAdapter.setText(this.nameText, androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoGetFollowStatusString);
            this.nameText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEnableViewDataBindingGetColor);
            this.nameText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsShowViewVISIBLEViewGONE);
            // A null avatar URL, as when no follow info is set, is still passed on together with
            // the default user image resource.
            ImageLoader.showImgUrl(this.avatarView, androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoAvatarUrl, R.mipmap.ic_user_default, 0, 0F, true, null);
            TextViewBindingAdapter.setText(this.detailText, androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoDescription);
            this.detailText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoIsEmptyDescriptionViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.timeText, androidxDatabindingViewDataBindingSafeUnboxViewModelMInfoUserName);
        }
        // Example: followInfo.set(...) alone leaves dirtyFlagsLoc at 1, so the views above are
        // refreshed but this command and the root listener below stay as they were.
        if ((dirtyFlagsLoc & 6) != 0) {

            BindingAdapters.onClickCommand(this.nameText, viewModelFollowCommand, false);
        }
        // The listener never changes, so it is attached only on a full invalidation, which the
        // constructor always performs.
        if ((dirtyFlagsLoc & 4) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing still leaves bit 4 set, and mask 7 includes it, so
            // every block in executeBindings runs.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMInfo((ObservableField<FollowInfo>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than BR.viewModel, telling the caller the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((FollowItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FollowItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass reread both the follow info and the click command from the
            // new view model, and a null view model binds empty values.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeViewModelMInfo(ObservableField<FollowInfo> ViewModelMInfo, int fieldId) {
        // Only a whole-value change, field id 0, marks the row dirty; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FollowItemViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.itemClick();
        }
    }

}
