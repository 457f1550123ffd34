/*
 * Connects a practicing-room detail layout to an OfficialPracticingDetailViewModel, copying
 * view-model state into views and sending clicks back. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots the bits, reads only
 * the parts whose bits are set, re-registers listeners on the observables it read, and writes the
 * results to views. Bits 0x1 to 0x40 track seven observed fields, 0x80 and 0x100 the two
 * variables, and 0x200 a full refresh. Four ClickHandler instances route clicks to
 * _internalCallbackOnClick by source id.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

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
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.PracticingRoomDetailEntity;
import com.sysato.taurus.ui.official.OfficialPracticingDetailViewModel;
import com.sysato.taurus.ui.practicing.PracticingBtnType;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.StatusLayout;
import com.sysato.taurus_common.widget.TaurusTextView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PracticingDetailBinding extends BasePracticingDetailBinding implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each listed layout id with its slot, 13 to 32, in the 33-slot array that mapBindings
     * fills for the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 13);
        sViewsWithIds.put(R.id.share_tool, 14);
        sViewsWithIds.put(R.id.controlPanel_share, 15);
        sViewsWithIds.put(R.id.train_status, 16);
        sViewsWithIds.put(R.id.controlPanel_rank, 17);
        sViewsWithIds.put(R.id.trainingStatusText, 18);
        sViewsWithIds.put(R.id.controlPanel_record, 19);
        sViewsWithIds.put(R.id.controlPanel_remain, 20);
        sViewsWithIds.put(R.id.controlPanel_progress, 21);
        sViewsWithIds.put(R.id.controlPanel_calories, 22);
        sViewsWithIds.put(R.id.tvCourseStart, 23);
        sViewsWithIds.put(R.id.rvCourseList, 24);
        sViewsWithIds.put(R.id.iv_back, 25);
        sViewsWithIds.put(R.id.tvRoomName, 26);
        sViewsWithIds.put(R.id.ll_started, 27);
        sViewsWithIds.put(R.id.ll_ended, 28);
        sViewsWithIds.put(R.id.ll_player, 29);
        sViewsWithIds.put(R.id.tvTips, 30);
        sViewsWithIds.put(R.id.ll_button, 31);
        sViewsWithIds.put(R.id.tv_error_msg, 32);
    }

    // views
    private final ImageView coverImageView;
    /**
     * Shows the player count text from viewModel.getPlayerNum, which is rewritten whenever data
     * changes.
     */
    private final TaurusTextView playerNumView;
    /**
     * Player list whose adapter is set again whenever playerList or the view model changes (mask
     * 0x308).
     */
    private final RecyclerView playerRecyclerView;
    /**
     * Share row, shown only when viewModel.showShare returns true and wired to the share click
     * handler.
     */
    private final LinearLayout shareLayout;

    // listeners
    private final View.OnClickListener shareClickListener;
    /**
     * Source id 2 is attached to titleText and starts the course through the view model.
     */
    private final View.OnClickListener startCourseClickListener;
    /**
     * Source id 3 is attached to caloriesText and calls UnFreezeHelper.gotoMember.
     */
    private final View.OnClickListener memberClickListener;
    /**
     * Source id 4 is attached to toolbarLayout, which is visible only for
     * NOT_SUPPORT_VERSION_UPDATE, and calls viewModel.goVirgoUpdate.
     */
    private final View.OnClickListener updateClickListener;

    /**
     * Receives every click from the four ClickHandler listeners. sourceId is the number each
     * handler was built with in the constructor, and an unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                OfficialPracticingDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // mViewModel is read once into a local, so the null check and the call use the
                // same reference even if setViewModel runs in between. With no view model set, the
                // click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.share(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                OfficialPracticingDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startCourse(callbackArg_0);
                }
                break;
            }
            case 3: {
                // This is a static call, so the member click works even when no view model is set.
                UnFreezeHelper.gotoMember();
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                OfficialPracticingDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Unlike cases 1 and 2, the update call does not receive the clicked view.
                    viewModel.goVirgoUpdate();
                }
                break;
            }
        }
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * This public entry point has mapBindings walk root and fill 33 slots, using sViewsWithIds for
     * views found only by id, before the private constructor casts them.
     */
    public PracticingDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * The 7 passed to super is the count of observed fields, matching localFieldId 0 to 6 in
     * onFieldChange and the ids given to updateRegistration.
     */
    private PracticingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (ImageView) bindings[22]
                , (FrameLayout) bindings[21]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[17]
                , (FrameLayout) bindings[2]
                , (RelativeLayout) bindings[12]
                , (RecyclerView) bindings[5]
                , (StatusLayout) bindings[0]
                , (NestedScrollView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[18]
                , (TaurusTextView) bindings[11]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[23]
                , (RecyclerView) bindings[24]
                , (ImageView) bindings[25]
                , (TextView) bindings[26]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[29]
                , (TextView) bindings[30]
                , (LinearLayout) bindings[31]
                , (TextView) bindings[32]
        );
        // Clears each bound view's tag once mapBindings has used it to find that view.
        this.contentFrame.setTag(null);
        this.coverImageView = (ImageView) bindings[1];
        this.coverImageView.setTag(null);
        this.playerNumView = (TaurusTextView) bindings[6];
        this.playerNumView.setTag(null);
        this.playerRecyclerView = (RecyclerView) bindings[7];
        this.playerRecyclerView.setTag(null);
        this.shareLayout = (LinearLayout) bindings[9];
        this.shareLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        this.exerciseList.setTag(null);
        this.statusLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.caloriesText.setTag(null);
        this.timeText.setTag(null);
        this.stepText.setTag(null);
        // setRootTag stores this binding on root so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // listeners
        shareClickListener = new ClickHandler(this, 1);
        startCourseClickListener = new ClickHandler(this, 2);
        memberClickListener = new ClickHandler(this, 3);
        updateClickListener = new ClickHandler(this, 4);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x200 alone is enough, because every view-group mask tested in
            // executeBindings (0x301, 0x302, 0x304 and the rest) includes it, so all values are
            // re-read.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a bare 0x80 from setUnFreezeHelper.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than unFreezeHelper and viewModel, so the caller can tell
        // the layout has no such variable. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.unFreezeHelper == variableId) {
            setUnFreezeHelper((UnFreezeHelper) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OfficialPracticingDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUnFreezeHelper(UnFreezeHelper UnFreezeHelper) {
        this.mUnFreezeHelper = UnFreezeHelper;
        synchronized (this) {
            // 0x80 marks the helper variable. notifyPropertyChanged then tells binding observers,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.unFreezeHelper);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OfficialPracticingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x100 is part of every group mask, so a new view model makes the next pass re-read
            // all seven observables and re-register on them.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMButtonVisibleType((ObservableField<PracticingBtnType>) object, fieldId);
            case 2 :
                return onChangeViewModelData((ObservableField<PracticingRoomDetailEntity>) object, fieldId);
            case 3 :
                return onChangeViewModelPlayerList((ObservableList<RoomPlayerItemViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelCourseList((ObservableList<HomeContentViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelTipsVisible((ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelTipsText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the field. A change reported under any
        // other property id returns false and causes no rebind. The helpers below differ only in
        // the bit they set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMButtonVisibleType(ObservableField<PracticingBtnType> ViewModelMButtonVisibleType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(ObservableField<PracticingRoomDetailEntity> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayerList(ObservableList<RoomPlayerItemViewModel> ViewModelPlayerList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // For a list, any change reported with fieldId 0 sets this bit, so the next pass
                // re-reads the list and calls setAdapter again.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCourseList(ObservableList<HomeContentViewModel> ViewModelCourseList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipsVisible(ObservableField<java.lang.Integer> ViewModelTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipsText(ObservableField<java.lang.String> ViewModelTipsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so the whole pass uses one instance. When it is null, every
        // value below keeps its default, giving null text and false conditions.
        OfficialPracticingDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelButtonTextGet = null;
        int viewModelMButtonVisibleTypeNormalVisibility = 0;
        int viewModelMButtonVisibleTypeBuyMemberVisibility = 0;
        int viewModelMButtonVisibleTypeNotSupportVersionUpdateVisibility = 0;
        boolean viewModelDataModelCreated = false;
        boolean viewModelDataCreatedOrStarted = false;
        int viewModelDataCreatedOrStartedVisibility = 0;
        int viewModelShowShareVisibility = 0;
        int viewModelTipsVisibleGet = 0;
        java.lang.String viewModelDataModelTransparentFieldsCoverImage = null;
        java.lang.String viewModelDataModelTransparentFieldsDescription = null;
        PracticingRoomDetailEntity valueViewModelData = null;
        BindingRecyclerViewAdapter viewModelCourseAdapter = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<HomeContentViewModel> viewModelCourseItemBinding = null;
        ObservableList viewModelCourseList = null;
        java.lang.String viewModelTipsTextGet = null;
        java.lang.String viewModelPlayerNum = null;
        java.lang.String viewModelLabel = null;
        ItemBinding viewModelPlayerItemBinding = null;
        ObservableList viewModelPlayerList = null;
        BindingRecyclerViewAdapter viewModelPlayerAdapter = null;

        // 0x37f covers every tracked bit except 0x80, so a helper-only change skips all the reads.
        if ((dirtyFlags & 0x37fL) != 0) {

            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.playerItemBinding
                    viewModelPlayerItemBinding = viewModel.getPlayerItemBinding();
                    // read viewModel.playerList
                    viewModelPlayerList = viewModel.getPlayerList();
                    // read viewModel.playerAdapter
                    viewModelPlayerAdapter = viewModel.getPlayerAdapter();
                }
                // updateRegistration moves this binding's slot-3 listener to the list just read
                // and drops the old one, so later list changes reach onFieldChange. Passing null
                // just unregisters the listener.
                updateRegistration(3, viewModelPlayerList);
            }
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<java.lang.String> viewModelButtonText = null;
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                }
                updateRegistration(0, viewModelButtonText);

                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.get()
                    viewModelButtonTextGet = viewModelButtonText.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<PracticingBtnType> viewModelMButtonVisibleType = null;
                if (viewModel != null) {
                    // read viewModel.mButtonVisibleType
                    viewModelMButtonVisibleType = viewModel.getMButtonVisibleType();
                }
                updateRegistration(1, viewModelMButtonVisibleType);

                PracticingBtnType viewModelMButtonVisibleTypeGet = null;
                if (viewModelMButtonVisibleType != null) {
                    // read viewModel.mButtonVisibleType.get()
                    viewModelMButtonVisibleTypeGet = viewModelMButtonVisibleType.get();
                }

                // If the type is null, all three comparisons are false and all three buttons end
                // up GONE. At most one of the three can be true.
                boolean viewModelMButtonVisibleTypeNormal = viewModelMButtonVisibleTypeGet == PracticingBtnType.NORMAL;
                boolean viewModelMButtonVisibleTypeBuyMember = viewModelMButtonVisibleTypeGet == PracticingBtnType.BUY_MEMBER;
                boolean viewModelMButtonVisibleTypeNotSupportVersionUpdate = viewModelMButtonVisibleTypeGet == PracticingBtnType.NOT_SUPPORT_VERSION_UPDATE;
                if ((dirtyFlags & 0x302L) != 0) {
                    // Bits from 0x400 upward are set only on the local dirtyFlags, recording which
                    // side of each condition was taken. They never reach mDirtyFlags.
                    if (viewModelMButtonVisibleTypeNormal) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModelMButtonVisibleTypeBuyMember) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModelMButtonVisibleTypeNotSupportVersionUpdate) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read viewModel.mButtonVisibleType.get() == PracticingBtnType.NORMAL ? View.VISIBLE : View.GONE
                viewModelMButtonVisibleTypeNormalVisibility = ((viewModelMButtonVisibleTypeNormal) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.mButtonVisibleType.get() == PracticingBtnType.BUY_MEMBER ? View.VISIBLE : View.GONE
                viewModelMButtonVisibleTypeBuyMemberVisibility = ((viewModelMButtonVisibleTypeBuyMember) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.mButtonVisibleType.get() == PracticingBtnType.NOT_SUPPORT_VERSION_UPDATE ? View.VISIBLE : View.GONE
                viewModelMButtonVisibleTypeNotSupportVersionUpdateVisibility = ((viewModelMButtonVisibleTypeNotSupportVersionUpdate) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.courseAdapter
                    viewModelCourseAdapter = viewModel.getCourseAdapter();
                    // read viewModel.courseItemBinding
                    viewModelCourseItemBinding = viewModel.getCourseItemBinding();
                    // read viewModel.courseList
                    viewModelCourseList = viewModel.getCourseList();
                }
                updateRegistration(4, viewModelCourseList);
            }
            // data drives the cover image, description, label, player count, share visibility and
            // content-frame visibility, which are all written together under mask 0x304.
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<PracticingRoomDetailEntity> viewModelData = null;
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                updateRegistration(2, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.data.get()
                    valueViewModelData = viewModelData.get();
                }
                // getLabel receives the ObservableField itself, while showShare and getPlayerNum
                // below receive its current value, which may be null.
                if (viewModel != null) {
                    // read viewModel.getLabel(viewModel.data)
                    viewModelLabel = viewModel.getLabel(viewModelData);
                }

                PracticingRoomDetailEntity.TransparentFields viewModelDataModelTransparentFields = null;
                // With no data, created stays false and transparentFields stays null, so the
                // description and cover image are passed on as null.
                if ((valueViewModelData) != (null)) {
                    // read viewModel.data.get().transparentFields
                    viewModelDataModelTransparentFields = valueViewModelData.getTransparentFields();
                    // read viewModel.data.get().created
                    viewModelDataModelCreated = valueViewModelData.getCreated();
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    // 0x40000 records that created was false, which is what allows started to be
                    // read below.
                    if (viewModelDataModelCreated) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                boolean viewModelShowShare = false;
                if (viewModel != null) {
                    // read viewModel.showShare(viewModel.data.get())
                    viewModelShowShare = viewModel.showShare(valueViewModelData);
                    // read viewModel.getPlayerNum(viewModel.data.get())
                    viewModelPlayerNum = viewModel.getPlayerNum(valueViewModelData);
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModelShowShare) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                if (viewModelDataModelTransparentFields != null) {
                    // read viewModel.data.get().transparentFields.description
                    viewModelDataModelTransparentFieldsDescription = viewModelDataModelTransparentFields.getDescription();
                    // read viewModel.data.get().transparentFields.coverImage
                    viewModelDataModelTransparentFieldsCoverImage = viewModelDataModelTransparentFields.getCoverImage();
                }

                // read viewModel.showShare(viewModel.data.get()) ? View.VISIBLE : View.GONE
                viewModelShowShareVisibility = ((viewModelShowShare) ? (View.VISIBLE) : (View.GONE));
            }
            // tipsVisible holds a visibility value that is passed straight to
            // timeText.setVisibility.
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<java.lang.Integer> viewModelTipsVisible = null;
                if (viewModel != null) {
                    // read viewModel.tipsVisible
                    viewModelTipsVisible = viewModel.getTipsVisible();
                }
                updateRegistration(5, viewModelTipsVisible);

                // read viewModel.tipsVisible.get()
                viewModelTipsVisibleGet = ViewDataBinding.safeUnbox(viewModelTipsVisible != null ? viewModelTipsVisible.get() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<java.lang.String> viewModelTipsText = null;
                if (viewModel != null) {
                    // read viewModel.tipsText
                    viewModelTipsText = viewModel.getTipsText();
                }
                updateRegistration(6, viewModelTipsText);

                if (viewModelTipsText != null) {
                    // read viewModel.tipsText.get()
                    viewModelTipsTextGet = viewModelTipsText.get();
                }
            }
        }

        // started is only read when the room is not created yet
        if ((dirtyFlags & 0x40000L) != 0) {
            // For example, created false and started true gives true here, so contentFrame becomes
            // VISIBLE. With null data, started is never read and the frame stays GONE.
            if ((valueViewModelData) != (null)) {
                // read viewModel.data.get().started
                viewModelDataCreatedOrStarted = valueViewModelData.getStarted();
            }
        }
        // When created is true, started is not read, because the result is already true.
        if ((dirtyFlags & 0x304L) != 0) {
            // read viewModel.data.get().created || viewModel.data.get().started
            if (viewModelDataModelCreated) {
                viewModelDataCreatedOrStarted = true;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModelDataCreatedOrStarted) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            viewModelDataCreatedOrStartedVisibility = ((viewModelDataCreatedOrStarted) ? (View.VISIBLE) : (View.GONE));
        }
        // All data-derived views are written together, so a change to data alone refreshes these
        // six views and no others.
        if ((0x304L & dirtyFlags) != 0) {
            this.contentFrame.setVisibility(viewModelDataCreatedOrStartedVisibility);
            ImageLoader.showImgUrl(this.coverImageView, viewModelDataModelTransparentFieldsCoverImage, 0, 0, 0.0F, false, null);
            TextViewBindingAdapter.setText(this.playerNumView, viewModelPlayerNum);
            this.shareLayout.setVisibility(viewModelShowShareVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDataModelTransparentFieldsDescription);
            TextViewBindingAdapter.setText(this.stepText, viewModelLabel);
        }
        if ((0x308L & dirtyFlags) != 0) {
            // The list, its item binding and its adapter are read from the view model together
            // under 0x308 and handed to the collection-adapter library in one call.
            BindingRecyclerViewAdapters.setAdapter(this.playerRecyclerView, viewModelPlayerItemBinding, viewModelPlayerList, viewModelPlayerAdapter, null, null, null);
        }
        // Click wiring, the item animator and the member tip run only on a full refresh (0x200),
        // which only invalidateAll sets, and not when the view model or a field changes.
        if ((0x200L & dirtyFlags) != 0) {
            // onSafeClick attaches a ClickHandler to each view: the share row, the update toolbar,
            // the start-course title and the member calories text.
            SafeClickListenerKtKt.onSafeClick(this.shareLayout, this.shareClickListener);
            SafeClickListenerKtKt.onSafeClick(this.toolbarLayout, this.updateClickListener);
            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(this.exerciseList, null);
            SafeClickListenerKtKt.onSafeClick(this.titleText, this.startCourseClickListener);
            // The tip text comes from a static UnFreezeHelper call rather than from the
            // mUnFreezeHelper variable, and it is set only on a full refresh.
            TextViewBindingAdapter.setText(this.caloriesText, UnFreezeHelper.getPracticingMemberTxtTip());
            SafeClickListenerKtKt.onSafeClick(this.caloriesText, this.memberClickListener);
        }
        // At most one of these three views is VISIBLE, the one matching mButtonVisibleType. For
        // NORMAL, titleText shows and also carries the start-course click.
        if ((0x302L & dirtyFlags) != 0) {
            this.toolbarLayout.setVisibility(viewModelMButtonVisibleTypeNotSupportVersionUpdateVisibility);
            this.titleText.setVisibility(viewModelMButtonVisibleTypeNormalVisibility);
            this.caloriesText.setVisibility(viewModelMButtonVisibleTypeBuyMemberVisibility);
        }
        if ((0x310L & dirtyFlags) != 0) {
            // toItemBinding wraps the view model's OnItemBind so it fits the ItemBinding parameter
            // that setAdapter takes.
            BindingRecyclerViewAdapters.setAdapter(this.exerciseList, BindingCollectionAdapters.toItemBinding(viewModelCourseItemBinding), viewModelCourseList, viewModelCourseAdapter, null, null, null);
        }
        if ((0x301L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelButtonTextGet);
        }
        if ((0x340L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelTipsTextGet);
        }
        // A null tipsVisible unboxes to 0, which is View.VISIBLE, so timeText shows when the field
        // is empty.
        if ((dirtyFlags & 0x320L) != 0) {
            this.timeText.setVisibility(viewModelTipsVisibleGet);
        }
    }
}
