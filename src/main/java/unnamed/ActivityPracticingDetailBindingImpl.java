/*
 * Binds the practicing-room detail screen to a PracticingDetailViewModel. Setters and
 * observable-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and reads only the view model values whose bits are set. It then
 * re-registers for their change notifications and writes the derived text, visibility and adapters
 * to the views. Click listeners built in the constructor route every tap through
 * _internalCallbackOnClick, which forwards it to the current view model by source id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.taurus.entity.PracticingRoomDetailEntity;
import com.sysato.taurus.ui.practicing.PracticingBtnType;
import com.sysato.taurus.ui.practicing.PracticingDetailViewModel;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.StatusLayout;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ActivityPracticingDetailBindingImpl extends PracticingDetailBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id. The numbers are their slots in the
        // bindings array, after the tagged views in slots 0 to 14, which is why the array needs 23
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.appBarLayout, 16);
        sViewsWithIds.put(R.id.appBackImageView, 17);
        sViewsWithIds.put(R.id.playerImageView, 18);
        sViewsWithIds.put(R.id.textImageView, 19);
        sViewsWithIds.put(R.id.shareImageView, 20);
        sViewsWithIds.put(R.id.appBgConstraintLayout, 21);
        sViewsWithIds.put(R.id.backgroundConstraintLayout, 22);
    }
    /**
     * Bound views that the base class does not expose are kept here, each cast from its fixed slot
     * in the bindings array.
     */
    private final ImageView backgroundImage;
    private final LinearLayout shareLayout;
    private final TextView roomTypeText;
    private final TextView roomListLayout;
    private final TextView roomListButton;
    private final TaurusTextView playerNumText;
    private final RecyclerView playerRecyclerView;
    /**
     * One listener per clickable view; each is a ClickHandler built with this binding as its
     * callback and a numeric source id.
     */
    private final View.OnClickListener shareCallback;
    private final View.OnClickListener roomListButtonCallback;
    private final View.OnClickListener virgoUpdateCallback;
    private final View.OnClickListener startCourseCallback;
    private final View.OnClickListener memberCallback;
    private final View.OnClickListener roomListCallback;
    /**
     * Bit layout: 0x1 buttonText, 0x2 mButtonVisibleType, 0x4 data, 0x8 playerList, 0x10
     * courseList, 0x20 tipsVisible, 0x40 tipsText, 0x80 unFreezeHelper, 0x100 viewModel, 0x200
     * full invalidation. Starting at -1 marks everything pending until the constructor's
     * invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ActivityPracticingDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the total number of views to collect: 15 found by layout tag plus the 8 listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityPracticingDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 7 is the number of observable slots this binding tracks. Local field ids 0 to 6 line up
        // with the cases in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 7
                , (ImageView) bindings[22]
                , (FrameLayout) bindings[21]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[14]
                , (RecyclerView) bindings[7]
                , (StatusLayout) bindings[0]
                , (NestedScrollView) bindings[15]
                , (TextView) bindings[12]
                , (TaurusTextView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                );
        this.backgroundImage = (ImageView) bindings[1];
        // Each tagged view has its tag reset to null once collected, so the tag used to find it is
        // not left on the view.
        this.backgroundImage.setTag(null);
        this.shareLayout = (LinearLayout) bindings[11];
        this.shareLayout.setTag(null);
        this.roomTypeText = (TextView) bindings[3];
        this.roomTypeText.setTag(null);
        this.roomListLayout = (TextView) bindings[5];
        this.roomListLayout.setTag(null);
        this.roomListButton = (TextView) bindings[6];
        this.roomListButton.setTag(null);
        this.playerNumText = (TaurusTextView) bindings[8];
        this.playerNumText.setTag(null);
        this.playerRecyclerView = (RecyclerView) bindings[9];
        this.playerRecyclerView.setTag(null);
        this.virgoUpdateLayout.setTag(null);
        this.rvCourseList.setTag(null);
        this.statusLayout.setTag(null);
        this.tvCourseStart.setTag(null);
        this.memberButton.setTag(null);
        this.creatorText.setTag(null);
        this.tvTips.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // The numbers passed here are the sourceId values matched in _internalCallbackOnClick: 1
        // room list text, 2 room list button, 3 share, 4 start course, 5 member, 6 update layout.
        this.shareCallback = new ClickHandler(this, 3);
        this.roomListButtonCallback = new ClickHandler(this, 2);
        this.virgoUpdateCallback = new ClickHandler(this, 6);
        this.startCourseCallback = new ClickHandler(this, 4);
        this.memberCallback = new ClickHandler(this, 5);
        this.roomListCallback = new ClickHandler(this, 1);
        // Must run after the listeners above exist, because the first executeBindings pass (bit
        // 0x200) attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. 0x200 alone is enough, because every
                // mask tested in executeBindings includes it, so all values are re-read and all
                // views rewritten.
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x200, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was not applied.
        boolean variableSet = true;
        if (BR.unFreezeHelper == variableId) {
            setUnFreezeHelper((UnFreezeHelper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PracticingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnFreezeHelper(UnFreezeHelper UnFreezeHelper) {
        // The member button text is read from the static
        // UnFreezeHelper.getPracticingMemberTxtTip() only on the 0x200 pass, and its click calls
        // the static gotoMember(), so executeBindings does not read this stored instance.
        this.unFreezeHelper = UnFreezeHelper;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.unFreezeHelper);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PracticingDetailViewModel ViewModel) {
        // Bit 0x100 appears in every mask tested in executeBindings. A new view model therefore
        // re-reads every observable and moves each registration from the old model's fields to the
        // new one's.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings; each case casts
        // to the type registered under that id and sets the matching dirty bit. Unknown ids return
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMButtonVisibleType((ObservableField<com.sysato.taurus.ui.practicing.PracticingBtnType>) object, fieldId);
            case 2 :
                return onChangeViewModelData((ObservableField<com.sysato.taurus.entity.PracticingRoomDetailEntity>) object, fieldId);
            case 3 :
                return onChangeViewModelPlayerList((androidx.databinding.ObservableList) object, fieldId);
            case 4 :
                return onChangeViewModelCourseList((androidx.databinding.ObservableList) object, fieldId);
            case 5 :
                return onChangeViewModelTipsVisible((ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelTipsText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        // Only fieldId 0, the notification for a whole-value change, marks the slot dirty, and a
        // true result makes the base class schedule a rebind. Any other property id returns false
        // and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMButtonVisibleType(ObservableField<com.sysato.taurus.ui.practicing.PracticingBtnType> ViewModelMButtonVisibleType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(ObservableField<com.sysato.taurus.entity.PracticingRoomDetailEntity> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayerList(ObservableList<RoomPlayerItemViewModel> ViewModelPlayerList, int fieldId) {
        // Observable lists also report their changes with fieldId 0, so any insert, removal or
        // replacement in playerList sets 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCourseList(ObservableList<HomeContentViewModel> ViewModelCourseList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipsVisible(ObservableField<java.lang.Integer> ViewModelTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipsText(ObservableField<java.lang.String> ViewModelTipsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive while the views are being
        // written set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against a single view model, even if setViewModel runs
        // meanwhile.
        PracticingDetailViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelPlayerAdapter;
        java.lang.String viewModelTipsTextGet;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelCourseAdapter;
        androidx.databinding.ObservableList viewModelCourseList;
        me.tatarka.bindingcollectionadapter2.OnItemBind<HomeContentViewModel> viewModelCourseItemBinding;
        java.lang.String viewModelDataGetBlackBackground;
        java.lang.String viewModelPlayerNum;
        int virgoUpdateLayoutVisibility;
        int startCourseButtonVisibility;
        int memberButtonVisibility;
        java.lang.String viewModelRoomType;
        androidx.databinding.ObservableList viewModelPlayerList;
        java.lang.String viewModelLabel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelPlayerItemBinding;
        int shareLayoutVisibility;
        java.lang.String creatorTextFormatted;
        int roomTypeTextVisibility;
        int tipsViewVisibility;
        java.lang.String viewModelButtonTextGet;

        // 0x37f is every bit except 0x80. If none is set, all locals take the defaults in the
        // final else and no view is touched, because each write block below tests a mask inside
        // 0x37f.
        if ((dirtyFlags & 0x37fL) != 0) {
            // Each read block tests 0x300 (view model replaced or full invalidation) plus the one
            // observable bit it depends on; here that is 0x8 for playerList.
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.playerItemBinding, viewModel.playerList and viewModel.playerAdapter
                    viewModelPlayerItemBinding = viewModel.getPlayerItemBinding();
                    viewModelPlayerList = viewModel.getPlayerList();
                    viewModelPlayerAdapter = viewModel.getPlayerAdapter();
                } else {
                    viewModelPlayerItemBinding = null;
                    viewModelPlayerList = null;
                    viewModelPlayerAdapter = null;
                }
                // Registers playerList under id 3, so later list changes come back through
                // onFieldChange case 3 and set 0x8.
                updateRegistration(3, viewModelPlayerList);
            } else {
                viewModelPlayerItemBinding = null;
                viewModelPlayerList = null;
                viewModelPlayerAdapter = null;
            }
            // The start-course text depends on buttonText alone, so a change to it (0x1) rereads
            // only this field and rewrites only tvCourseStart.
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelButtonText;
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                } else {
                    viewModelButtonText = null;
                }
                // The field is observed whatever its current value; a null get() result reaches
                // setText, which leaves tvCourseStart empty.
                updateRegistration(0, viewModelButtonText);
                if (viewModelButtonText != null) {
                    viewModelButtonTextGet = viewModelButtonText.get();
                } else {
                    viewModelButtonTextGet = null;
                }
            } else {
                viewModelButtonTextGet = null;
            }
            // Example: mButtonVisibleType changes from NORMAL to BUY_MEMBER, setting 0x2. Only
            // this block and the matching write block run: tvCourseStart becomes GONE and
            // memberButton VISIBLE.
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.ObservableField<com.sysato.taurus.ui.practicing.PracticingBtnType> viewModelMButtonVisibleType;
                if (viewModel != null) {
                    // read viewModel.mButtonVisibleType
                    viewModelMButtonVisibleType = viewModel.getMButtonVisibleType();
                } else {
                    viewModelMButtonVisibleType = null;
                }
                updateRegistration(1, viewModelMButtonVisibleType);
                com.sysato.taurus.ui.practicing.PracticingBtnType viewModelMButtonVisibleTypeGet;
                if (viewModelMButtonVisibleType != null) {
                    viewModelMButtonVisibleTypeGet = viewModelMButtonVisibleType.get();
                } else {
                    viewModelMButtonVisibleTypeGet = null;
                }
                // Each button type shows exactly one control: NORMAL shows tvCourseStart,
                // BUY_MEMBER shows memberButton, NOT_SUPPORT_VERSION_UPDATE shows
                // virgoUpdateLayout, and the other two are GONE. A null type, from a missing view
                // model or field, hides all three.
                boolean typeNormal = viewModelMButtonVisibleTypeGet == PracticingBtnType.NORMAL;
                boolean typeBuyMember = viewModelMButtonVisibleTypeGet == PracticingBtnType.BUY_MEMBER;
                boolean typeNotSupportVersionUpdate = viewModelMButtonVisibleTypeGet == PracticingBtnType.NOT_SUPPORT_VERSION_UPDATE;
                if((dirtyFlags & 0x302L) != 0) {
                    if((typeNormal)) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if((typeBuyMember)) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if((typeNotSupportVersionUpdate)) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                startCourseButtonVisibility = ((typeNormal) ? android.view.View.VISIBLE : android.view.View.GONE);
                memberButtonVisibility = ((typeBuyMember) ? android.view.View.VISIBLE : android.view.View.GONE);
                virgoUpdateLayoutVisibility = ((typeNotSupportVersionUpdate) ? android.view.View.VISIBLE : android.view.View.GONE);
            } else {
                // These zeros equal View.VISIBLE but are never applied, since the write block for
                // these views also requires a bit in 0x302.
                virgoUpdateLayoutVisibility = 0;
                startCourseButtonVisibility = 0;
                memberButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.courseAdapter, viewModel.courseItemBinding and viewModel.courseList
                    viewModelCourseAdapter = viewModel.getCourseAdapter();
                    viewModelCourseItemBinding = viewModel.getCourseItemBinding();
                    viewModelCourseList = viewModel.getCourseList();
                } else {
                    viewModelCourseAdapter = null;
                    viewModelCourseList = null;
                    viewModelCourseItemBinding = null;
                }
                updateRegistration(4, viewModelCourseList);
            } else {
                viewModelCourseAdapter = null;
                viewModelCourseList = null;
                viewModelCourseItemBinding = null;
            }
            // One data change (0x4) feeds seven view writes. roomType and label are computed from
            // the ObservableField itself, while showShare and getPlayerNum receive the current
            // entity, which may be null.
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.databinding.ObservableField<com.sysato.taurus.entity.PracticingRoomDetailEntity> viewModelData;
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                } else {
                    viewModelData = null;
                }
                updateRegistration(2, viewModelData);
                com.sysato.taurus.entity.PracticingRoomDetailEntity viewModelDataGet;
                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                } else {
                    viewModelDataGet = null;
                }
                if (viewModel != null) {
                    viewModelRoomType = viewModel.getRoomType(viewModelData);
                    viewModelLabel = viewModel.getLabel(viewModelData);
                } else {
                    viewModelRoomType = null;
                    viewModelLabel = null;
                }
                java.lang.String viewModelDataGetCreatorName;
                // With no entity, the background URL and creator name stay null, and null is what
                // showImgUrl and String.format receive.
                if (viewModelDataGet != null) {
                    // read viewModel.data.get().blackBackground
                    viewModelDataGetBlackBackground = viewModelDataGet.getBlackBackground();
                    // read viewModel.data.get().getCreatorName()
                    viewModelDataGetCreatorName = viewModelDataGet.getCreatorName();
                } else {
                    viewModelDataGetBlackBackground = null;
                    viewModelDataGetCreatorName = null;
                }
                boolean viewModelShowShare;
                if (viewModel != null) {
                    viewModelShowShare = viewModel.showShare(viewModelDataGet);
                    viewModelPlayerNum = viewModel.getPlayerNum(viewModelDataGet);
                } else {
                    viewModelPlayerNum = null;
                    viewModelShowShare = false;
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if((viewModelShowShare)) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // A null room type makes roomTypeText INVISIBLE, keeping its space in the layout.
                // By contrast, showShare false makes shareLayout GONE. Example: a non-null room
                // type with showShare true leaves both VISIBLE.
                boolean viewModelRoomTypeNull = viewModelRoomType == null;
                if((dirtyFlags & 0x304L) != 0) {
                    if((viewModelRoomTypeNull)) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The format string comes from creatorText's own resources, and the creator name
                // is inserted into it on every data change.
                creatorTextFormatted = String.format(this.creatorText.getResources().getString(2132019374), viewModelDataGetCreatorName);
                roomTypeTextVisibility = ((viewModelRoomTypeNull) ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
                shareLayoutVisibility = ((viewModelShowShare) ? android.view.View.VISIBLE : android.view.View.GONE);
            } else {
                shareLayoutVisibility = 0;
                roomTypeTextVisibility = 0;
                creatorTextFormatted = null;
                viewModelPlayerNum = null;
                viewModelRoomType = null;
                viewModelLabel = null;
                viewModelDataGetBlackBackground = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelTipsVisible;
                if (viewModel != null) {
                    // read viewModel.tipsVisible
                    viewModelTipsVisible = viewModel.getTipsVisible();
                } else {
                    viewModelTipsVisible = null;
                }
                updateRegistration(5, viewModelTipsVisible);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so with no view
                // model or an empty tipsVisible field tvTips is shown. Any non-null value goes
                // straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
                tipsViewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTipsVisible != null ? viewModelTipsVisible.get() : null);
            } else {
                tipsViewVisibility = 0;
            }
            // tipsText and tipsVisible use separate bits, so changing one rewrites only the text
            // or only the visibility of tvTips.
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTipsText;
                if (viewModel != null) {
                    // read viewModel.tipsText
                    viewModelTipsText = viewModel.getTipsText();
                } else {
                    viewModelTipsText = null;
                }
                updateRegistration(6, viewModelTipsText);
                if (viewModelTipsText != null) {
                    viewModelTipsTextGet = viewModelTipsText.get();
                } else {
                    viewModelTipsTextGet = null;
                }
            } else {
                viewModelTipsTextGet = null;
            }
        } else {
            shareLayoutVisibility = 0;
            roomTypeTextVisibility = 0;
            virgoUpdateLayoutVisibility = 0;
            startCourseButtonVisibility = 0;
            memberButtonVisibility = 0;
            tipsViewVisibility = 0;
            viewModelTipsTextGet = null;
            creatorTextFormatted = null;
            viewModelPlayerNum = null;
            viewModelPlayerItemBinding = null;
            viewModelPlayerList = null;
            viewModelRoomType = null;
            viewModelLabel = null;
            viewModelPlayerAdapter = null;
            viewModelCourseItemBinding = null;
            viewModelButtonTextGet = null;
            viewModelCourseList = null;
            viewModelCourseAdapter = null;
            viewModelDataGetBlackBackground = null;
        }
        // Write phase: each block applies only the values computed under the same mask above, so
        // views whose inputs did not change keep their previous state.
        if ((dirtyFlags & 0x304L) != 0) {

            ImageBindingAdapter.showImgUrl(this.backgroundImage, viewModelDataGetBlackBackground, 0, 0, 0.0F, false, null);
            this.shareLayout.setVisibility(shareLayoutVisibility);
            TextViewBindingAdapter.setText(this.roomTypeText, viewModelRoomType);
            this.roomTypeText.setVisibility(roomTypeTextVisibility);
            TextViewBindingAdapter.setText(this.playerNumText, viewModelPlayerNum);
            TextViewBindingAdapter.setText(this.creatorText, creatorTextFormatted);
            TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
        }
        // Runs only on the first pass or after invalidateAll: listeners are attached once,
        // rvCourseList is given no item animator, and the member button text is read from the
        // static helper.
        if ((dirtyFlags & 0x200L) != 0) {

            SafeClickListenerKtKt.onSafeClick(this.shareLayout, this.shareCallback);
            SafeClickListenerKtKt.onSafeClick(this.roomListLayout, this.roomListCallback);
            SafeClickListenerKtKt.onSafeClick(this.roomListButton, this.roomListButtonCallback);
            SafeClickListenerKtKt.onSafeClick(this.virgoUpdateLayout, this.virgoUpdateCallback);
            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(this.rvCourseList, null);
            SafeClickListenerKtKt.onSafeClick(this.tvCourseStart, this.startCourseCallback);
            TextViewBindingAdapter.setText(this.memberButton, UnFreezeHelper.getPracticingMemberTxtTip());
            SafeClickListenerKtKt.onSafeClick(this.memberButton, this.memberCallback);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The view model supplies the item binding, the list and the adapter; the three
            // trailing nulls leave item ids, the view holder factory and the diff config unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.playerRecyclerView, viewModelPlayerItemBinding, viewModelPlayerList, viewModelPlayerAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The three visibilities are always written together, and they come from one button
            // type, so at most one of these controls is visible after a pass.
            this.virgoUpdateLayout.setVisibility(virgoUpdateLayoutVisibility);
            this.tvCourseStart.setVisibility(startCourseButtonVisibility);
            this.memberButton.setVisibility(memberButtonVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The course item binding is an OnItemBind, so toItemBinding wraps it into the
            // ItemBinding that setAdapter expects.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvCourseList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelCourseItemBinding), viewModelCourseList, viewModelCourseAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.tvCourseStart, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.tvTips, viewModelTipsTextGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.tvTips.setVisibility(tipsViewVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.sysato.taurus.ui.practicing.PracticingDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.sysato.taurus.ui.practicing.PracticingDetailViewModel viewModel1 = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.sysato.taurus.ui.practicing.PracticingDetailViewModel viewModel2 = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel
        com.sysato.taurus.ui.practicing.PracticingDetailViewModel viewModel3 = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel
        com.sysato.taurus.ui.practicing.PracticingDetailViewModel viewModel4 = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;

        // sourceId is the number each ClickHandler was built with. Taps are ignored while the view
        // model is null, except id 5, which calls the static UnFreezeHelper.gotoMember() with no
        // view model check. Ids 1 and 2 both call gotoRoomList, so the room list text and button
        // act the same.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // share and startCourse receive the tapped view; gotoRoomList and
                    // goVirgoUpdate take no arguments.
                    viewModel1.share(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.gotoRoomList();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.gotoRoomList();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {
                    viewModel4.startCourse(callbackArg_0);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.goVirgoUpdate();
                }
                break;
            }
            case 5: {
                UnFreezeHelper.gotoMember();
                break;
            }
        }
    }
}
