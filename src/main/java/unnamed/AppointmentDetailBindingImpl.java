package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.AppointmentDetailEntity;
import com.sysato.taurus.ui.practicing.PracticingBtnType;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Binding for layout activity_appointment_detail, written as the data-binding compiler writes it: the team's
 * appointment page binds AppointmentDetailViewModel as the official appointment page (OfficialAppointmentDetailBinding)
 * binds that view model's subclass: room name, label, room type and description, the course and player lists, the
 * start, exit and member buttons by the view model's button type, and the share, delete and exit entries.
 */
public class AppointmentDetailBindingImpl extends AppointmentDetailBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 18);
        sViewsWithIds.put(R.id.frame_container, 19);
        sViewsWithIds.put(R.id.titleBar, 20);
        sViewsWithIds.put(R.id.content_layout, 21);
        sViewsWithIds.put(R.id.lottieView, 22);
        sViewsWithIds.put(R.id.scrollView, 23);
        sViewsWithIds.put(R.id.date_text, 24);
        sViewsWithIds.put(R.id.lifecycle_helper, 25);
        sViewsWithIds.put(R.id.clTipsLayout, 26);
    }

    private final View.OnClickListener acceptClickListener;
    private final TextView acceptButton;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener exitClickListener;
    private final ImageView coverImageView;
    private final View.OnClickListener shareClickListener;
    private final LinearLayout shareLayout;
    private final LinearLayout deleteLayout;
    private final LinearLayout exitLayout;
    private final LinearLayout playerLayout;
    private final TaurusTextView playerNumText;
    private final TextView emptyPlayersText;
    private final RecyclerView playerRecycler;
    private final View.OnClickListener memberClickListener;
    private final View.OnClickListener startCourseClickListener;
    /**
     * Bits: 0x1 button type, 0x2 data, 0x4 player list, 0x8 share, 0x10 course list, 0x20 delete, 0x40 exit,
     * 0x80 unFreezeHelper, 0x100 view model, 0x200 full rebind.
     */
    private long dirtyFlags = -1L;

    public AppointmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private AppointmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (com.sysato.taurus_common.widget.TaurusTitleBar) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (com.sysato.taurus_base.widget.SafeLottieAnimationView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.sysato.taurus_common.widget.StatusLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[25])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[13]
            );
        this.coverImageView = (ImageView) bindings[1];
        this.coverImageView.setTag(null);
        this.shareLayout = (LinearLayout) bindings[10];
        this.shareLayout.setTag(null);
        this.deleteLayout = (LinearLayout) bindings[11];
        this.deleteLayout.setTag(null);
        this.exitLayout = (LinearLayout) bindings[12];
        this.exitLayout.setTag(null);
        this.acceptButton = (TextView) bindings[14];
        this.acceptButton.setTag(null);
        this.emptyPlayersText = (TextView) bindings[6];
        this.emptyPlayersText.setTag(null);
        this.playerLayout = (LinearLayout) bindings[7];
        this.playerLayout.setTag(null);
        this.playerNumText = (TaurusTextView) bindings[8];
        this.playerNumText.setTag(null);
        this.playerRecycler = (RecyclerView) bindings[9];
        this.playerRecycler.setTag(null);
        this.recyclerView.setTag(null);
        this.statusLayout.setTag(null);
        this.tvCourseStart.setTag(null);
        this.infoText.setTag(null);
        this.descriptionText.setTag(null);
        this.ownerText.setTag(null);
        this.timeText.setTag(null);
        this.noteText.setTag(null);
        this.lifecycleHelper.setContainingBinding(this);
        setRootTag(root);
        // listeners
        memberClickListener = new ClickHandler(this, 6);
        deleteClickListener = new ClickHandler(this, 2);
        exitClickListener = new ClickHandler(this, 3);
        startCourseClickListener = new ClickHandler(this, 4);
        acceptClickListener = new ClickHandler(this, 5);
        shareClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.unFreezeHelper == variableId) {
            setUnFreezeHelper((UnFreezeHelper) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.appointment.AppointmentDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUnFreezeHelper(UnFreezeHelper unFreezeHelper) {
        this.unFreezeHelper = unFreezeHelper;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.unFreezeHelper);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.sysato.taurus.ui.appointment.AppointmentDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMButtonVisibleType((ObservableField<PracticingBtnType>) object, fieldId);
            case 1:
                return onChangeViewModelData((ObservableField<AppointmentDetailEntity>) object, fieldId);
            case 2:
                return onChangeViewModelPlayerList((ObservableList<AppointmentDetailEntity.UserDetail>) object, fieldId);
            case 3:
                return onChangeViewModelShareVisible((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelCourseList((ObservableList<AppointmentItemViewModel>) object, fieldId);
            case 5:
                return onChangeViewModelDeleteVisible((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelExitVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMButtonVisibleType(ObservableField<PracticingBtnType> viewModelMButtonVisibleType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelData(ObservableField<AppointmentDetailEntity> viewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlayerList(ObservableList<AppointmentDetailEntity.UserDetail> viewModelPlayerList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShareVisible(ObservableField<Boolean> viewModelShareVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCourseList(ObservableList<AppointmentItemViewModel> viewModelCourseList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeleteVisible(ObservableField<Boolean> viewModelDeleteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExitVisible(ObservableField<Boolean> viewModelExitVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.sysato.taurus.ui.appointment.AppointmentDetailViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelPlayerAdapter;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelPlayerItemBinding;
        ObservableList<AppointmentDetailEntity.UserDetail> viewModelPlayerList;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelCourseAdapter;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelCourseItemBinding;
        ObservableList<AppointmentItemViewModel> viewModelCourseList;
        String viewModelGetLabelViewModelDataGet;
        String viewModelGetRoomTypeViewModelData;
        String viewModelGetPlayerNumViewModelDataGet;
        String roomDetailCoverImage;
        String roomDetailRoomName;
        String roomDetailDescription;
        int emptyPlayersVisibility;
        int playerLayoutVisibility;
        int normalVisibility;
        int acceptVisibility;
        int buyMemberVisibility;
        int shareVisibility;
        int deleteVisibility;
        int exitVisibility;
        if ((dirtyFlags & 0x37fL) != 0L) {
            if ((dirtyFlags & 0x304L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.playerItemBinding
                    viewModelPlayerItemBinding = viewModel.getPlayerItemBinding();
                    // read viewModel.playerList
                    viewModelPlayerList = viewModel.getPlayerList();
                    // read viewModel.playerAdapter
                    viewModelPlayerAdapter = viewModel.getPlayerAdapter();
                } else {
                    viewModelPlayerItemBinding = null;
                    viewModelPlayerList = null;
                    viewModelPlayerAdapter = null;
                }
                updateRegistration(2, viewModelPlayerList);

                boolean viewModelPlayerListNotEmpty = (viewModelPlayerList != null ? viewModelPlayerList.size() : 0) > 0;
                if ((dirtyFlags & 0x304L) != 0L) {
                    if (viewModelPlayerListNotEmpty) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                emptyPlayersVisibility = viewModelPlayerListNotEmpty ? View.GONE : View.VISIBLE;
                playerLayoutVisibility = viewModelPlayerListNotEmpty ? View.VISIBLE : View.GONE;
            } else {
                emptyPlayersVisibility = 0;
                playerLayoutVisibility = 0;
                viewModelPlayerList = null;
                viewModelPlayerItemBinding = null;
                viewModelPlayerAdapter = null;
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField<PracticingBtnType> viewModelMButtonVisibleType;
                if (viewModel != null) {
                    // read viewModel.mButtonVisibleType
                    viewModelMButtonVisibleType = viewModel.getMButtonVisibleType();
                } else {
                    viewModelMButtonVisibleType = null;
                }
                updateRegistration(0, viewModelMButtonVisibleType);

                PracticingBtnType viewModelMButtonVisibleTypeGet;
                if (viewModelMButtonVisibleType != null) {
                    // read viewModel.mButtonVisibleType.get()
                    viewModelMButtonVisibleTypeGet = viewModelMButtonVisibleType.get();
                } else {
                    viewModelMButtonVisibleTypeGet = null;
                }

                boolean viewModelMButtonVisibleTypeGetNormal = viewModelMButtonVisibleTypeGet == PracticingBtnType.NORMAL;
                boolean viewModelMButtonVisibleTypeGetAccept = viewModelMButtonVisibleTypeGet == PracticingBtnType.ACCEPT;
                boolean viewModelMButtonVisibleTypeGetBuyMember = viewModelMButtonVisibleTypeGet == PracticingBtnType.BUY_MEMBER;
                if ((dirtyFlags & 0x301L) != 0L) {
                    if (viewModelMButtonVisibleTypeGetNormal) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x301L) != 0L) {
                    if (viewModelMButtonVisibleTypeGetAccept) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x301L) != 0L) {
                    if (viewModelMButtonVisibleTypeGetBuyMember) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                normalVisibility = viewModelMButtonVisibleTypeGetNormal ? View.VISIBLE : View.GONE;
                acceptVisibility = viewModelMButtonVisibleTypeGetAccept ? View.VISIBLE : View.GONE;
                buyMemberVisibility = viewModelMButtonVisibleTypeGetBuyMember ? View.VISIBLE : View.GONE;
            } else {
                acceptVisibility = 0;
                normalVisibility = 0;
                buyMemberVisibility = 0;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.courseAdapter
                    viewModelCourseAdapter = viewModel.getCourseAdapter();
                    // read viewModel.courseItemBinding
                    viewModelCourseItemBinding = viewModel.getCourseItemBinding();
                    // read viewModel.courseList
                    viewModelCourseList = viewModel.getCourseList();
                } else {
                    viewModelCourseList = null;
                    viewModelCourseAdapter = null;
                    viewModelCourseItemBinding = null;
                }
                updateRegistration(4, viewModelCourseList);
            } else {
                viewModelCourseList = null;
                viewModelCourseAdapter = null;
                viewModelCourseItemBinding = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableField<AppointmentDetailEntity> viewModelData;
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                } else {
                    viewModelData = null;
                }
                updateRegistration(1, viewModelData);

                AppointmentDetailEntity viewModelDataGet;
                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                } else {
                    viewModelDataGet = null;
                }
                if (viewModel != null) {
                    // read viewModel.getLabel(viewModel.data)
                    viewModelGetLabelViewModelDataGet = viewModel.getLabel(viewModelData);
                    // read viewModel.getRoomType(viewModel.data)
                    viewModelGetRoomTypeViewModelData = viewModel.getRoomType(viewModelData);
                } else {
                    viewModelGetLabelViewModelDataGet = null;
                    viewModelGetRoomTypeViewModelData = null;
                }
                AppointmentDetailEntity.RoomDetail roomDetail;
                if (viewModelDataGet != null) {
                    // read viewModel.data.get().roomDetail
                    roomDetail = viewModelDataGet.getRoomDetail();
                } else {
                    roomDetail = null;
                }
                if (viewModel != null) {
                    // read viewModel.getPlayerNum(viewModel.data.get())
                    viewModelGetPlayerNumViewModelDataGet = viewModel.getPlayerNum(viewModelDataGet);
                } else {
                    viewModelGetPlayerNumViewModelDataGet = null;
                }
                if (roomDetail != null) {
                    roomDetailCoverImage = roomDetail.getCoverImage();
                    roomDetailRoomName = roomDetail.getRoomName();
                    roomDetailDescription = roomDetail.getDescription();
                } else {
                    roomDetailDescription = null;
                    roomDetailCoverImage = null;
                    roomDetailRoomName = null;
                }
            } else {
                viewModelGetPlayerNumViewModelDataGet = null;
                viewModelGetLabelViewModelDataGet = null;
                viewModelGetRoomTypeViewModelData = null;
                roomDetailDescription = null;
                roomDetailCoverImage = null;
                roomDetailRoomName = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableField<Boolean> viewModelShareVisible;
                if (viewModel != null) {
                    // read viewModel.shareVisible
                    viewModelShareVisible = viewModel.getShareVisible();
                } else {
                    viewModelShareVisible = null;
                }
                updateRegistration(3, viewModelShareVisible);

                boolean viewModelShareVisibleGet = ViewDataBinding.safeUnbox(viewModelShareVisible != null ? viewModelShareVisible.get() : null);
                if ((dirtyFlags & 0x308L) != 0L) {
                    if (viewModelShareVisibleGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                shareVisibility = viewModelShareVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                shareVisibility = 0;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableField<Boolean> viewModelDeleteVisible;
                if (viewModel != null) {
                    // read viewModel.deleteVisible
                    viewModelDeleteVisible = viewModel.getDeleteVisible();
                } else {
                    viewModelDeleteVisible = null;
                }
                updateRegistration(5, viewModelDeleteVisible);

                boolean viewModelDeleteVisibleGet = ViewDataBinding.safeUnbox(viewModelDeleteVisible != null ? viewModelDeleteVisible.get() : null);
                if ((dirtyFlags & 0x320L) != 0L) {
                    if (viewModelDeleteVisibleGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                deleteVisibility = viewModelDeleteVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                deleteVisibility = 0;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableField<Boolean> viewModelExitVisible;
                if (viewModel != null) {
                    // read viewModel.exitVisible
                    viewModelExitVisible = viewModel.getExitVisible();
                } else {
                    viewModelExitVisible = null;
                }
                updateRegistration(6, viewModelExitVisible);

                boolean viewModelExitVisibleGet = ViewDataBinding.safeUnbox(viewModelExitVisible != null ? viewModelExitVisible.get() : null);
                if ((dirtyFlags & 0x340L) != 0L) {
                    if (viewModelExitVisibleGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                exitVisibility = viewModelExitVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                exitVisibility = 0;
            }
        } else {
            deleteVisibility = 0;
            viewModelGetPlayerNumViewModelDataGet = null;
            viewModelGetLabelViewModelDataGet = null;
            viewModelGetRoomTypeViewModelData = null;
            exitVisibility = 0;
            shareVisibility = 0;
            acceptVisibility = 0;
            emptyPlayersVisibility = 0;
            normalVisibility = 0;
            playerLayoutVisibility = 0;
            viewModelCourseList = null;
            buyMemberVisibility = 0;
            roomDetailDescription = null;
            roomDetailRoomName = null;
            viewModelCourseItemBinding = null;
            viewModelCourseAdapter = null;
            viewModelPlayerAdapter = null;
            viewModelPlayerItemBinding = null;
            viewModelPlayerList = null;
            roomDetailCoverImage = null;
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            ImageLoader.showImgUrl(this.coverImageView, roomDetailCoverImage, 0, 0, 0.0f, false, null);
            TextViewBindingAdapter.setText(this.playerNumText, viewModelGetPlayerNumViewModelDataGet);
            TextViewBindingAdapter.setText(this.noteText, roomDetailDescription);
            TextViewBindingAdapter.setText(this.infoText, roomDetailRoomName);
            TextViewBindingAdapter.setText(this.timeText, viewModelGetLabelViewModelDataGet);
            TextViewBindingAdapter.setText(this.ownerText, viewModelGetRoomTypeViewModelData);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            this.shareLayout.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            SafeClickListenerKtKt.onSafeClick(this.shareLayout, this.shareClickListener);
            SafeClickListenerKtKt.onSafeClick(this.deleteLayout, this.deleteClickListener);
            SafeClickListenerKtKt.onSafeClick(this.exitLayout, this.exitClickListener);
            SafeClickListenerKtKt.onSafeClick(this.acceptButton, this.acceptClickListener);
            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, null);
            SafeClickListenerKtKt.onSafeClick(this.tvCourseStart, this.startCourseClickListener);
            TextViewBindingAdapter.setText(this.descriptionText, UnFreezeHelper.getPracticingMemberTxtTip());
            SafeClickListenerKtKt.onSafeClick(this.descriptionText, this.memberClickListener);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.deleteLayout.setVisibility(deleteVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            this.exitLayout.setVisibility(exitVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.acceptButton.setVisibility(acceptVisibility);
            this.tvCourseStart.setVisibility(normalVisibility);
            this.descriptionText.setVisibility(buyMemberVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.emptyPlayersText.setVisibility(emptyPlayersVisibility);
            this.playerLayout.setVisibility(playerLayoutVisibility);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.playerRecycler, viewModelPlayerItemBinding, viewModelPlayerList, viewModelPlayerAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelCourseItemBinding, viewModelCourseList, viewModelCourseAdapter, null, null, null);
        }
        if (lifecycleHelper.getBinding() != null) {
            executeBindingsOn(lifecycleHelper.getBinding());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.sysato.taurus.ui.appointment.AppointmentDetailViewModel viewModel = this.viewModel;

        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.share(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.delete(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.cancelAccept(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.startCourse(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.cancelAccept(callbackArg_0);
                }
                break;
            }
            case 6: {
                UnFreezeHelper.gotoMember();
                break;
            }
            default:
                break;
        }
    }
}
